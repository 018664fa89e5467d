package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * 入力切替リクエスト (Input).
 */
@Xml
data class InputReq(
    @PropertyElement(name = "Input_Sel") val inputSel: String,
)
