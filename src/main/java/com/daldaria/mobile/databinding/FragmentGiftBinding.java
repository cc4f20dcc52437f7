/*
 * Holds the views of the gift screen and three bound values: the handler and the two flags for the
 * empty and loading states. The getters return the stored fields. The setters are abstract, so
 * storing a value and refreshing the views happen in the subclass. The static inflate and bind
 * methods all resolve to R.layout.fragment_gift, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.GiftFragment;

/**
 * Binding for R.layout.fragment_gift: the invite text, the gift list in its pull-to-refresh, with
 * the handler and the empty and loading states.
 */
public abstract class FragmentGiftBinding extends ViewDataBinding {
    @NonNull
    public final TextView envAUnRe;

    @NonNull
    public final RecyclerView recyclerViewGifts;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @Bindable
    protected GiftFragment.GiftHandler mHandler;

    /**
     * Both flags start false until their setters run.
     */
    @Bindable
    protected boolean mEmptyGifts;

    @Bindable
    protected boolean mLoading;

    /**
     * The three views are stored once in final fields, and _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected FragmentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView envAUnRe,
        RecyclerView recyclerViewGifts,
        SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.envAUnRe = envAUnRe;
        this.recyclerViewGifts = recyclerViewGifts;
        this.refresh = refresh;
    }

    public abstract void setHandler(@Nullable GiftFragment.GiftHandler handler);

    @Nullable
    public GiftFragment.GiftHandler getHandler() {
        return mHandler;
    }

    public abstract void setEmptyGifts(boolean emptyGifts);

    /**
     * Returns the stored flag, not the visibility of any view.
     */
    public boolean getEmptyGifts() {
        return mEmptyGifts;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true the inflated root is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_gift and returns it wrapped in this binding
        // type.
        return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to attach the returned root
        // view.
        return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, null, false, component);
    }

    @NonNull
    public static FragmentGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of the gift layout instead of inflating one.
        return (FragmentGiftBinding)bind(component, view, R.layout.fragment_gift);
    }
}
