package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Xml

/**
 * 電源状態 (Power_Control). 読む項目はない.
 */
@Xml
class PowerControlStatusRes
