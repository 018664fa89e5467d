package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

/**
 * Main zone response
 */
@Xml
data class MainZoneRes (
    @Element(name = "Input")
    val input: InputRes? = null,
    @Element(name = "Config")
    var config: ConfigRes? = null,
    @Element(name = "Basic_Status")
    var basicStatus: BasicStatusRes? = null,
)
