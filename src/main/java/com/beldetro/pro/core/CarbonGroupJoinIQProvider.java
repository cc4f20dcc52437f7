package com.beldetro.pro.core;

import java.io.IOException;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the muc_join IQ into a {@link CarbonGroupJoinIQ}; the room JID is the room attribute,
 * or the element's text.
 */
class CarbonGroupJoinIQProvider extends IQProvider<CarbonGroupJoinIQ> {

    @Override
    public CarbonGroupJoinIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        String room = parser.getAttributeValue(null, "room");
        String text = parser.nextText();
        return new CarbonGroupJoinIQ(room != null ? room : text.trim());
    }
}
