package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

/**
 * 入力状態 (Basic_Status の Input). Input_Sel は必須で, 無ければ読み込みに失敗する.
 */
@Xml
data class InputStatusRes(
    @PropertyElement(name = "Input_Sel") val inputSel: String,
)
