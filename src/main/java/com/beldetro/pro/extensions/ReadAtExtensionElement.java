package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Time of a receipt, &lt;readAt xmlns='jabber:client'&gt;epoch seconds&lt;/readAt&gt;. A new element
 * is stamped with the current time, since receipts are sent when they happen.
 */
public class ReadAtExtensionElement implements ExtensionElement {

    public static final String ELEMENT = "readAt";
    public static final String NAMESPACE = "jabber:client";

    private long time;

    public ReadAtExtensionElement() {
        this(System.currentTimeMillis() / 1000);
    }

    public ReadAtExtensionElement(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML() {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        xml.append(String.valueOf(time));
        xml.closeElement(this);
        return xml;
    }
}
