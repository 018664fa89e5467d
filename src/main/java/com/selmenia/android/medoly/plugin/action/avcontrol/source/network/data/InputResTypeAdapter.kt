/*
 * Converts XML to InputRes and back, with the same reading order as the request adapter. fromXml
 * starts on an element the caller has already opened. It consumes the attributes, sends any
 * Input_Sel child to the binder built in init, and skips or rejects the other children. It stops
 * at the element's end and leaves the closing tag to its caller. Unlike the request, a missing
 * Input_Sel is allowed here and comes back as null. toXml writes a root and, only when a value is
 * present, its Input_Sel child.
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
 * XML adapter for InputRes, keyed on the Input_Sel child tag.
 */
class `InputRes$$TypeAdapter` : TypeAdapter<InputRes> {
    
    /**
     * Child tag name to its reader. Lookup is exact and case-sensitive.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        // The binder is entered with the reader positioned inside Input_Sel, since the loop below
        // has already opened the child and read its tag.
        childElementBinders["Input_Sel"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                // All attributes of Input_Sel must be consumed before its text. In strict mode, a
                // name without the xmlns prefix throws.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath())
                    }
                    reader.skipAttributeValue()
                }
                // An empty element reads as "".
                holder.inputSel = reader.nextTextContent()
            }
        }
    }
    
    /**
     * Example: a root containing only <Input_Sel/> reaches the binder and returns InputRes(""),
     * while a root with no children returns InputRes(null).
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): InputRes {
        val holder = ValueHolder()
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
            // Consuming the value lets the next hasAttribute call see the following attribute.
            reader.skipAttributeValue()
        }
        
        // Reads children until the element closes. Stray text throws in strict mode and is
        // skipped otherwise.
        while (true) {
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
                    reader.skipTextContent()
                    // Text does not open a child, so the tag lookup is bypassed and the loop tests
                    // the reader again.
                    continue
                }
            } else {
                // Reached when nothing but the closing tag is left; the caller is expected to
                // close the root.
                break
            }
            
            val elementName = reader.nextElementName()
            val binder = childElementBinders[elementName]
            if (binder != null) {
                // If Input_Sel appears twice, the later text overwrites the first in the holder.
                binder.fromXml(reader, config, holder)
                // The binder reads only the child's content, so the child is closed here.
                reader.endElement()
            } else {
                // In strict mode this throws while the reader is still inside the unknown child it
                // just opened.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <${elementName}> at path '" +
                                "${reader.getPath()}' to java class. Have you annotated " +
                                "such a field in your java class to map this xml " +
                                "attribute? Otherwise you can turn this error message off with " +
                                "TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // Unknown children, such as Input_Sel_Item_Info, are skipped whole.
                reader.skipRemainingElement()
            }
        }
        // No non-null assertion here, because InputRes accepts null when no Input_Sel child was
        // read.
        return InputRes(holder.inputSel)
    }
    
    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        value: InputRes?,
        elementTag: String?,
    ) {
        if (value == null) {
            return
        }
        // With no tag from the caller, the root is written as inputRes.
        writer.beginElement(elementTag ?: "inputRes")
        // A null inputSel writes the root with no child, and fromXml reads that back as
        // InputRes(null).
        if (value.inputSel != null) {
            writer.beginElement("Input_Sel")
            writer.textContent(value.inputSel)
            writer.endElement()
        }
        writer.endElement()
    }
    
    /**
     * Per-read scratch state; a fresh one is made on every fromXml call, so calls share nothing
     * through it.
     */
    class ValueHolder {
        var inputSel: String? = null
    }
}
