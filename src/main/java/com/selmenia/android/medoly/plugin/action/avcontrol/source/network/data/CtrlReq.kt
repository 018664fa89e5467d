package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/** Control request message **/
@Xml(name = "YAMAHA_AV")
data class CtrlReq(
    @Attribute(name = "cmd") val cmd: String,
    @Element(name = "Main_Zone") val mainZone: MainZoneReq
)
