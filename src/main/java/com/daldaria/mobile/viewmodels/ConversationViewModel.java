package com.daldaria.mobile.viewmodels;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.models.AppEntity;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ConversationListRowBinding;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.widget.ConversationList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the rows of a ConversationList, newest activity first: owns its adapter (each row tagged
 * with its conversation under R.string.conversation) and applies the list's changes. A search
 * filter shows only the conversations whose name contains it. Each change runs its done callback
 * afterwards (callers publish the new list or unread total there).
 */
public class ConversationViewModel {

    private final Context context;
    private final List<Conversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private String filter = "";
    /** Set when the list starts again from the first page, whose arrival then replaces the rows. */
    private boolean reload;

    public ConversationViewModel(Context context, ConversationList conversationList) {
        this.context = context;
        if (conversationList.getLayoutManager() == null) {
            conversationList.setLayoutManager(new LinearLayoutManager(context));
        }
        conversationList.setAdapter(adapter);
    }

    /**
     * Adds a page of conversations: new ones at the end, known ones replaced in place. The first
     * page after {@link #reload()} replaces all rows, so a conversation the server no longer
     * lists (a group left or deleted from another screen) goes.
     */
    public void setConversationList(List<Conversation> list, Runnable done) {
        if (list != null) {
            if (reload) {
                reload = false;
                conversations.clear();
            }
            for (Conversation conversation : list) {
                int index = indexOf(conversation.getConversationId());
                if (index >= 0) {
                    conversations.set(index, conversation);
                } else {
                    conversations.add(conversation);
                }
            }
        }
        changed(done);
    }

    /**
     * Puts the conversation first, replacing its earlier version, unless its message is older than
     * the row's last one (the SDK can deliver an older message after a newer one): the row stays.
     * A message without a server id (a push's) counts as the newest.
     */
    public void update(Conversation conversation, Runnable done) {
        int index = indexOf(conversation.getConversationId());
        if (index >= 0) {
            BaseMessage shown = conversations.get(index).getLastMessage();
            BaseMessage arrived = conversation.getLastMessage();
            if (shown != null && arrived != null && arrived.getId() > 0 && arrived.getId() < shown.getId()) {
                changed(done);
                return;
            }
            conversations.remove(index);
        }
        conversations.add(0, conversation);
        changed(done);
    }

    public void resetUnreadMessageCount(String conversationId, Runnable done) {
        int index = indexOf(conversationId);
        if (index >= 0) {
            conversations.get(index).setUnreadMessageCount(0);
        }
        changed(done);
    }

    /** Puts the conversation first with its new last message, keeping its unread count. */
    public void updateLastMessage(Conversation conversation, Runnable done) {
        int index = indexOf(conversation.getConversationId());
        if (index >= 0) {
            conversation.setUnreadMessageCount(conversations.remove(index).getUnreadMessageCount());
        }
        conversations.add(0, conversation);
        changed(done);
    }

    public void remove(Conversation conversation, Runnable done) {
        remove(conversation.getConversationId(), done);
    }

    public void remove(String conversationId, Runnable done) {
        int index = indexOf(conversationId);
        if (index >= 0) {
            conversations.remove(index);
        }
        changed(done);
    }

    /** Removes the conversations with that user uid or group guid. */
    public void removeByWithId(String withId, Runnable done) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            if (withId != null && withId.equals(withId(conversations.get(i).getConversationWith()))) {
                conversations.remove(i);
            }
        }
        changed(done);
    }

    /** Shows only the conversations whose name contains filter (all for an empty one). */
    public void searchConversation(String filter) {
        this.filter = filter == null ? "" : filter.trim().toLowerCase(Locale.getDefault());
        adapter.notifyDataSetChanged();
    }

    public void setDeliveredReceipts(MessageReceipt receipt) {
        BaseMessage message = lastMessageOf(receipt);
        if (message != null && message.getDeliveredAt() == 0) {
            message.setDeliveredAt(receipt.getDeliveredAt() > 0 ? receipt.getDeliveredAt() : receipt.getTimestamp());
            adapter.notifyDataSetChanged();
        }
    }

    public void setReadReceipts(MessageReceipt receipt) {
        BaseMessage message = lastMessageOf(receipt);
        if (message != null && message.getReadAt() == 0) {
            message.setReadAt(receipt.getReadAt() > 0 ? receipt.getReadAt() : receipt.getTimestamp());
            adapter.notifyDataSetChanged();
        }
    }

    /** The list starts again from the first page (see setConversationList). */
    public void reload() {
        reload = true;
    }

    public void clear() {
        conversations.clear();
        adapter.notifyDataSetChanged();
    }

    public int size() {
        return conversations.size();
    }

    public List<Conversation> getList() {
        return new ArrayList<>(conversations);
    }

    /** The private conversation with the user of that id, or null. */
    public Conversation getByWith(int id) {
        String uid = String.valueOf(id);
        for (Conversation conversation : conversations) {
            if (conversation.getConversationWith() instanceof User && uid.equals(withId(conversation.getConversationWith()))) {
                return conversation;
            }
        }
        return null;
    }

    /** Unread messages of all conversations. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (Conversation conversation : conversations) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    /** Redraws the rows after a presence change of user (rows read the user objects they hold). */
    public void updateUserState(User user) {
        adapter.notifyDataSetChanged();
    }

    private void changed(Runnable done) {
        adapter.notifyDataSetChanged();
        if (done != null) {
            done.run();
        }
    }

    private int indexOf(String conversationId) {
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).getConversationId() != null && conversations.get(i).getConversationId().equals(conversationId)) {
                return i;
            }
        }
        return -1;
    }

    /** The last message of the private conversation a receipt is about, if it is that message. */
    private BaseMessage lastMessageOf(MessageReceipt receipt) {
        for (Conversation conversation : conversations) {
            BaseMessage last = conversation.getLastMessage();
            if (last != null && last.getId() == receipt.getMessageId()) {
                return last;
            }
        }
        return null;
    }

    private static String withId(AppEntity with) {
        if (with instanceof User) {
            return ((User) with).getUid();
        }
        return with instanceof Group ? ((Group) with).getGuid() : null;
    }

    private static String name(AppEntity with) {
        if (with instanceof User) {
            return ((User) with).getName();
        }
        return with instanceof Group ? ((Group) with).getName() : "";
    }

    /** The rows shown: all conversations, or those matching the search filter. */
    private List<Conversation> shown() {
        if (filter.isEmpty()) {
            return conversations;
        }
        List<Conversation> shown = new ArrayList<>();
        for (Conversation conversation : conversations) {
            String name = name(conversation.getConversationWith());
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(filter)) {
                shown.add(conversation);
            }
        }
        return shown;
    }

    /** One conversation_list_row per conversation: avatar, name, last message and its time. */
    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ConversationListRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Conversation conversation = shown().get(position);
            ConversationListRowBinding binding = holder.binding;
            binding.setConversation(conversation);
            binding.executePendingBindings();
            binding.getRoot().setTag(R.string.conversation, conversation);
            AppEntity with = conversation.getConversationWith();
            binding.txtUserName.setText(name(with));
            if (with instanceof Group) {
                binding.avUser.setAvatar((Group) with);
            } else if (with instanceof User && ((User) with).getAvatar() != null && !((User) with).getAvatar().isEmpty()) {
                binding.avUser.setAvatar(((User) with).getAvatar());
            } else {
                binding.avUser.setInitials(name(with));
            }
            BaseMessage last = conversation.getLastMessage();
            if (last == null) {
                binding.txtUserMessage.setText("");
                binding.messageTime.setText("");
                return;
            }
            binding.txtUserMessage.setText(ChatUtil.getMessageAsText(context, last, with instanceof Group));
            long millis = last.getSentAt() * 1000;
            binding.messageTime.setText(DateUtils.isToday(millis)
                    ? ChatUtil.getHeaderDate(millis) : ChatUtil.getDateHeaderFormatted(last.getSentAt(), context));
        }

        @Override
        public int getItemCount() {
            return shown().size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ConversationListRowBinding binding;

            Holder(ConversationListRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
