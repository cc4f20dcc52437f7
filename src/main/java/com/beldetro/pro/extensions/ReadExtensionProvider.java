/*
 * Reads the three attributes of a read receipt, then consumes the element so the parser is left on
 * its closing tag.
 */
package com.beldetro.pro.extensions;

import java.io.IOException;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the &lt;read xmlns='urn:xmpp:receipts'/&gt; element into a {@link ReadExtensionElement}.
 */
public class ReadExtensionProvider extends ExtensionElementProvider<ReadExtensionElement> {

    @Override
    public ReadExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        // The attributes are taken before next() moves off the start tag; any missing one stays
        // null, and toXML then omits it.
        ReadExtensionElement element = new ReadExtensionElement();
        element.setMessageId(parser.getAttributeValue(null, "messageId"));
        element.setReceiverId(parser.getAttributeValue(null, "receiverId"));
        element.setReceiverType(parser.getAttributeValue(null, "receiverType"));
        // Only the end tag at initialDepth ends the loop, so nested children are skipped as well.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
            // skip to the end of the element
        }
        return element;
    }
}
