/*
 * Converts the receiver's control response between XML and CtrlRes for TikXml. fromXml collects
 * the RC and rsp attributes and then the Main_Zone child into a per-call ValueHolder, using the
 * binder maps filled in init. Only after the whole element has been read does it build CtrlRes.
 * The nested zone data is delegated to the adapter that TikXmlConfig supplies for MainZoneRes,
 * both when reading and when writing.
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
 * TikXml type adapter for CtrlRes (looked up by TikXml through its class name).
 */
class `CtrlRes$$TypeAdapter` : TypeAdapter<CtrlRes> {

    /**
     * Lookup is by exact, case-sensitive name, so RC and rsp must match the XML spelling.
     */
    private val attributeBinders = mutableMapOf<String, AttributeBinder<ValueHolder>>()
    private val childElementBinders = mutableMapOf<String, ChildElementBinder<ValueHolder>>()

    /**
     * Holds partial results while a parse is in progress, because the values arrive one at a time
     * and CtrlRes needs all three at construction.
     */
    class ValueHolder {
        lateinit var rc: String
        lateinit var rsp: String
        lateinit var mainZone: MainZoneRes
    }

    init {

        // The attribute binders do not depend on the order of the attributes in the XML; RC may
        // come before or after rsp.
        attributeBinders["RC"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.rc = reader.nextAttributeValue()
            }
        }

        attributeBinders["rsp"] = object : AttributeBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.rsp = reader.nextAttributeValue()
            }
        }

        childElementBinders["Main_Zone"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // Called just after the Main_Zone name has been read, so MainZoneRes's adapter
                // parses that element's attributes and children in place.
                holder.mainZone = config.getTypeAdapter(MainZoneRes::class.java).fromXml(reader, config)
            }
        }

    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): CtrlRes {
        val holder = ValueHolder()

        // Must run before the element loop: once the reader moves into the content, the root's
        // attributes can no longer be read.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            val binder = attributeBinders[attributeName]
            if (binder != null) {
                binder.fromXml(reader, config, holder)
            } else {
                // In strict mode, any unknown attribute except an xmlns declaration aborts the
                // parse with an IOException.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '${attributeName}' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
                // Reached only when lenient, or for xmlns. Skipping the value moves the reader to
                // the next attribute.
                reader.skipAttributeValue()
            }
        }

        // Walks all content of the root. Unknown elements or stray text either throw in strict
        // mode or are skipped, and the loop ends when neither remains.
        loop@while (true) {
            if (reader.hasElement()) {
                reader.beginElement()

                val elementName = reader.nextElementName()
                val binder = childElementBinders[elementName]
                if (binder != null) {
                    binder.fromXml(reader, config, holder)
                    // Balances the beginElement above once the Main_Zone adapter has returned.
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

        // The arguments are positional, so they follow CtrlRes's constructor order (rsp, rc,
        // mainZone) and not the holder's field order. A missing attribute or element throws
        // UninitializedPropertyAccessException here.
        return CtrlRes(
            holder.rsp,
            holder.rc,
            holder.mainZone
        )
    }

    /**
     * Writes nothing for a null response. Without an elementName it writes the YAMAHA_AV root, and
     * with one it nests under that tag.
     */
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, res: CtrlRes?, elementName: String?) {
        res?.also { ctrlRes ->
            if (elementName == null) {
                writer.beginElement("YAMAHA_AV")
            } else {
                writer.beginElement(elementName)
            }
            // Both attributes go out before the Main_Zone child, as XML requires. RC precedes rsp,
            // but readers accept either order.
            ctrlRes.rc?.also {
                writer.attribute("RC", it)
            }
            ctrlRes.rsp?.also {
                writer.attribute("rsp", it)
            }
            ctrlRes.mainZone?.also {
                config.getTypeAdapter(MainZoneRes::class.java).toXml(writer, config, it, "Main_Zone")
            }
            writer.endElement()
        }
    }

}
