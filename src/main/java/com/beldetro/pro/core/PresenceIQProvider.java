/*
 * Builds a PresenceIQ from the server's answer: the answer's uids attribute is kept, and each
 * presence child becomes a UserPresence until the parser reaches the answer's own end tag.
 */
package com.beldetro.pro.core;

import java.io.IOException;

import com.beldetro.pro.models.UserPresence;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the answer to {@link PresenceIQ}: each &lt;presence jid status lastActiveAt/&gt; child
 * becomes a {@link UserPresence}.
 */
class PresenceIQProvider extends IQProvider<PresenceIQ> {

    @Override
    public PresenceIQ parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        // The uids attribute has to be read here, while the parser still sits on the answer's
        // start tag; after next() it would point at another event.
        PresenceIQ iq = new PresenceIQ(null, parser.getAttributeValue(null, "uids"));
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "presence".equals(parser.getName())) {
                // If lastActiveAt is missing, the presence gets 0 instead of a time.
                String lastActiveAt = parser.getAttributeValue(null, "lastActiveAt");
                iq.getUserPresences().add(new UserPresence(parser.getAttributeValue(null, "jid"),
                        parser.getAttributeValue(null, "status"), lastActiveAt != null ? Long.parseLong(lastActiveAt) : 0));
            }
        }
        return iq;
    }
}
