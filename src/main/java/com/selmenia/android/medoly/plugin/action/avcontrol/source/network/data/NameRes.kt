/*
 * Holds a Zone text and a Scene object, both required, mapped to XML through TikXml annotations.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class NameRes(
    @PropertyElement(name="Zone")
    var zone: String,
    @Element(name="Scene")
    var scene: SceneRes
)
