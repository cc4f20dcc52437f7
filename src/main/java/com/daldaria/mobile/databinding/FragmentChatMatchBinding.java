/*
 * Declares the match tab's view field and bindable state, with static factories that inflate or
 * bind R.layout.fragment_chat_match. Setters are left to subclasses, and each getter returns the
 * protected field its setter writes. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ChatFragment;
import com.daldaria.mobile.widget.MatchsView;

public abstract class FragmentChatMatchBinding extends ViewDataBinding {
    @NonNull
    public final MatchsView matchView;
    /**
     * Protected so subclass setters assign them directly and the getters read them back unchanged.
     */
    @Bindable
    protected boolean mMatchFirstLoad;

    @Bindable
    protected boolean mEmptyMatches;

    @Bindable
    protected int mRecentMatches;

    @Bindable
    protected ChatFragment.ChatHandler mHandler;

    /**
     * _localFieldCount sets how many observable slots the base class tracks; matchView is kept as
     * a final field.
     */
    protected FragmentChatMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MatchsView matchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchView = matchView;
    }

    /**
     * Each abstract setter is implemented by the subclass; the paired getter returns the field
     * with no side effect.
     */
    public abstract void setMatchFirstLoad(boolean matchFirstLoad);

    public boolean getMatchFirstLoad() {
        return this.mMatchFirstLoad;
    }

    public abstract void setEmptyMatches(boolean emptyMatches);

    public boolean getEmptyMatches() {
        return this.mEmptyMatches;
    }

    public abstract void setRecentMatches(int recentMatches);

    public int getRecentMatches() {
        return this.mRecentMatches;
    }

    public abstract void setHandler(ChatFragment.ChatHandler handler);

    public ChatFragment.ChatHandler getHandler() {
        return this.mHandler;
    }

    /**
     * With attachToRoot true, the layout is added to root; otherwise root, if given, only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentChatMatchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatMatchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_match, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentChatMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatMatchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_match, null, false, component);
    }

    /**
     * Takes a view already inflated from this layout; the cast assumes the returned binding
     * belongs to R.layout.fragment_chat_match.
     */
    @NonNull
    public static FragmentChatMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatMatchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatMatchBinding)bind(component, view, R.layout.fragment_chat_match);
    }
}
