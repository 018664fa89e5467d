/*
 * Converts the control request between XML and CtrlReq for TikXml. fromXml first reads the root's
 * attributes into a ValueHolder through attributeBinders, then walks its child elements through
 * childElementBinders, and at the end builds the read-only CtrlReq from the holder. Both binder
 * maps are filled once in init and keyed by the exact XML names, so renaming a tag means changing
 * both the key here and the name written in toXml. The nested Main_Zone element goes, in both
 * directions, to whichever adapter the TikXmlConfig holds for MainZoneReq.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * TikXml type adapter for CtrlReq (looked up by TikXml through its class name).
 */
class `CtrlReq$$TypeAdapter` : TypeAdapter<CtrlReq> {

    /**
     * Keyed by attribute name. A name with no entry is skipped or rejected, depending on
     * exceptionOnUnreadXml.
     */
    private val attributeBinders = mutableMapOf<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = mutableMapOf<String, ChildElementBinder<ValueHolder>>()

    /**
     * Mutable scratch space for one parse, needed because CtrlReq's properties are vals. Each
     * fromXml call makes its own holder.
     */
    class ValueHolder {
        lateinit var cmd: String
        lateinit var mainZone: MainZoneReq
    }

    init {

        attributeBinders["cmd"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.cmd = reader.nextAttributeValue()
            }
        }

        childElementBinders["Main_Zone"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // The reader is already inside Main_Zone, with its start tag and name consumed, so
                // the child adapter reads that element's attributes and content.
                holder.mainZone = config.getTypeAdapter(MainZoneReq::class.java).fromXml(reader, config)
            }
        }

    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): CtrlReq {
        val holder = ValueHolder()

        // Attributes are consumed before any child element because the reader offers them only
        // right after an element's name. A repeated attribute overwrites the earlier value.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders[attributeName]
            if (binder != null) {
                binder.fromXml(reader, config, holder)
            } else {
                // Names starting with xmlns are namespace declarations, and they are tolerated
                // even in strict mode.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '${attributeName}' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                // The unmapped value must still be consumed so that the next hasAttribute call
                // sees the following attribute.
                reader.skipAttributeValue()
            }
        }

        // Runs until neither a child element nor text remains. A second Main_Zone would overwrite
        // the first in the holder.
        loop@while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, config, holder)
                    // Closes Main_Zone after its adapter returns, which keeps the reader in step
                    // for the next sibling.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element with the tag name <${elementName}> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    } else {
                        // Also consumes the element's end tag
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                break@loop
            }
        }

        // If cmd or Main_Zone was absent from the XML, its lateinit field is still unset, and
        // reading it here throws UninitializedPropertyAccessException.
        return CtrlReq(
            holder.cmd,
            holder.mainZone
        )
    }

    /**
     * A null request writes nothing. A null elementName means this is the root and gives the
     * YAMAHA_AV tag; otherwise the tag takes the given name.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, req: CtrlReq?, elementName: String?) {
        req?.also { ctrlReq ->
            if (elementName == null) {
                writer.beginElement("YAMAHA_AV")
            } else {
                writer.beginElement(elementName)
            }
            // cmd is written before Main_Zone because an element's attributes have to be emitted
            // before its first child.
            ctrlReq.cmd?.also {
                writer.attribute("cmd", it)
            }
            ctrlReq.mainZone?.also {
                config.getTypeAdapter(MainZoneReq::class.java).toXml(writer, config, it, "Main_Zone")
            }
            writer.endElement()
        }
    }

}
