package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Xml

/**
 * 音量状態 (Volume). 読む項目はない.
 */
@Xml
class VolumeStatusRes
