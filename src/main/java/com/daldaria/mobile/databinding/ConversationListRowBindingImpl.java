/*
 * Concrete binding for the conversation row. It locates the row's views and keeps only the unread
 * badge in step with the conversation's unread count. setConversation stores the model, sets bit
 * 0x1 and schedules a rebind; executeBindings then pushes the count to the badge, using 0 when no
 * conversation is set. No binding here sets the avatar, name, message or time views.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class ConversationListRowBindingImpl extends ConversationListRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 2 to 7. The root at slot 0
        // and the badge at slot 1 come from binding tags, so mapBindings fills all 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conversationView, 2);
        sViewsWithIds.put(R.id.av_user, 3);
        sViewsWithIds.put(R.id.txt_user_name, 4);
        sViewsWithIds.put(R.id.txt_user_message, 5);
        sViewsWithIds.put(R.id.tvSeprator, 6);
        sViewsWithIds.put(R.id.messageTime, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ConversationListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConversationListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order; for
        // example, slot 1 goes to messageCount and slot 3 to avUser.
        super(bindingComponent, root, 0
            , (com.daldaria.mobile.widget.Avatar) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.daldaria.mobile.widget.BadgeCount) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and messageCount carry binding tags, so only those two are cleared.
        // setRootTag then marks the root with this binding.
        this.messageCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and lies inside mask 0x3, so the first pass sets the
                // badge even when no conversation is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id that setConversation reports to notifyPropertyChanged; any other id returns
        // false. A value of another type throws ClassCastException at the cast.
        if (19 == variableId) {
            setConversation((com.beldetro.pro.models.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversation(@Nullable com.beldetro.pro.models.Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // schedules a new rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beldetro.pro.models.Conversation conversation = mConversation;
        int conversationInt0 = 0;

        // Example: a conversation with 3 unread messages sets the badge to 3, while a null
        // conversation leaves conversationInt0 at 0, so the badge gets 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (conversation != null) {
                // read conversation.unreadMessageCount
                conversationInt0 = conversation.getUnreadMessageCount();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.messageCount.setCount(conversationInt0);
        }
    }
    // dirty flags: 0x1 conversation, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
