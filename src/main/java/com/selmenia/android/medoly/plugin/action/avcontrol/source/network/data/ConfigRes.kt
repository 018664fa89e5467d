package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * 設定取得レスポンス.
 */
@Xml
data class ConfigRes(
    @PropertyElement(name = "Feature_Availability") var featureAvailability: String,
    @Element(name = "Name") var name: NameRes,
    @PropertyElement(name = "Volume_Existence") var volumeExistence: String,
)
