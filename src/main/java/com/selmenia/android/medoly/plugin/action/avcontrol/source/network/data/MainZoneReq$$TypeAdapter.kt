/*
 * Converts MainZoneReq objects to and from XML for the TikXml library. Reading skips the root
 * element's attributes, then loops over child elements. It looks each tag name up in a map of
 * binders that fill a mutable ValueHolder, and once no element or text remains, the holder's three
 * fields become the constructor arguments. The nested Input element is handed to the adapter the
 * config returns for InputReq, while Config and Basic_Status are read as plain text. Writing emits
 * only the non-null fields, in the order Input, Config, Basic_Status, inside one root element.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

class `MainZoneReq$$TypeAdapter` : TypeAdapter<MainZoneReq?> {
    
    /**
     * Collects parsed child values while the element is still being read, because MainZoneReq
     * takes them all in its constructor; any field left null here is passed as null.
     */
    class ValueHolder {
        var input: InputReq? = null
        var config: String? = null
        var basicStatus: String? = null
    }
    
    /**
     * Maps an exact, case-sensitive tag name to the code that reads that child; it is filled once
     * in init and only read afterwards, and tags with no entry fall to the unread-XML handling in
     * fromXml.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        childElementBinders["Input"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // Delegates to the adapter registered for InputReq; the result replaces any
                // earlier Input seen in the same element, so with duplicate tags the last one
                // wins.
                value.input = config.getTypeAdapter(InputReq::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Config"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                // Attributes on Config carry no data here; they are consumed so the reader can
                // reach the text, and any name not starting with "xmlns" aborts the parse when
                // exceptionOnUnreadXml is on.
                if (reader.hasAttribute()) {
                    do {
                        val attrName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                            throw IOException("Unread attribute '" + attrName + "' at path " + reader.getPath())
                        }
                        reader.skipAttributeValue()
                    } while (reader.hasAttribute())
                }
                // Stores the element's text as the reader returns it, with no conversion to
                // another type.
                value.config = reader.nextTextContent()
            }
        }
        // Basic_Status is read exactly like Config: its attributes are skipped under the same
        // strict-mode rule, then its text becomes basicStatus.
        childElementBinders["Basic_Status"] = object : ChildElementBinder<ValueHolder> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ValueHolder) {
                if (reader.hasAttribute()) {
                    do {
                        val attrName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                            throw IOException("Unread attribute '" + attrName + "' at path " + reader.getPath())
                        }
                        reader.skipAttributeValue()
                    } while (reader.hasAttribute())
                }
                value.basicStatus = reader.nextTextContent()
            }
        }
    }
    
    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): MainZoneReq {
        val holder = ValueHolder()
        // Root attributes are never mapped; names starting with "xmlns" are skipped even in strict
        // mode, and any other name throws when exceptionOnUnreadXml is on.
        if (reader.hasAttribute()) {
            do {
                val attrName = reader.nextAttributeName()
                if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                reader.skipAttributeValue()
            } while (reader.hasAttribute())
        }
        
        // Each pass handles one child element or one run of text; the loop ends only by returning
        // or by throwing.
        do {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementTagName = reader.nextElementName()
                val childElementBinder = childElementBinders[elementTagName]
            
                if (childElementBinder != null) {
                    // The binder reads the child's content, and endElement then closes that child
                    // so the next pass sees its sibling; for <Input>…</Input><Config>x</Config>,
                    // the first pass fills input and the second sets config to "x".
                    childElementBinder.fromXml(reader, config, holder)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    // In lenient mode an unknown child is skipped whole, nested content included.
                    reader.skipRemainingElement()
                }
            } else if (!reader.hasTextContent()) {
                // With neither an element nor text left, the end of the root has been reached;
                // children that never appeared leave their constructor arguments null.
                return MainZoneReq(holder.input, holder.config, holder.basicStatus)
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                // Stray text between children is discarded in lenient mode.
                reader.skipTextContent()
            }
        } while (true)
    }
    
    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: MainZoneReq?, rootName: String?) {
        // A null value writes nothing at all, not even an empty root element.
        if (value == null) return
        if (rootName == null) {
            // Without a caller-given name, the root is written as "mainZoneReq".
            writer.beginElement("mainZoneReq")
        } else {
            writer.beginElement(rootName)
        }
        
        // Inside run, input and basicStatus resolve to the value's properties, but a bare config
        // means the TikXmlConfig parameter, so this.config is needed to reach the value's Config
        // string.
        value.run {
            if (input != null) {
                // Input goes through the InputReq adapter with "Input" as its root name, so the
                // nested element carries that tag.
                config.getTypeAdapter(InputReq::class.java).toXml(writer, config, input, "Input")
            }
            if (this.config != null) {
                writer.beginElement("Config")
                if (this.config != null) {
                    writer.textContent(this.config)
                }
                writer.endElement()
            }
            if (basicStatus != null) {
                writer.beginElement("Basic_Status")
                if (basicStatus != null) {
                    writer.textContent(this.basicStatus)
                }
                writer.endElement()
            }
        }
        
        // Closes the root opened above; each beginElement in this method is paired with an
        // endElement.
        writer.endElement()
    }
}
