/*
 * Pulls the JSON out of each payload item of a PubSub items event and hands it, unescaped, to
 * onPubSubDataReceived, one call per item.
 */
package com.beldetro.pro.listeners;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.pubsub.EventElement;
import org.jivesoftware.smackx.pubsub.ItemsExtension;
import org.jivesoftware.smackx.pubsub.PayloadItem;
import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * Hands the user JSON of each published PubSub item (the text of its payload) to
 * onPubSubDataReceived.
 */
public abstract class PubSubDataListener implements StanzaListener {

    public abstract void onPubSubDataReceived(String userJson);

    @Override
    public void processPacket(Stanza packet) {
        EventElement event = packet.getExtension("event", "http://jabber.org/protocol/pubsub#event");
        // Only an items event carries payloads; any other event is ignored.
        if (event == null || !(event.getEvent() instanceof ItemsExtension)) {
            return;
        }
        for (ExtensionElement item : ((ItemsExtension) event.getEvent()).getItems()) {
            if (item instanceof PayloadItem && ((PayloadItem<?>) item).getPayload() != null) {
                String xml = ((PayloadItem<?>) item).getPayload().toXML().toString();
                // The JSON is cut from the first '{' to the last '}' of the payload XML, which
                // drops the wrapping tags; a payload without such a pair is skipped.
                int start = xml.indexOf('{');
                int end = xml.lastIndexOf('}');
                if (start >= 0 && end > start) {
                    // The XML escapes are undone with &amp; handled last, so "&amp;lt;" ends up as
                    // "&lt;" rather than "<".
                    onPubSubDataReceived(xml.substring(start, end + 1).replace("&quot;", "\"").replace("&apos;", "'")
                            .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
                }
            }
        }
    }
}
