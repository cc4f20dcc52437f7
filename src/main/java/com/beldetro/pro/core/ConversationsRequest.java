package com.beldetro.pro.core;

import com.beldetro.pro.models.Conversation;

import java.util.List;

/**
 * The logged-in user's conversations, newest first, with unread counts, optionally only of one
 * type ("user" or "group"). Each fetchNext returns the next page; a short or empty page is the
 * end.
 */
public class ConversationsRequest {

    private final int limit;
    private final String conversationType;
    private volatile int page = 1;

    private ConversationsRequest(ConversationsRequestBuilder builder) {
        this.limit = builder.limit;
        this.conversationType = builder.conversationType;
    }

    public void fetchNext(BeldeTro.CallbackListener<List<Conversation>> listener) {
        if (BeldeTro.notLoggedIn(listener)) {
            return;
        }
        // The cursor moves on only after a page came back, so a retry after an error repeats it.
        final int current = page;
        BeldeTroApi.async(new BeldeTroApi.Task<List<Conversation>>() {
            @Override
            public List<Conversation> run() throws Exception {
                List<Conversation> conversations = BeldeTroApi.getConversations(conversationType, limit, current);
                page = current + 1;
                return conversations;
            }
        }, listener);
    }

    public static class ConversationsRequestBuilder {
        private int limit = 30;
        private String conversationType;

        public ConversationsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ConversationsRequestBuilder setConversationType(String conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public ConversationsRequest build() {
            return new ConversationsRequest(this);
        }
    }
}
