package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/** Control response message **/
@Xml(name = "YAMAHA_AV")
data class CtrlRes(
    @Attribute(name = "rsp") var rsp: String,
    @Attribute(name = "RC") var rc: String,
    @Element(name = "Main_Zone") var mainZone: MainZoneRes,
)
