package com.daldaria.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.GroupMembersRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivityPreviewGroupBinding;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.widget.Avatar;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A group's page: picture (or initials), name, type and description; a non-member can join it
 * (asked for the password when the group has one), a member sees and searches its members, opens
 * the chat, and from the menu shares, reports, leaves, edits (the owner or an admin) or (the
 * owner) deletes the group. Leaving or deleting answers RESULT_OK with SHOULD_CLOSE,
 * DELETE_CHAT_CONVERSATION and the guid; joining and editing answer RESULT_OK with the group's
 * extras (BaseActivity does the first three).
 */
public class PreviewGroupActivity extends BaseActivity {

    /** Request code of EditGroupActivity. */
    private static final int REQUEST_EDIT = 2;

    /** Members fetched per page. */
    private static final int MEMBERS_LIMIT = 30;

    private ActivityPreviewGroupBinding binding;
    private Group group;
    private GroupMembersRequest membersRequest;
    private String requestFilter;
    private final MembersAdapter membersAdapter = new MembersAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style._4UCrop_dark;
        light = R.style._4UCrop;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_group);
        binding.setHandler(new Handler());
        binding.setContext(this);

        group = new Group(getIntent().getStringExtra("guid"), getIntent().getStringExtra("full_name"),
                getIntent().getStringExtra("group_type"), null);
        group.setDescription(getIntent().getStringExtra("description"));
        group.setIcon(getIntent().getStringExtra("profile_pic"));
        group.setOwner(getIntent().getStringExtra("ownerId"));
        show(group, getIntent().getBooleanExtra("hasJoined", getIntent().getStringExtra("userScope") != null));

        binding.recyclerViewMmembers.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewMmembers.setAdapter(membersAdapter);
        binding.adView.loadAd(new AdRequest.Builder().build());
        setupMenu();
        refreshGroup();
    }

    /** Shows the group; a member also gets its members. */
    private void show(Group shown, boolean member) {
        binding.setGroup(shown);
        binding.setType(typeText(shown.getGroupType()));
        boolean wasMember = Boolean.TRUE.equals(binding.getIsMember());
        binding.setIsMember(member);
        if (member && !wasMember) {
            reloadMembers();
        }
    }

    /** Asks the chat for the group's current data and the user's membership. */
    private void refreshGroup() {
        binding.setLoading(true);
        BeldeTro.getGroup(group.getGuid(), new BeldeTro.CallbackListener<Group>() {
            @Override
            public void onSuccess(Group fresh) {
                binding.setLoading(false);
                group = fresh;
                show(fresh, fresh.isJoined() || Boolean.TRUE.equals(binding.getIsMember()));
                setupMenu();
            }

            @Override
            public void onError(BeldeTroException e) {
                binding.setLoading(false);
                Timber.e(e);
            }
        });
    }

    private void setupMenu() {
        binding.btnMenu.setShareListener(v -> ChatUtil.shareOut(group, this));
        binding.btnMenu.setReportListener(v -> report(group));
        if (Boolean.TRUE.equals(binding.getIsMember())) {
            if (ChatUtil.isLoggedInUser(group.getOwner())) {
                binding.btnMenu.setRemListener(v -> deleteGroup(group.getGuid()));
            } else {
                binding.btnMenu.setRemListener(v -> leaveGroup(group.getGuid()));
            }
        }
        // The owner and admins edit the group (the server refuses anyone else).
        boolean admin = ChatUtil.isLoggedInUser(group.getOwner()) || "admin".equals(group.getScope());
        binding.btnMenu.setEditListener(admin && Boolean.TRUE.equals(binding.getIsMember()) ? v -> edit() : null);
    }

    /** Opens EditGroupActivity with the group's extras (the keys it reads and answers). */
    private void edit() {
        Intent intent = new Intent(this, EditGroupActivity.class);
        intent.putExtra("full_name", group.getName());
        intent.putExtra("description", group.getDescription());
        intent.putExtra("profile_pic", group.getIcon());
        intent.putExtra("ownerId", group.getOwner());
        intent.putExtra("guid", group.getGuid());
        intent.putExtra("group_type", group.getGroupType());
        startActivityForResult(intent, REQUEST_EDIT);
    }

    /**
     * An edit shows the saved group and is answered to the caller (ChatActivity keeps the extras
     * for its next preview).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            group.setName(data.getStringExtra("full_name"));
            group.setDescription(data.getStringExtra("description"));
            group.setIcon(data.getStringExtra("profile_pic"));
            show(group, true);
            setResult(RESULT_OK, data);
        }
    }

    /** Starts the member list again from its first page, with the current search text. */
    private void reloadMembers() {
        requestFilter = binding.getFilter() == null ? "" : binding.getFilter().trim();
        GroupMembersRequest.GroupMembersRequestBuilder builder =
                new GroupMembersRequest.GroupMembersRequestBuilder(group.getGuid()).setLimit(MEMBERS_LIMIT);
        if (!requestFilter.isEmpty()) {
            builder.setSearchKeyword(requestFilter);
        }
        membersRequest = builder.build();
        membersAdapter.members.clear();
        membersAdapter.notifyDataSetChanged();
        binding.setMemberCount(0);
        fetchMembers();
    }

    private void fetchMembers() {
        final GroupMembersRequest request = membersRequest;
        binding.setLoadingMembers(true);
        request.fetchNext(new BeldeTro.CallbackListener<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> page) {
                if (request != membersRequest) {
                    return;
                }
                binding.setLoadingMembers(false);
                membersAdapter.members.addAll(page);
                membersAdapter.notifyDataSetChanged();
                binding.setMemberCount(membersAdapter.members.size());
                binding.setMoreMembers(page.size() >= MEMBERS_LIMIT);
            }

            @Override
            public void onError(BeldeTroException e) {
                if (request != membersRequest) {
                    return;
                }
                binding.setLoadingMembers(false);
                binding.setMoreMembers(false);
                showErrorOccurred(ErrorUtil.convertErrorCometMessage(e), null);
            }
        });
    }

    @Override
    protected void onPause() {
        binding.adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.adView.resume();
    }

    @Override
    protected void onDestroy() {
        binding.adView.destroy();
        super.onDestroy();
    }

    /** The group type's label, as the group list shows it (ViewUtil.groupType). */
    private String typeText(String groupType) {
        if ("private".equals(groupType)) {
            return getString(R.string.group_type_private);
        }
        if ("password".equals(groupType)) {
            return getString(R.string.group_type_password);
        }
        return getString(R.string.group_type_public);
    }

    /** What the layout's clicks call and what it shows through methods. */
    public class Handler extends BaseActivity.BaseHandler {

        /** Opens the group's chat. */
        public void messaje() {
            ChatUtil.gotoGroup(group, PreviewGroupActivity.this, null);
        }

        /** Joins the group; a password group first asks for its password. */
        public void join() {
            if ("password".equals(group.getGroupType())) {
                askPassJoinGroup(group);
            } else {
                joinGroup(group, null);
            }
        }

        /** The next page of members, or the first one of a new search. */
        public void loadMoreMembers() {
            String filter = binding.getFilter() == null ? "" : binding.getFilter().trim();
            if (membersRequest == null || !filter.equals(requestFilter)) {
                reloadMembers();
            } else if (!Boolean.TRUE.equals(binding.getLoadingMembers())) {
                fetchMembers();
            }
        }

        public void clearSearch() {
            binding.setFilter("");
            reloadMembers();
        }

        /** Up to two initials of the group name, shown when it has no picture. */
        public String initials(String groupName) {
            return groupName == null || groupName.trim().isEmpty() ? "" : Avatar.initials(groupName);
        }

        public String count(int memberCount) {
            return memberCount == 1 ? "1 miembro" : memberCount + " miembros";
        }
    }

    /** Member rows: avatar (initials) and name, with the role of admins and moderators. */
    private class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<GroupMember> members = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int padding = dp(8);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new Avatar(parent.getContext()), new LinearLayout.LayoutParams(dp(40), dp(40)));
            TextView name = new TextView(parent.getContext());
            name.setPadding(padding * 2, 0, 0, 0);
            row.addView(name);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GroupMember member = members.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            Avatar avatar = (Avatar) row.getChildAt(0);
            if (member.getAvatar() != null && !member.getAvatar().isEmpty()) {
                avatar.setAvatar(member.getAvatar());
            } else {
                avatar.setInitials(member.getName());
            }
            String scope = member.getScope();
            boolean special = scope != null && !scope.equals("participant");
            ((TextView) row.getChildAt(1)).setText(special ? member.getName() + " (" + scope + ")" : member.getName());
            row.setOnClickListener(v -> {
                if (!ChatUtil.isLoggedInUser(member)) {
                    BaseActivity.viewProfile(member.getUid(), false, PreviewGroupActivity.this);
                }
            });
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        private int dp(int value) {
            return ViewUtil.dpToPx(PreviewGroupActivity.this, value);
        }
    }
}
