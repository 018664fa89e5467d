/*
 * Reads and writes ConfigRes as XML with the tikxml reader and writer. The two text children,
 * Feature_Availability and Volume_Existence, are read directly as text content, while the Name
 * child is handed to the NameRes adapter. Each binder stores its result in a per-call holder,
 * whose fields are passed to the constructor once the element's content has been walked. Writing
 * emits the three children in declaration order, under the given tag or configRes. The config's
 * exceptionOnUnreadXml flag decides whether unmapped attributes, text or elements throw or are
 * skipped.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import java.util.HashMap

/**
 * ConfigRes の XML 型アダプタ.
 */
class `ConfigRes$$TypeAdapter` : TypeAdapter<ConfigRes> {
    
    /**
     * Maps each expected child tag name to the code that fills the matching holder field. Lookup
     * is by exact tag name.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        childElementBinders["Feature_Availability"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // Attributes on this text element carry no data. Apart from xmlns ones, they throw
                // in strict mode and are otherwise dropped. They must be consumed before the text
                // can be read.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                // The element's text is stored as a plain String, with no conversion or validation
                // here.
                holder.featureAvailability = reader.nextTextContent()
            }
        }
        childElementBinders["Name"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // Name is a nested element, so reading it, including its own attributes and
                // children, is left to the NameRes adapter.
                holder.name = config.getTypeAdapter(NameRes::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Volume_Existence"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // Handles attributes the same way as Feature_Availability, consuming them before
                // the text is taken.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                holder.volumeExistence = reader.nextTextContent()
            }
        }
    }
    
    /**
     * Walks the attributes and then the content of the current element. The reader must be just
     * past the ConfigRes start tag, and the closing tag is left for the caller.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): ConfigRes {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // The xmlns prefix check lets namespace declarations through even when unread XML is
            // set to throw.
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
        
        while (true) {
            // Each pass either opens one child element, skips a run of stray text, or ends the
            // loop when the parent has no more content.
            if (reader.hasElement()) {
                reader.beginElement()
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.getPath() + " to java class. " +
                                "Have you annotated such a field in your java class to map the xml element's text content?" +
                                " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Stray text between child elements is dropped in lenient mode. The continue
                    // avoids reading an element name when none was opened.
                    reader.skipTextContent()
                    continue
                }
            } else {
                break
            }
            
            val elementName = reader.nextElementName()
            // If a child tag is repeated, the last one read wins.
            val binder = childElementBinders[elementName]
            if (binder != null) {
                binder.fromXml(reader, config, holder)
                // The binder reads only the element's content, so its end tag is consumed here
                // before the next sibling.
                reader.endElement()
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <${elementName}> at path '" +
                                "${reader.getPath()}' to java class. Have you annotated " +
                                "such a field in your java class to map this xml " +
                                "attribute? Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // Skips an unknown child and everything inside it, so parsing resumes at the next
                // sibling.
                reader.skipRemainingElement()
            }
        }
        // All three fields are required. For example, a reply without Volume_Existence leaves that
        // holder field null, and the !! throws NullPointerException.
        return ConfigRes(holder.featureAvailability!!, holder.name!!, holder.volumeExistence!!)
    }
    
    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        value: ConfigRes?,
        elementTag: String?,
    ) {
        // Nothing is written for a null value.
        if (value == null) {
            return
        }
        // The tag argument lets a parent adapter choose the element name; used on its own,
        // configRes is used.
        if (elementTag == null) {
            writer.beginElement("configRes")
        } else {
            writer.beginElement(elementTag)
        }
        
        // Text children are written inline as an element with text content, while Name is
        // delegated so NameRes controls its own layout.
        if (value.featureAvailability != null) {
            writer.beginElement("Feature_Availability")
            if (value.featureAvailability != null) {
                writer.textContent(value.featureAvailability)
            }
            writer.endElement()
        }
        
        if (value.name != null) {
            config.getTypeAdapter(NameRes::class.java).toXml(writer, config, value.name, "Name")
        }
        
        if (value.volumeExistence != null) {
            writer.beginElement("Volume_Existence")
            if (value.volumeExistence != null) {
                writer.textContent(value.volumeExistence)
            }
            writer.endElement()
        }
        // Closes the element opened at the top, after all three children.
        writer.endElement()
    }
    
    /**
     * Holds partial results for one parse. The fields are nullable so a missing child shows up at
     * construction time.
     */
    class ValueHolder {
        var featureAvailability: String? = null
        var name: NameRes? = null
        var volumeExistence: String? = null
    }
}
