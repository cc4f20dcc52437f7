/*
 * Wraps each server endpoint as a blocking static method that fills a path template with url(),
 * builds a JSON, multipart or empty body, and hands both to call(). call() adds the headers, sends
 * the request through one shared OkHttp client and unwraps the answer, so every endpoint gets the
 * same auth headers and error codes. The endpoint methods turn that data into SDK models through
 * the model factories, Gson or MessageHelper. The paging request classes run these methods inside
 * async.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.helpers.PreferenceHelper;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's only way to the chat server's HTTP API: every path is listed here, every call is made
 * here. The base URL is the system property beldetro.api.url (default below), so runs and tests
 * point it at this machine. Calls are blocking; {@link #async} runs one off the main thread and
 * hands its result or error to a callback on the main thread. Answers are {"data": …} or, on an
 * HTTP error status, {"error": {"code", "message"}}.
 */
final class BeldeTroApi {

    /**
     * Read again on every url() call, so a change to this property applies from the next request
     * on, not only at class load.
     */
    static final String BASE_URL_PROPERTY = "beldetro.api.url";
    /**
     * url() adds a trailing slash when the base lacks one, so this value and its slash-ended form
     * build the same URLs.
     */
    static final String DEFAULT_BASE_URL = "http://localhost:8095/v1";

    /**
     * Paths are relative to the base URL and go through String.format in url(): %s takes a uid or
     * guid, %d a message id, so MESSAGE with 42 becomes messages/42.
     */
    private static final String SETTINGS = "settings";
    private static final String LOGIN = "login";
    private static final String LOGOUT = "logout";
    private static final String USER = "users/%s";
    private static final String UNBLOCK = "users/unblock";
    private static final String MESSAGES = "messages";
    /**
     * %d needs an integer argument; String.format throws IllegalFormatConversionException for a
     * String here.
     */
    private static final String MESSAGE = "messages/%d";
    private static final String DELIVERED = "messages/%d/delivered";
    private static final String READ = "messages/%d/read";
    private static final String CONVERSATIONS = "conversations";
    private static final String GROUPS = "groups";
    private static final String GROUP = "groups/%s";
    private static final String JOIN = "groups/%s/join";
    private static final String LEAVE = "groups/%s/leave";
    private static final String MEMBERS = "groups/%s/members";

    /**
     * Content type of every body call() builds from a non-RequestBody object.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every call, so all requests share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A cached pool starts threads as needed and reuses idle ones, so concurrent async calls do
     * not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Only static members; no instances.
     */
    private BeldeTroApi() {
    }

    /** A blocking piece of work whose result goes to a callback. */
    interface Task<T> {
        /**
         * May throw anything; async turns the exception into a BeldeTroException for the listener.
         */
        T run() throws Exception;
    }

    /** Runs the task on a worker thread and posts its result (or error) to the main thread. */
    static <T> void async(final Task<T> task, final BeldeTro.CallbackListener<T> listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.run();
                    // With no listener a result is dropped, while an error is still handed to
                    // postError with that same null listener.
                    if (listener != null) {
                        BeldeTro.postOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    }
                } catch (Exception e) {
                    Logger.error("BeldeTroApi", "async : " + e);
                    // A BeldeTroException from call() passes through unchanged; an IOException
                    // becomes ERROR_IO_EXCEPTION and anything else, e.g. a JSONException thrown
                    // while a list answer is parsed after call() returned, becomes
                    // ERROR_UNHANDLED_EXCEPTION.
                    BeldeTro.postError(listener, e instanceof BeldeTroException ? (BeldeTroException) e
                            : new BeldeTroException(e instanceof IOException ? "ERROR_IO_EXCEPTION" : "ERROR_UNHANDLED_EXCEPTION", e.getMessage()));
                }
            }
        });
    }

    static Settings getSettings() throws BeldeTroException {
        // The data object is turned back into text so Gson can map its fields onto Settings by
        // name.
        return new Gson().fromJson(call("GET", url(SETTINGS), null, null).toString(), Settings.class);
    }

    static User login(String uid, String apiKey) throws BeldeTroException {
        // The only caller that passes an API key: it goes in a header, while the uid goes in the
        // JSON body {"uid": …}.
        return User.fromJSONObject((JSONObject) call("POST", url(LOGIN), body("uid", uid), apiKey));
    }

    static void logout() throws BeldeTroException {
        // OkHttp refuses a POST without a body, so an empty JSON object {} is sent.
        // markAsDelivered, markAsRead and leaveGroup use an empty body for the same reason.
        call("POST", url(LOGOUT), new JSONObject(), null);
    }

    static User getUser(String uid) throws BeldeTroException {
        return User.fromJSONObject((JSONObject) call("GET", url(USER, uid), null, null));
    }

    static HashMap<String, String> unblockUsers(List<String> uids) throws BeldeTroException {
        // Sends {"uids": […]}; the answer object is flattened by toMap into one string per key.
        return toMap((JSONObject) call("POST", url(UNBLOCK), body("uids", new JSONArray(uids)), null));
    }

    /** Stores a text message; the answer is the stored message JSON (id, sentAt, sender …). */
    static JSONObject sendMessage(TextMessage message) throws BeldeTroException {
        // put() uses putOpt, so a null value leaves its key out of the body; e.g. a message
        // without metadata is sent with no metadata field.
        JSONObject body = body("receiverId", message.getReceiverUid());
        put(body, "receiverType", message.getReceiverType());
        put(body, "category", message.getCategory());
        put(body, "type", message.getType());
        put(body, "text", message.getText());
        put(body, "metadata", message.getMetadata());
        return (JSONObject) call("POST", url(MESSAGES), body, null);
    }

    /** Uploads the file with the message fields (multipart); the answer carries the attachment. */
    static JSONObject sendMediaMessage(MediaMessage message) throws BeldeTroException {
        // Each field becomes its own form part. The file part takes the file's own name and the
        // octet-stream type, and OkHttp reads the file when the request is written in call().
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("receiverId", message.getReceiverUid())
                .addFormDataPart("receiverType", message.getReceiverType())
                .addFormDataPart("type", message.getType())
                .addFormDataPart("file", message.getFile().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), message.getFile()));
        // Caption and metadata are optional parts and are added only when set; metadata goes as
        // its JSON text.
        if (message.getCaption() != null) {
            body.addFormDataPart("caption", message.getCaption());
        }
        if (message.getMetadata() != null) {
            body.addFormDataPart("metadata", message.getMetadata().toString());
        }
        // MultipartBody is a RequestBody, so call() sends it as is instead of wrapping it as JSON.
        return (JSONObject) call("POST", url(MESSAGES), body.build(), null);
    }

    /** Edits the text of message getId(); the answer is the "edited" action. */
    static JSONObject editMessage(TextMessage message) throws BeldeTroException {
        // Only the text and metadata are sent; the message id travels in the path.
        JSONObject body = body("text", message.getText());
        put(body, "metadata", message.getMetadata());
        return (JSONObject) call("PUT", url(MESSAGE, message.getId()), body, null);
    }

    /** Deletes a message; the answer is the "deleted" action. */
    static JSONObject deleteMessage(int messageId) throws BeldeTroException {
        // A DELETE may go without a body, so null is passed.
        return (JSONObject) call("DELETE", url(MESSAGE, messageId), null, null);
    }

    /** One history page, ascending: the newest limit messages with an id below before (0 = none). */
    static List<BaseMessage> getMessages(String uid, String guid, int limit, int before, boolean hideBlocked) throws Exception {
        // The uid wins when both are set: uid "u1" with guid "g1" gives ?uid=u1&limit=…, and the
        // guid is not sent.
        HttpUrl.Builder url = url(MESSAGES).newBuilder().addQueryParameter(uid != null ? "uid" : "guid", uid != null ? uid : guid)
                .addQueryParameter("limit", String.valueOf(limit));
        // A before of 0 or less is left out, which asks for the newest page.
        if (before > 0) {
            url.addQueryParameter("before", String.valueOf(before));
        }
        // Only sent when true; with the parameter absent the server applies its own default.
        if (hideBlocked) {
            url.addQueryParameter("hideBlocked", "true");
        }
        // A malformed element makes MessageHelper throw, and the whole page is lost.
        return MessageHelper.processMessages((JSONArray) call("GET", url.build(), null, null));
    }

    static List<Conversation> getConversations(String type, int limit, int page) throws Exception {
        // Limit and page are always sent; type is added only when non-null.
        HttpUrl.Builder url = url(CONVERSATIONS).newBuilder().addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("page", String.valueOf(page));
        if (type != null) {
            url.addQueryParameter("type", type);
        }
        JSONArray array = (JSONArray) call("GET", url.build(), null, null);
        List<Conversation> conversations = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            // getString and getJSONObject throw when the field is missing, which fails the whole
            // page, while lastMessage is optional and becomes null.
            String conversationType = json.getString("conversationType");
            JSONObject with = json.getJSONObject("conversationWith");
            JSONObject last = json.optJSONObject("lastMessage");
            // Only the exact, case-sensitive value "group" parses the partner as a Group; any
            // other type, including "user", is parsed as a User.
            Conversation conversation = new Conversation(json.getString("conversationId"), conversationType,
                    "group".equals(conversationType) ? Group.fromJSONObject(with) : User.fromJSONObject(with),
                    last != null ? MessageHelper.processMessage(last) : null);
            // optInt gives 0 when the count is absent.
            conversation.setUnreadMessageCount(json.optInt("unreadMessageCount"));
            conversations.add(conversation);
        }
        return conversations;
    }

    static void markAsDelivered(int messageId) throws BeldeTroException {
        call("POST", url(DELIVERED, messageId), new JSONObject(), null);
    }

    static void markAsRead(int messageId) throws BeldeTroException {
        call("POST", url(READ, messageId), new JSONObject(), null);
    }

    static Group getGroup(String guid) throws BeldeTroException {
        return Group.fromJSONObject((JSONObject) call("GET", url(GROUP, guid), null, null));
    }

    static Group createGroup(Group group) throws BeldeTroException {
        // The returned Group is built from the answer, not from the object that was passed in.
        return Group.fromJSONObject((JSONObject) call("POST", url(GROUPS), group.toJSONObject(), null));
    }

    static Group updateGroup(Group group) throws BeldeTroException {
        // The target comes from group.getGuid(); the body is the whole group JSON.
        return Group.fromJSONObject((JSONObject) call("PUT", url(GROUP, group.getGuid()), group.toJSONObject(), null));
    }

    static void deleteGroup(String guid) throws BeldeTroException {
        call("DELETE", url(GROUP, guid), null, null);
    }

    static Group joinGroup(String guid, String groupType, String password) throws BeldeTroException {
        // Type is always set; password is left out when null.
        JSONObject body = body("type", groupType);
        put(body, "password", password);
        return Group.fromJSONObject((JSONObject) call("POST", url(JOIN, guid), body, null));
    }

    static void leaveGroup(String guid) throws BeldeTroException {
        call("POST", url(LEAVE, guid), new JSONObject(), null);
    }

    /** Adds members; the answer maps each uid to "success" or an error code. */
    static HashMap<String, String> addMembersToGroup(String guid, List<GroupMember> members, List<String> bannedUids) throws BeldeTroException {
        JSONArray array = new JSONArray();
        // Each member becomes {"uid", "scope"}, with scope left out when null.
        for (GroupMember member : members) {
            JSONObject json = body("uid", member.getUid());
            put(json, "scope", member.getScope());
            array.put(json);
        }
        JSONObject body = body("members", array);
        // The banned list is left out entirely when bannedUids is null.
        put(body, "banned", bannedUids != null ? new JSONArray(bannedUids) : null);
        return toMap((JSONObject) call("POST", url(MEMBERS, guid), body, null));
    }

    static List<Group> getGroups(int limit, int page, boolean joinedOnly) throws Exception {
        // All three parameters are always sent; joinedOnly goes as "true" or "false".
        HttpUrl url = url(GROUPS).newBuilder().addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("page", String.valueOf(page)).addQueryParameter("joinedOnly", String.valueOf(joinedOnly)).build();
        JSONArray array = (JSONArray) call("GET", url, null, null);
        List<Group> groups = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            groups.add(Group.fromJSONObject(array.getJSONObject(i)));
        }
        return groups;
    }

    static List<GroupMember> getGroupMembers(String guid, int limit, int page, String search) throws Exception {
        HttpUrl.Builder url = url(MEMBERS, guid).newBuilder().addQueryParameter("limit", String.valueOf(limit))
                .addQueryParameter("page", String.valueOf(page));
        // Only a null keyword leaves the filter out; an empty string is still sent as search=.
        if (search != null) {
            url.addQueryParameter("search", search);
        }
        JSONArray array = (JSONArray) call("GET", url.build(), null, null);
        List<GroupMember> members = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            members.add(GroupMember.fromJSONObject(array.getJSONObject(i)));
        }
        return members;
    }

    /**
     * Each value becomes a string through optString, e.g. {"u1":"success","u2":"ERR_X"} yields a
     * map with those two entries; a null object gives an empty map.
     */
    static HashMap<String, String> toMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    private static HttpUrl url(String path, Object... args) {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return HttpUrl.get((base.endsWith("/") ? base : base + "/") + String.format(path, args));
    }

    private static JSONObject body(String key, Object value) {
        return put(new JSONObject(), key, value);
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            // putOpt skips null keys or values; a value JSONObject rejects is logged and left out,
            // so the request still goes without that field.
            json.putOpt(key, value);
        } catch (Exception e) {
            Logger.error("BeldeTroApi", "body : " + e.getMessage());
        }
        return json;
    }

    /**
     * Makes one call with the app id, the session's auth token and, for login, the API key, and
     * returns the "data" of the answer (JSONObject, JSONArray or a plain value). A token the
     * server no longer knows ends the session, so that the next login signs in again.
     */
    private static Object call(String method, HttpUrl url, Object body, String apiKey) throws BeldeTroException {
        Request.Builder request = new Request.Builder().url(url);
        // Each header is added only when its value exists. The current user is read at call time,
        // so a request sent before login carries no authToken.
        String appId = PreferenceHelper.getAppID();
        if (appId != null) {
            request.header("appId", appId);
        }
        if (apiKey != null) {
            request.header("apiKey", apiKey);
        }
        User user = CurrentUserRepo.getCurrentUser();
        if (user != null && user.getAuthToken() != null) {
            request.header("authToken", user.getAuthToken());
        }
        // A RequestBody is sent as is, any other object as its JSON text, and null as no body,
        // which a GET needs because OkHttp rejects a GET with a body.
        RequestBody requestBody = body instanceof RequestBody ? (RequestBody) body
                : body != null ? RequestBody.create(JSON, body.toString()) : null;
        request.method(method, requestBody);
        // try-with-resources closes the response and frees its connection even when an exception
        // is thrown.
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            // An empty body counts as {}, so data is null. Text that is not a JSON object throws
            // JSONException, which becomes ERROR_JSON_EXCEPTION below.
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!response.isSuccessful()) {
                JSONObject error = json.optJSONObject("error");
                // Only when a user was attached to this request: that user's session is ended
                // before the error is thrown.
                if (error != null && "ERROR_USER_NOT_LOGGED_IN".equals(error.optString("code")) && user != null) {
                    BeldeTro.endSession(user);
                }
                // Without an error object the code is ERROR_UNHANDLED_EXCEPTION and the message is
                // the status, e.g. "HTTP 502".
                throw new BeldeTroException(error != null ? error.optString("code", "ERROR_UNHANDLED_EXCEPTION") : "ERROR_UNHANDLED_EXCEPTION",
                        error != null ? error.optString("message") : "HTTP " + response.code());
            }
            // opt gives null when the answer has no data field.
            return json.opt("data");
        } catch (IOException e) {
            throw new BeldeTroException("ERROR_IO_EXCEPTION", e.getMessage());
        } catch (org.json.JSONException e) {
            throw new BeldeTroException("ERROR_JSON_EXCEPTION", e.getMessage());
        }
    }
}
