package com.beldetro.pro.core;

import org.jivesoftware.smack.packet.IQ;

/**
 * &lt;muc_join xmlns='beldetro.io.muc.join' room='[app]guid@group.host'/&gt;: the server tells
 * this session to join a room the same user joined elsewhere.
 */
public class CarbonGroupJoinIQ extends IQ {

    public static final String ELEMENT = "muc_join";
    public static final String NAMESPACE = "beldetro.io.muc.join";

    private final String roomJid;

    public CarbonGroupJoinIQ(String roomJid) {
        super(ELEMENT, NAMESPACE);
        this.roomJid = roomJid;
    }

    public String getRoomJid() {
        return roomJid;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute("room", roomJid);
        xml.setEmptyElement();
        return xml;
    }
}
