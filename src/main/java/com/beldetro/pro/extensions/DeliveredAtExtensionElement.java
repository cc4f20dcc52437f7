package com.beldetro.pro.extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Time of a receipt, &lt;deliveredAt xmlns='jabber:client'&gt;epoch seconds&lt;/deliveredAt&gt;. A new element
 * is stamped with the current time, since receipts are sent when they happen.
 */
public class DeliveredAtExtensionElement implements ExtensionElement {

    public static final String ELEMENT = "deliveredAt";
    public static final String NAMESPACE = "jabber:client";

    private long time;

    public DeliveredAtExtensionElement() {
        this(System.currentTimeMillis() / 1000);
    }

    public DeliveredAtExtensionElement(long time) {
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
