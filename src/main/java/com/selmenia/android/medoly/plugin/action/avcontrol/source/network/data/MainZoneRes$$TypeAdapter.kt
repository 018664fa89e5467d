/*
 * Converts MainZoneRes objects to and from XML for TikXml. fromXml consumes the root's attributes,
 * dispatches each child tag through a binder map into a ValueHolder, and builds the result once
 * the element has no more content. Input, Config and Basic_Status are each read and written by the
 * adapter the TikXmlConfig supplies for InputRes, ConfigRes and BasicStatusRes, so this class only
 * routes subtrees. toXml writes the non-null children in that fixed order under a single root.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

class `MainZoneRes$$TypeAdapter` : TypeAdapter<MainZoneRes?> {
    
    /**
     * Holds children as they are parsed; all three start null, and any child absent from the XML
     * reaches MainZoneRes as null.
     */
    class ValueHolder {
        var input: InputRes? = null
        var config: ConfigRes? = null
        var basicStatus: BasicStatusRes? = null
    }
    
    /**
     * Lookup is by exact tag name, so "basic_status" or "Basic_status" would not match and would
     * be treated as unread XML.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        childElementBinders["Input"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.input = config.getTypeAdapter(InputRes::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Config"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // The ConfigRes adapter reads the whole Config subtree; this binder only stores
                // the result, and a repeated Config tag overwrites the earlier one.
                value.config = config.getTypeAdapter(ConfigRes::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Basic_Status"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                value.basicStatus = config.getTypeAdapter(BasicStatusRes::class.java).fromXml(reader, config)
            }
        }
    }
    
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): MainZoneRes {
        val holder = ValueHolder()
        // Root attributes are consumed without being stored; any name not starting with "xmlns"
        // throws in strict mode.
        if (reader.hasAttribute()) {
            do {
                val attrName = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
            } while (reader.hasAttribute())
        }
        
        // The loop runs until the root has no element or text left, handling one child or one run
        // of text per pass.
        do {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementTagName = reader.nextElementName()
                val childElementBinder = childElementBinders[elementTagName]
            
                if (childElementBinder != null) {
                    // Order matters: the child adapter consumes the content, and endElement then
                    // leaves the child, returning the reader to the root's level.
                    childElementBinder.fromXml(reader, config, holder)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    // In strict mode an unknown child aborts the whole parse, so no partial
                    // MainZoneRes is returned.
                    throw IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipRemainingElement()
                }
            } else if (!reader.hasTextContent()) {
                // Reached when the root is exhausted; unset holder fields become null arguments.
                return MainZoneRes(holder.input, holder.config, holder.basicStatus)
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                // Stray text is dropped when exceptionOnUnreadXml is off.
                reader.skipTextContent()
            }
        } while (true)
    }
    
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: MainZoneRes?, rootName: String?) {
        if (value == null) return
        if (rootName == null) {
            // The default root name "mainZoneRes" is used when the caller passes no name.
            writer.beginElement("mainZoneRes")
        } else {
            writer.beginElement(rootName)
        }
        
        value.run {
            if (input != null) {
                config.getTypeAdapter(InputRes::class.java).toXml(writer, config, input, "Input")
            }
            if (this.config != null) {
                // this.config is the value's ConfigRes, while the bare config is the TikXmlConfig
                // parameter, which shadows the property inside run.
                config.getTypeAdapter(ConfigRes::class.java).toXml(writer, config, this.config, "Config")
            }
            if (basicStatus != null) {
                config.getTypeAdapter(BasicStatusRes::class.java).toXml(writer, config, basicStatus, "Basic_Status")
            }
        }
        
        // Closes the root element opened at the start of this method.
        writer.endElement()
    }
}
