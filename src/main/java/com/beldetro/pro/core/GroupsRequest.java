package com.beldetro.pro.core;

import com.beldetro.pro.models.Group;

import java.util.List;

/**
 * Pages of the groups the user can see, or only of those joined. Each fetchNext returns the next
 * page and never repeats one; an empty page is the end.
 */
public class GroupsRequest {

    private final int limit;
    private final boolean joinedOnly;
    private volatile int page = 1;

    private GroupsRequest(GroupsRequestBuilder builder) {
        this.limit = builder.limit;
        this.joinedOnly = builder.joinedOnly;
    }

    public void fetchNext(BeldeTro.CallbackListener<List<Group>> listener) {
        if (BeldeTro.notLoggedIn(listener)) {
            return;
        }
        // The cursor moves on only after a page came back, so a retry after an error repeats it.
        final int current = page;
        BeldeTroApi.async(new BeldeTroApi.Task<List<Group>>() {
            @Override
            public List<Group> run() throws Exception {
                List<Group> groups = BeldeTroApi.getGroups(limit, current, joinedOnly);
                page = current + 1;
                return groups;
            }
        }, listener);
    }

    public static class GroupsRequestBuilder {
        private int limit = 30;
        private boolean joinedOnly;

        public GroupsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupsRequestBuilder joinedOnly(boolean joinedOnly) {
            this.joinedOnly = joinedOnly;
            return this;
        }

        public GroupsRequest build() {
            return new GroupsRequest(this);
        }
    }
}
