/*
 * Declares the groups tab's view fields and bindable state, plus static factories that inflate or
 * bind R.layout.fragment_chat_groups. Subclasses supply the setters, and the getters only return
 * the protected fields those setters write. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() and ends in inflateInternal or bind.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ChatFragment;

public abstract class FragmentChatGroupsBinding extends ViewDataBinding {
    @NonNull
    public final com.daldaria.mobile.widget.CircularImageView avGroup;
    @NonNull
    public final View dialogDivider;
    @NonNull
    public final com.daldaria.mobile.widget.ConversationList list;
    @NonNull
    public final TextView txtJoinOrCreateSubtitle;
    @NonNull
    public final TextView txtJoinOrCreateTitle;
    /**
     * Protected so the subclass setters assign them directly; the getters below read them back
     * unchanged.
     */
    @Bindable
    protected boolean mEmptyGroups;

    @Bindable
    protected int mRecentGroups;

    @Bindable
    protected ChatFragment.ChatHandler mHandler;

    /**
     * _localFieldCount tells the base class how many observable slots to track. The view arguments
     * come from the subclass's mapped bindings array and are stored as final fields.
     */
    protected FragmentChatGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.daldaria.mobile.widget.CircularImageView avGroup, View dialogDivider,
        com.daldaria.mobile.widget.ConversationList list, TextView txtJoinOrCreateSubtitle,
        TextView txtJoinOrCreateTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avGroup = avGroup;
        this.dialogDivider = dialogDivider;
        this.list = list;
        this.txtJoinOrCreateSubtitle = txtJoinOrCreateSubtitle;
        this.txtJoinOrCreateTitle = txtJoinOrCreateTitle;
    }

    /**
     * Implemented by the subclass, which stores the value; the paired getter returns the field
     * with no side effect.
     */
    public abstract void setEmptyGroups(boolean emptyGroups);

    public boolean getEmptyGroups() {
        return this.mEmptyGroups;
    }

    public abstract void setRecentGroups(int recentGroups);

    public int getRecentGroups() {
        return this.mRecentGroups;
    }

    public abstract void setHandler(ChatFragment.ChatHandler handler);

    public ChatFragment.ChatHandler getHandler() {
        return this.mHandler;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_groups, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_groups, null, false, component);
    }

    /**
     * Takes a view already inflated from this layout; the cast assumes the binding returned
     * belongs to R.layout.fragment_chat_groups.
     */
    @NonNull
    public static FragmentChatGroupsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatGroupsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatGroupsBinding)bind(component, view, R.layout.fragment_chat_groups);
    }
}
