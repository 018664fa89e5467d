package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * XML adapter for SceneRes. No attribute, child or text maps to a field.
 */
class `SceneRes$$TypeAdapter` : TypeAdapter<SceneRes> {
    
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): SceneRes {
        // In strict mode any attribute except an xmlns declaration throws; otherwise all are
        // skipped.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '${attributeName}' at path ${reader.getPath()} " +
                            "to java class. Have you annotated such a field in your " +
                            "java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with " +
                            "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }
        
        // Every child and any text throw in strict mode; otherwise each child is skipped whole,
        // nested content included, until the element closes.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <${elementName}> at path '" +
                                "${reader.getPath()}' to java class. Have you annotated " +
                                "such a field in your java class to map this xml " +
                                "attribute? Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipRemainingElement()
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.getPath() + " to java class. " +
                                "Have you annotated such a field in your java class to map the xml element's text content?" +
                                " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipTextContent()
            } else {
                break
            }
        }
        return SceneRes()
    }
    
    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        value: SceneRes?,
        elementTag: String?,
    ) {
        if (value == null) {
            return
        }
        // With no tag from the caller, the root is written as sceneRes. The element is empty.
        writer.beginElement(elementTag ?: "sceneRes")
        writer.endElement()
    }
}
