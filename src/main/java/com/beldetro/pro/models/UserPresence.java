package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Presence of one user: the JID it came from, "online" or "offline", and when it was last active
 * (epoch seconds).
 */
public class UserPresence {

    private String jid;
    private String status;
    private long lastActiveAt;

    public UserPresence(String jid, String status, long lastActiveAt) {
        this.jid = jid;
        this.status = status;
        this.lastActiveAt = lastActiveAt;
    }

    /**
     * Reads an XMPP presence stanza: no type (available) is "online", anything else "offline";
     * the time is now, since a presence is seen when it happens.
     */
    public static UserPresence fromXml(String presenceXml) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(presenceXml));
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "presence".equals(parser.getName())) {
                    String type = parser.getAttributeValue(null, "type");
                    return new UserPresence(parser.getAttributeValue(null, "from"),
                            type == null || "available".equals(type) ? "online" : "offline",
                            System.currentTimeMillis() / 1000);
                }
            }
        } catch (Exception e) {
            Logger.error("UserPresence.fromXml : " + e.getMessage());
        }
        return null;
    }

    public String getJid() {
        return jid;
    }

    public String getStatus() {
        return status;
    }

    public long getLastActiveAt() {
        return lastActiveAt;
    }
}
