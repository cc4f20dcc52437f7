/*
 * Reads the three attributes of a delivered receipt, then consumes the element so the parser ends
 * on its closing tag.
 */
package com.beldetro.pro.extensions;

import java.io.IOException;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the &lt;delivered xmlns='urn:xmpp:receipts'/&gt; element into a {@link DeliveredExtensionElement}.
 */
public class DeliveredExtensionProvider extends ExtensionElementProvider<DeliveredExtensionElement> {

    @Override
    public DeliveredExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        // Attributes are read before any next() call because they belong to the start tag; a
        // missing one stays null, and toXML later leaves it out.
        DeliveredExtensionElement element = new DeliveredExtensionElement();
        element.setMessageId(parser.getAttributeValue(null, "messageId"));
        element.setReceiverId(parser.getAttributeValue(null, "receiverId"));
        // The conversation type comes from the attribute "type" here, while a read receipt carries
        // it as "receiverType".
        element.setType(parser.getAttributeValue(null, "type"));
        // Stops only at the end tag at initialDepth, so any nested children are passed over too.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
            // skip to the end of the element
        }
        return element;
    }
}
