package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * Main zone request
 */
@Xml
data class MainZoneReq(
    @Element(name = "Input")
    val input: InputReq? = null,
    @PropertyElement(name = "Config")
    val config: String? = null,
    @PropertyElement(name = "Basic_Status")
    val basicStatus: String? = null
)
