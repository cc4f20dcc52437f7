/*
 * Declares the binding for the chat list layout. It exposes that layout's list view and holds the
 * handler, first-load flag, empty flag and conversation list as bindable fields, which subclasses
 * fill through the abstract setters. The static inflate and bind methods create or attach an
 * instance for fragment_chat_chat, using the default binding component when none is given.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.Conversation;
import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ChatFragment;

public abstract class FragmentChatChatBinding extends ViewDataBinding {


    @NonNull
    public final com.daldaria.mobile.widget.ConversationList list;

    /**
     * The fields are protected so a concrete subclass can store values in its setters; each getter
     * returns the field as stored, null for the object fields until they are set.
     */
    @Bindable
    protected ChatFragment.ChatHandler mHandler;
    @Bindable
    protected boolean mChatFirstLoad;
    @Bindable
    protected boolean mEmptyChats;
    @Bindable
    protected ObservableList<Conversation> mConversationList;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks, forwarded unchanged
     * to ViewDataBinding.
     */
    protected FragmentChatChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.daldaria.mobile.widget.ConversationList list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    public abstract void setHandler(@Nullable ChatFragment.ChatHandler Handler);
    @Nullable
    public ChatFragment.ChatHandler getHandler() {
        return mHandler;
    }
    public abstract void setChatFirstLoad(boolean ChatFirstLoad);
    public boolean getChatFirstLoad() {
        return mChatFirstLoad;
    }
    public abstract void setEmptyChats(boolean EmptyChats);
    public boolean getEmptyChats() {
        return mEmptyChats;
    }
    public abstract void setConversationList(@Nullable ObservableList<Conversation> ConversationList);
    @Nullable
    public ObservableList<Conversation> getConversationList() {
        return mConversationList;
    }
    /**
     * Inflates the layout under root and attaches it only when attachToRoot is true.
     */
    @NonNull
    public static FragmentChatChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and returns its binding, cast to this type.
        return ViewDataBinding.<FragmentChatChatBinding>inflateInternal(inflater, R.layout.fragment_chat_chat, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent view, so the result is not attached anywhere.
     */
    @NonNull
    public static FragmentChatChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatChatBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentChatChatBinding>inflateInternal(inflater, R.layout.fragment_chat_chat, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentChatChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatChatBinding bind(@NonNull View view, Object component) {
        return (FragmentChatChatBinding)bind(component, view, R.layout.fragment_chat_chat);
    }
}
