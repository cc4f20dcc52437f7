/*
 * Abstract binding for the item_match layout: it holds the four views found in it and the bindable
 * state, which is a Match plus owner, moderator and admin flags. The setters are abstract so that
 * the implementation can mark its dirty bits and request a rebind. The getters only return the
 * stored fields, which stay null or false until set. Instances come from the static inflate and
 * bind methods, which fall back to DataBindingUtil's default component and use
 * R.layout.item_match.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.models.Match;

/**
 * Binding for R.layout.item_match: one match with avatar, progress and selection mark in its
 * container, the bound match and the owner, moderator and admin flags of a group member row.
 */
public abstract class ItemMatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageButton selected;

    @Bindable
    protected Match mMatch;

    /**
     * The boolean flags default to false, so getIsOwner, getIsModerator and getIsAdmin report
     * false until their setters run.
     */
    @Bindable
    protected boolean mIsOwner;

    @Bindable
    protected boolean mIsModerator;

    @Bindable
    protected boolean mIsAdmin;

    protected ItemMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar,
        LinearLayout container,
        ProgressBar progress,
        ImageButton selected) {
        // The views are captured once here and stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.progress = progress;
        this.selected = selected;
    }

    /**
     * Implementations store the value in mMatch and schedule a rebind. getMatch returns only what
     * was last stored.
     */
    public abstract void setMatch(@Nullable Match match);

    @Nullable
    public Match getMatch() {
        return mMatch;
    }

    public abstract void setIsOwner(boolean isOwner);

    public boolean getIsOwner() {
        return mIsOwner;
    }

    public abstract void setIsModerator(boolean isModerator);

    public boolean getIsModerator() {
        return mIsModerator;
    }

    public abstract void setIsAdmin(boolean isAdmin);

    public boolean getIsAdmin() {
        return mIsAdmin;
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_match and returns the binding created for it,
        // cast to ItemMatchBinding.
        return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMatchBinding>inflateInternal(inflater, R.layout.item_match, null, false, component);
    }

    @NonNull
    public static ItemMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view was inflated from
        // item_match.
        return (ItemMatchBinding)bind(component, view, R.layout.item_match);
    }
}
