package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Xml

/**
 * シーン名 (Scene). 読む項目はない.
 */
@Xml
class SceneRes
