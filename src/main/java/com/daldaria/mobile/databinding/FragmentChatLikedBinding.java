/*
 * Declares the liked tab's view field and bindable state, with static factories that inflate or
 * bind R.layout.fragment_chat_liked. Subclasses implement the setters, and each getter returns the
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
import com.daldaria.mobile.widget.LikedMeView;

public abstract class FragmentChatLikedBinding extends ViewDataBinding {
    @NonNull
    public final LikedMeView likedMeView;
    /**
     * Protected so subclass setters assign them directly and the getters read them back unchanged.
     */
    @Bindable
    protected boolean mLikedMeFirstLoad;

    @Bindable
    protected boolean mEmptyLikedMe;

    @Bindable
    protected int mRecentLikedMes;

    @Bindable
    protected ChatFragment.ChatHandler mHandler;

    /**
     * _localFieldCount sets how many observable slots the base class tracks; likedMeView comes
     * from the subclass's mapped bindings array.
     */
    protected FragmentChatLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LikedMeView likedMeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likedMeView = likedMeView;
    }

    /**
     * Each abstract setter is implemented by the subclass; the paired getter returns the field
     * with no side effect.
     */
    public abstract void setLikedMeFirstLoad(boolean likedMeFirstLoad);

    public boolean getLikedMeFirstLoad() {
        return this.mLikedMeFirstLoad;
    }

    public abstract void setEmptyLikedMe(boolean emptyLikedMe);

    public boolean getEmptyLikedMe() {
        return this.mEmptyLikedMe;
    }

    public abstract void setRecentLikedMes(int recentLikedMes);

    public int getRecentLikedMes() {
        return this.mRecentLikedMes;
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
    public static FragmentChatLikedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatLikedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_liked, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentChatLikedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatLikedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_chat_liked, null, false, component);
    }

    /**
     * Takes a view already inflated from this layout; the cast assumes the returned binding
     * belongs to it.
     */
    @NonNull
    public static FragmentChatLikedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatLikedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatLikedBinding)bind(component, view, R.layout.fragment_chat_liked);
    }
}
