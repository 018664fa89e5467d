/*
 * Reads and writes BasicStatusRes as XML through the tikxml reader and writer. Reading walks the
 * current element. Attributes are skipped. Each child tag is looked up in a map of binders, which
 * pass the reader to the nested type's own adapter and store the result in a per-call holder. The
 * holder's three fields then go to the constructor. Writing delegates each child to its adapter
 * under a fixed tag. The config's exceptionOnUnreadXml flag decides whether anything unmapped
 * throws or is quietly skipped.
 */
package com.selmenia.android.medoly.plugin.action.avcontrol.source.network.data

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import java.util.HashMap

class `BasicStatusRes$$TypeAdapter` : TypeAdapter<BasicStatusRes> {
    
    /**
     * Keys are exact, case-sensitive XML tag names, and any tag not in this map counts as
     * unmapped.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()
    
    init {
        // Each binder gets the reader just inside the opened child element and leaves that child's
        // end tag for fromXml to close.
        childElementBinders["Power_Control"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.powerControl = config.getTypeAdapter(PowerControlStatusRes::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Volume"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.volume = config.getTypeAdapter(VolumeStatusRes::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["Input"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: ValueHolder) {
                holder.input = config.getTypeAdapter(InputStatusRes::class.java).fromXml(reader, config)
            }
        }
    }
    
    /**
     * Expects the reader just past this element's start tag. Returns once no child element or text
     * remains, and leaves the closing tag to the caller.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): BasicStatusRes {
        val holder = ValueHolder()
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Namespace declarations such as xmlns or xmlns:x are let through even in strict mode.
            // Any other attribute throws only in strict mode and is otherwise skipped.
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
        
        // Content is handled in document order, so children may come in any order. For example,
        // Input, Volume, Power_Control fills the holder just as well as the reverse.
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
                    // The continue is needed because no element was opened, so the name lookup
                    // below must not run.
                    reader.skipTextContent()
                    continue
                }
            } else {
                // Reached at the parent's closing tag, where there is no more element or text
                // content.
                break
            }
            
            val elementName = reader.nextElementName()
            // A repeated tag overwrites the earlier value in the holder.
            val binder = childElementBinders[elementName]
            if (binder != null) {
                binder.fromXml(reader, config, holder)
                // Closes the child the binder read, so the next pass starts at the following
                // sibling.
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
                // Consumes the unknown element with all its nested content, so the loop stays in
                // step with the document.
                reader.skipRemainingElement()
            }
        }
        // All three children are required. If a tag never appeared, its holder field is still null
        // and the !! throws NullPointerException rather than returning a partial object.
        return BasicStatusRes(holder.powerControl!!, holder.volume!!, holder.input!!)
    }
    
    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        value: BasicStatusRes?,
        elementTag: String?,
    ) {
        // A null value writes nothing, not even an empty element.
        if (value == null) {
            return
        }
        // A parent adapter passes its own tag name; used on its own, the root is named
        // basicStatusRes.
        if (elementTag == null) {
            writer.beginElement("basicStatusRes")
        } else {
            writer.beginElement(elementTag)
        }
        
        // Children are written as Input, Volume, Power_Control, the reverse of declaration order.
        // Reading accepts any order, so the output can still be read back.
        if (value.input != null) {
            config.getTypeAdapter(InputStatusRes::class.java).toXml(writer, config, value.input, "Input")
        }
        if (value.volume != null) {
            config.getTypeAdapter(VolumeStatusRes::class.java).toXml(writer, config, value.volume, "Volume")
        }
        if (value.powerControl != null) {
            config.getTypeAdapter(PowerControlStatusRes::class.java).toXml(writer, config, value.powerControl, "Power_Control")
        }
        writer.endElement()
    }
    
    /**
     * Scratch state for one fromXml call. A fresh instance per call means the adapter and its
     * binders keep no parse state between calls.
     */
    class ValueHolder {
        var powerControl: PowerControlStatusRes? = null
        var volume: VolumeStatusRes? = null
        var input: InputStatusRes? = null
    }
}
