/*
 * Pages backwards by sending the oldest id seen so far as the before cursor, so each call asks
 * only for messages older than the last page. A flag allows one fetch at a time per request
 * object, and later calls fail at once with an error. Both the flag and the cursor are volatile
 * because the caller's thread sets and reads them while the worker thread updates them.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;

import java.util.List;

/**
 * History of a one-to-one conversation (uid) or of a group (guid). Each fetchPrevious returns the
 * next older page, in ascending order (the last element is the newest); an empty page means there
 * is nothing older.
 */
public class MessagesRequest {

    private final int limit;
    private final String uid;
    private final String guid;
    private final boolean hideBlocked;
    /** Id of the oldest message fetched so far; 0 before the first page. */
    private volatile int oldestId;
    /**
     * Set on the caller's thread and cleared on the worker in a finally block, so a failed fetch
     * does not block the next one.
     */
    private volatile boolean inProgress;

    private MessagesRequest(MessagesRequestBuilder builder) {
        this.limit = builder.limit;
        this.uid = builder.uid;
        this.guid = builder.guid;
        this.hideBlocked = builder.hideBlocked;
    }

    public void fetchPrevious(BeldeTro.CallbackListener<List<BaseMessage>> listener) {
        if (BeldeTro.notLoggedIn(listener)) {
            return;
        }
        // With neither id set no request is made; with both set, getMessages uses the uid.
        if (uid == null && guid == null) {
            BeldeTro.postError(listener, new BeldeTroException("ERROR_UID_GUID_NOT_SPECIFIED", "Set a uid or a guid"));
            return;
        }
        // A second call during a fetch would send the same cursor and load the same page again,
        // since oldestId changes only when the first page returns.
        if (inProgress) {
            BeldeTro.postError(listener, new BeldeTroException("ERROR_REQUEST_IN_PROGRESS", "A request is in progress"));
            return;
        }
        inProgress = true;
        BeldeTroApi.async(new BeldeTroApi.Task<List<BaseMessage>>() {
            @Override
            public List<BaseMessage> run() throws Exception {
                try {
                    // On the first call oldestId is 0, so no before is sent and the newest page
                    // comes back.
                    List<BaseMessage> page = BeldeTroApi.getMessages(uid, guid, limit, oldestId, hideBlocked);
                    if (!page.isEmpty()) {
                        // Pages are ascending, so element 0 is the oldest: ids 71 to 100 set
                        // oldestId to 71, and the next call asks before=71. An empty page leaves
                        // the cursor as it was.
                        oldestId = page.get(0).getId();
                    }
                    return page;
                } finally {
                    // Cleared before async posts the result, so a listener may call fetchPrevious
                    // again from onSuccess.
                    inProgress = false;
                }
            }
        }, listener);
    }

    public static class MessagesRequestBuilder {
        /**
         * Page size when setLimit is not called.
         */
        private int limit = 30;
        private String uid;
        private String guid;
        private boolean hideBlocked;

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequestBuilder setGUID(String guid) {
            this.guid = guid;
            return this;
        }

        public MessagesRequestBuilder hideMessagesFromBlockedUsers(boolean hide) {
            this.hideBlocked = hide;
            return this;
        }

        public MessagesRequest build() {
            return new MessagesRequest(this);
        }
    }
}
