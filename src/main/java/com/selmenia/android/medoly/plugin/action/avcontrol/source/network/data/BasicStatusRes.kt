/*
 * Holds one parsed status reply made of three required child elements: power control, volume and
 * input, each matched by its XML tag.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml

@Xml
data class BasicStatusRes(
    @Element(name = "Power_Control") val powerControl: PowerControlStatusRes,
    @Element(name = "Volume") val volume: VolumeStatusRes,
    @Element(name = "Input") val input: InputStatusRes,
)
