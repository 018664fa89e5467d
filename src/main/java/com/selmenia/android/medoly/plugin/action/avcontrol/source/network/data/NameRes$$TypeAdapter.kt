/*
 * Converts NameRes objects to and from XML for TikXml. Reading skips root attributes, then
 * dispatches child tags through a binder map: Zone is taken as plain text and Scene is parsed by
 * the adapter registered for SceneRes, with both stored in a ValueHolder. Unlike the holder,
 * NameRes requires both values, so the result can only be built once Zone and Scene have both been
 * seen. Writing puts Zone and then Scene inside one root element.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

class `NameRes$$TypeAdapter` : TypeAdapter<NameRes?> {
    
    /**
     * Fields are nullable only while parsing; both must be set before the constructor call in
     * fromXml.
     */
    class ValueHolder {
        var zone: String? = null
        var scene: SceneRes? = null
    }
    
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        childElementBinders["Zone"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // Zone attributes are skipped rather than stored; names not starting with "xmlns"
                // throw when exceptionOnUnreadXml is on.
                if (reader.hasAttribute()) {
                    do {
                        val attrName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                            throw IOException("Unread attribute '" + attrName + "' at path " + reader.getPath())
                        }
                        reader.skipAttributeValue()
                    } while (reader.hasAttribute())
                }
                // The zone name is kept as the text the reader returns.
                value.zone = reader.nextTextContent()
            }
        }
        childElementBinders["Scene"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The whole Scene subtree is parsed by the SceneRes adapter, and a repeated Scene
                // tag replaces the earlier value.
                value.scene = config.getTypeAdapter(SceneRes::class.java).fromXml(reader, config)
            }
        }
    }
    
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): NameRes {
        val holder = ValueHolder()
        // Root attributes are consumed the same way; none of them map to a NameRes field.
        if (reader.hasAttribute()) {
            do {
                val attrName = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
            } while (reader.hasAttribute())
        }
        
        do {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementTagName = reader.nextElementName()
                val childElementBinder = childElementBinders[elementTagName]
            
                if (childElementBinder != null) {
                    // The binder reads the child, and endElement then steps back out to the root
                    // so the next sibling can be examined.
                    childElementBinder.fromXml(reader, config, holder)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // In lenient mode an unrecognised child is skipped along with everything
                    // nested in it.
                    reader.skipRemainingElement()
                }
            } else if (!reader.hasTextContent()) {
                // The !! assertions throw a NullPointerException when Zone or Scene is missing;
                // for example, a root containing only <Zone>Main</Zone> fails here even in lenient
                // mode, since exceptionOnUnreadXml governs only unmapped content.
                return NameRes(holder.zone!!, holder.scene!!)
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                // Text directly inside the root is discarded in lenient mode.
                reader.skipTextContent()
            }
        } while (true)
    }
    
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: NameRes?, rootName: String?) {
        // A null value writes nothing, not even an empty root element.
        if (value == null) return
        if (rootName == null) {
            // The default root name "nameRes" is used when the caller passes none.
            writer.beginElement("nameRes")
        } else {
            writer.beginElement(rootName)
        }
        
        value.run {
            // Zone is written as a text-only element before Scene; reading accepts either order,
            // since it dispatches by tag name.
            if (zone != null) {
                writer.beginElement("Zone")
                if (zone != null) {
                    writer.textContent(this.zone)
                }
                writer.endElement()
            }
            if (scene != null) {
                // Scene is written by the SceneRes adapter under the root name "Scene", matching
                // the tag that fromXml looks up.
                config.getTypeAdapter(SceneRes::class.java).toXml(writer, config, scene, "Scene")
            }
        }
        
        writer.endElement()
    }
}
