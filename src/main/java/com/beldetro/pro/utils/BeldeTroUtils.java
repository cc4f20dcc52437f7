/*
 * Static helpers for an XMPP chat client. Most of them build or take apart addresses that combine
 * the app ID from PreferenceHelper, the chat host and service names from SettingsRepo, and a user,
 * group or message id. Others report network state, read a presence's sender, map a vCard into a
 * User, and classify incoming stanzas. getFullJid and isMyMessage share getResource, which hashes
 * the current user's auth token. So the settings, and for those two methods the current user, must
 * be loaded before calling them.
 */
package com.beldetro.pro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.helpers.PreferenceHelper;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BeldeTroUtils {

    private static final String TAG = BeldeTroUtils.class.getSimpleName();

    /**
     * Codes returned by getConnectivityStatus; 0 covers having no network, a network still
     * connecting, and any type other than wifi or mobile.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;

    /**
     * A network counts only when it is wifi or mobile and fully connected, so a wifi network still
     * in the connecting state returns TYPE_NOT_CONNECTED.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork.isConnectedOrConnecting()){
                if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected()){
                    return TYPE_WIFI;
                }

                if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected()){
                    return TYPE_MOBILE;
                }
            }

        }
        return TYPE_NOT_CONNECTED;
    }


    /**
     * Reads the platform's ANDROID_ID secure setting through the content resolver.
     */
    public static String getDeviceUniqueId(Context context){
        return  Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * Joins the group service name and the chat host with a dot, so a service "rooms" on host "h"
     * gives "rooms.h"; getMUCHost builds the same string.
     */
    public static String getMUCService(){
        com.beldetro.pro.core.Settings settings = SettingsRepo.getSettings();

        return settings.getGroupService() + "." + settings.getChatHost();
    }

    /**
     * The uid is placed in the format pattern itself, so only the app ID is substituted; app ID
     * "a1" and uid "u7" give "'[a1]u7'", quotes included.
     */
    public static String getJidFromUid(String uid){

        return String.format("'[%s]" + uid + "'", PreferenceHelper.getAppID());
    }

    /**
     * Same shape without quotes: app ID "a1" and id "u7" give "[a1]u7".
     */
    public static String getJidFromId(String id){
        return String.format("[%s]" + id, PreferenceHelper.getAppID());
    }

    /**
     * Appends only "@" and the chat host; no resource is added, unlike getFullJid.
     */
    public static String getFullJidFromBareJid(String bareJid){
        return bareJid + "@" + SettingsRepo.getSettings().getChatHost();
    }

    public static String getBareJidFromIdentity(String id){
        return  id + "@" + SettingsRepo.getSettings().getChatHost();
    }

    public static String getFullMUCJid(String guid){
        com.beldetro.pro.core.Settings settings = SettingsRepo.getSettings();
        return "[" + PreferenceHelper.getAppID() + "]" + guid + "@" + settings.getGroupService() + "." + settings.getChatHost();
    }

    public static String getMUCHost(){
        com.beldetro.pro.core.Settings settings = SettingsRepo.getSettings();
        return settings.getGroupService() + "." + settings.getChatHost();
    }

    public static String getFullJid(Context context, String bareJid){
        // The resource part is getResource(). isMyMessage relies on this to recognise stanzas
        // sent from this same session.
        return bareJid + "@" + SettingsRepo.getSettings().getChatHost() + "/" + getResource();
    }

    /**
     * The session's resource: the SHA-256 of the current user's auth token in hex, so stanzas and
     * room nicknames tell sessions apart without showing the token.
     */
    public static String getResource(){
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(CurrentUserRepo.getCurrentUser().getAuthToken().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so the %064x padding keeps the result at 64 hex
            // digits; signum 1 makes the digest read as unsigned.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Like getFullMUCJid, but on the call service subdomain instead of the group service.
     */
    public static String getCallMUCJid(String guid){
        com.beldetro.pro.core.Settings settings = SettingsRepo.getSettings();
        return "[" + PreferenceHelper.getAppID() + "]" + guid + "@" + settings.getCallService() + "." + settings.getChatHost();
    }

    /**
     * Returns the "from" attribute of the first element named presence in any letter case, even
     * when it is nested; null when there is none, the attribute is missing, or parsing fails.
     */
    public static String getJidFromPresence(String presence){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput( new StringReader (presence) );
            int eventType = xpp.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                if(eventType == XmlPullParser.START_TAG) {

                    if(xpp.getName().equalsIgnoreCase("presence")){
                        return xpp.getAttributeValue(null,"from");
                    }

                }
                eventType = xpp.next();
            }
        }
        catch (XmlPullParserException | IOException e) {
            Logger.error("Presence Data Processing Exception : " + e.getMessage());
        }


        return null;
    }

    /**
     * Always returns a User, never null; an exception in one of the plain fields stops the fields
     * after it from being set, but the partly filled user is still returned.
     */
    public static User getuserFromVCard(VCard vCard){

        User user = new User();
        try {
            user.setUid(vCard.getField("uid"));
            user.setName(vCard.getField("name"));
            user.setAvatar(vCard.getField("avatar"));
            user.setLink(vCard.getField("link"));
            user.setRole(vCard.getField("role"));
            // Metadata and credits are parsed in their own try blocks, so a malformed value does
            // not leave the fields after it unset.
            try {
                user.setMetadata(vCard.getField("metadata") != null ? new JSONObject(vCard.getField("metadata")) : null);
            } catch (Exception e) {
                Logger.error(TAG, "Error reading metadata from VCard : " + e.getMessage());
            }
            try {
                // A missing credits field gives 0; a non-numeric one is logged and leaves credits
                // at the User's default.
                user.setCredits(vCard.getField("credits") != null ? Integer.parseInt(vCard.getField("credits")) : 0);
            } catch (Exception e) {
                Logger.error(TAG, "Error reading credits from VCard : " + e.getMessage());
            }
            user.setStatus(vCard.getField("status"));
            user.setStatusMessage(vCard.getField("statusMessage"));
            // A missing lastActiveAt leaves the value at 0.
            user.setLastActiveAt(vCard.getField("lastActiveAt") != null ? Long.parseLong(vCard.getField("lastActiveAt")) : 0);
        }catch (Exception e){
            Logger.error(TAG,"Error creating user from VCard : " + e.getMessage());
        }
        return user;

    }

    /**
     * App ID plus ".call"; this differs from the settings call service that getCallMUCJid uses.
     */
    public static String getCallService(){
        return PreferenceHelper.getAppID() + ".call";
    }

    /**
     * Same prefix as getCallMUCJid but without the "@" and host part.
     */
    public static String getCallGroupIdentity(String guid){
        return "[" + PreferenceHelper.getAppID() + "]" + guid;
    }

    /**
     * Cuts at the last '/', so "a@h/r1/r2" becomes "a@h/r1"; a jid without '/' comes back
     * unchanged.
     */
    public static String getJIDWithoutResource(String jid){
        String nformattedJid = "";
        if(jid.contains("/")){
            nformattedJid = jid.substring(0, jid.lastIndexOf("/"));
        }else{
            nformattedJid = jid;
        }
        return nformattedJid;
    }

    /**
     * Takes the text after the first '/'; with no '/' indexOf gives -1, so the whole string is
     * returned.
     */
    public static String getNicknameFromGroupJid(String jid){
        return jid.substring(jid.indexOf("/")+1, jid.length());
    }

    public static String getCallUrlString(String sessionId, String type){
        StringBuilder url = new StringBuilder();
        url.append("https://");
        url.append(SettingsRepo.getSettings().getWEBRTCHost());
        url.append("/");
        url.append(sessionId);

        if(type.equalsIgnoreCase("audio")){
           url.append("#config.startWithVideoMuted=true");
        }
        return url.toString();
    }

    /**
     * Same slicing as getNicknameFromGroupJid: text after the first '/', or the whole string when
     * there is none.
     */
    public static String getJidFromNickName(String nickName){
        return nickName.substring(nickName.indexOf("/") + 1, nickName.length());
    }

    /**
     * Inverse of getXmppIdFromMessageId: "[a1]42" gives 42; text after ']' that is not an int
     * throws NumberFormatException.
     */
    public static int getMessageIdFromXmppId(String xmppId){
      return Integer.parseInt(xmppId.substring(xmppId.indexOf("]")+1));
    }

    /**
     * Id 42 with app ID "a1" gives "[a1]42".
     */
    public static String getXmppIdFromMessageId(int id){
        return "[" + PreferenceHelper.getAppID() + "]" + String.valueOf(id);
    }

    public static boolean containsSpace(String input){
        return input.contains(" ");
    }

    public static boolean isCarbonMessage(Stanza packet){
        // Carbon copies are recognised by the forwarding namespace appearing in one of the
        // stanza's extension elements.
        for (ExtensionElement extension : packet.getExtensions()) {
            // Matches on the serialized XML text, so any extension containing that namespace
            // string counts, wherever it appears.
            if (extension.toXML().toString().contains("urn:xmpp:forward:0")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isExtensionEnabled(com.beldetro.pro.core.Settings settings, String extensionName){
        // A null settings object yields false instead of throwing.
        return settings != null && settings.getEnabledExtensions().contains(extensionName);
    }

    public static String getUIDFromJID(String jid){
        // Takes the text between the first ']' and the last '@': "[a1]u7@h" gives "u7"; without
        // '@' the end index is -1 and substring throws.
        return jid.substring(jid.indexOf("]")+1,jid.lastIndexOf("@"));
    }

    public static String getGUIDFromMUC(String muc){
        return muc.substring(muc.indexOf("]")+1,muc.indexOf("@"));
    }

    /**
     * Node name for the shared presence node: "[a1]global_presence" for app ID "a1".
     */
    public static String getNodeForAllUsers(){
        return "[" + PreferenceHelper.getAppID() + "]" + "global_presence";
    }

    public static String getNodeForRole(String role){
        return "[" + PreferenceHelper.getAppID() + "]" + role;
    }

    public static boolean isPubSubStanza(Stanza packet){
        com.beldetro.pro.core.Settings settings = SettingsRepo.getSettings();
        // Searches the whole serialized stanza for "pubsub." plus the chat host, so the text
        // anywhere in it, body included, makes this true.
        return packet.toXML().toString().contains(String.format("pubsub.%s",settings.getChatHost()));
    }

    public static String getAndroidVersion(){
      // The API level number as text, such as "33".
      return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    public static boolean isMyMessage(Stanza packet){

        // The packet must be a Message, or the cast below throws ClassCastException. It counts as
        // ours when the text after the last '/' of its sender equals getResource(), ignoring case.
        String resource = getResource();
        boolean isMyMessage = false;

        if(((Message) packet).getType().equals(Message.Type.groupchat)){
           isMyMessage = packet.getFrom().substring(packet.getFrom().lastIndexOf("/") +1).equalsIgnoreCase(resource);
        }else{

           isMyMessage = packet.getFrom().substring(packet.getFrom().lastIndexOf("/") +1).equalsIgnoreCase(resource);

        }
        if(isMyMessage){
            Logger.error("Message From same resource. Message dropped");
        }

        return isMyMessage;
    }

    /**
     * Only an object with no keys counts as empty; a null argument throws NullPointerException.
     */
    public static boolean isJSONObjectEmpty(JSONObject jsonObject){
        return jsonObject.length() == 0;
    }

    public static String getSDKVersion(){
        // A fixed string, not read from any build setting.
        return "2.0.3";
    }

}
