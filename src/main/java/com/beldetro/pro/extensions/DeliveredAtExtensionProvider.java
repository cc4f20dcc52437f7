/*
 * Turns the text of a deliveredAt element into its epoch-seconds time.
 */
package com.beldetro.pro.extensions;

import java.io.IOException;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses &lt;deliveredAt&gt;epoch seconds&lt;/deliveredAt&gt; into a {@link DeliveredAtExtensionElement}; a missing or
 * bad number gives 0.
 */
public class DeliveredAtExtensionProvider extends ExtensionElementProvider<DeliveredAtExtensionElement> {

    @Override
    public DeliveredAtExtensionElement parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        // nextText returns the element's text and leaves the parser on its end tag, so nothing
        // else needs consuming; an empty element gives "".
        String text = parser.nextText();
        long time;
        try {
            // The text is trimmed first, so " 42 " gives 42; an empty or non-numeric text falls
            // through to 0.
            time = Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            time = 0;
        }
        return new DeliveredAtExtensionElement(time);
    }
}
