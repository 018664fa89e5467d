package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * 入力切替レスポンス (Input). Input_Sel は空で返る.
 */
@Xml
data class InputRes(
    @PropertyElement(name = "Input_Sel") val inputSel: String?,
)
