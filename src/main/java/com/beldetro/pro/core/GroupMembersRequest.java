package com.beldetro.pro.core;

import com.beldetro.pro.models.GroupMember;

import java.util.List;

/**
 * Pages of a group's members, optionally only those whose name contains a keyword. Each
 * fetchNext returns the next page; an empty page is the end.
 */
public class GroupMembersRequest {

    private final String guid;
    private final int limit;
    private final String searchKeyword;
    private volatile int page = 1;

    private GroupMembersRequest(GroupMembersRequestBuilder builder) {
        this.guid = builder.guid;
        this.limit = builder.limit;
        this.searchKeyword = builder.searchKeyword;
    }

    public void fetchNext(BeldeTro.CallbackListener<List<GroupMember>> listener) {
        if (BeldeTro.notLoggedIn(listener)) {
            return;
        }
        // The cursor moves on only after a page came back, so a retry after an error repeats it.
        final int current = page;
        BeldeTroApi.async(new BeldeTroApi.Task<List<GroupMember>>() {
            @Override
            public List<GroupMember> run() throws Exception {
                List<GroupMember> members = BeldeTroApi.getGroupMembers(guid, limit, current, searchKeyword);
                page = current + 1;
                return members;
            }
        }, listener);
    }

    public static class GroupMembersRequestBuilder {
        private final String guid;
        private int limit = 30;
        private String searchKeyword;

        public GroupMembersRequestBuilder(String guid) {
            this.guid = guid;
        }

        public GroupMembersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupMembersRequestBuilder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public GroupMembersRequest build() {
            return new GroupMembersRequest(this);
        }
    }
}
