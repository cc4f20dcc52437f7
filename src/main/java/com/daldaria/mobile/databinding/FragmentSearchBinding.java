/*
 * Declares the binding type for the search layout: it holds final references to that layout's
 * views and a set of bindable state fields (profile, handler, and the loading, connection-error,
 * no-more-profiles and incomplete-profile flags). Plain getters read those fields, while every
 * setter is abstract, so a concrete subclass decides how a new value reaches the views. The static
 * inflate and bind methods create instances, either by inflating R.layout.fragment_search or by
 * attaching to a view already inflated from it.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.SearchFragment;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.widget.MenuButton;
import com.daldaria.mobile.widget.UnSwipeViewPager;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView animDislike;

    @NonNull
    public final ImageView animLike;

    @NonNull
    public final Button btnChat;

    @NonNull
    public final ImageButton btnDislike;

    @NonNull
    public final ImageButton btnLike;

    @NonNull
    public final ImageView btnLikedMe;

    @NonNull
    public final MenuButton btnMenu;

    @NonNull
    public final ImageButton btnMessaje;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ImageButton btnUndo;

    @NonNull
    public final ImageView btnViewMore;

    @NonNull
    public final ImageButton btnViewPictures;

    @NonNull
    public final RelativeLayout buttonPanel;

    @NonNull
    public final TextView description;

    @NonNull
    public final RelativeLayout layLikedMe;

    @NonNull
    public final RelativeLayout llDislike;

    @NonNull
    public final RelativeLayout llDislikeq;

    @NonNull
    public final RelativeLayout llLike;

    @NonNull
    public final TextView loadingMessaje;

    @NonNull
    public final LinearLayout profileData;

    @NonNull
    public final TextView txtLikedMe;

    @NonNull
    public final UnSwipeViewPager viewPager;

    @Bindable
    protected boolean mConnectionError;

    @Bindable
    protected SearchFragment.SearchHandler mHandler;

    @Bindable
    protected boolean mLoading;

    @Bindable
    protected boolean mNoMoreProfiles;

    @Bindable
    protected boolean mNoProfileComplete;

    @Bindable
    protected User mProfile;

    /**
     * The caller supplies each view already looked up from the root, so these final fields stay
     * fixed for the life of the binding; the binding component, root and local field count go to
     * the ViewDataBinding base.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView animDislike, ImageView animLike, Button btnChat, ImageButton btnDislike,
        ImageButton btnLike, ImageView btnLikedMe, MenuButton btnMenu, ImageButton btnMessaje,
        Button btnRetry, ImageButton btnUndo, ImageView btnViewMore, ImageButton btnViewPictures,
        RelativeLayout buttonPanel, TextView description, RelativeLayout layLikedMe,
        RelativeLayout llDislike, RelativeLayout llDislikeq, RelativeLayout llLike,
        TextView loadingMessaje, LinearLayout profileData, TextView txtLikedMe,
        UnSwipeViewPager viewPager) {
        // The base must be initialised before the view fields, and Java requires the super call to
        // come first anyway.
        super(_bindingComponent, _root, _localFieldCount);
        this.animDislike = animDislike;
        this.animLike = animLike;
        this.btnChat = btnChat;
        this.btnDislike = btnDislike;
        this.btnLike = btnLike;
        this.btnLikedMe = btnLikedMe;
        this.btnMenu = btnMenu;
        this.btnMessaje = btnMessaje;
        this.btnRetry = btnRetry;
        this.btnUndo = btnUndo;
        this.btnViewMore = btnViewMore;
        this.btnViewPictures = btnViewPictures;
        this.buttonPanel = buttonPanel;
        this.description = description;
        this.layLikedMe = layLikedMe;
        this.llDislike = llDislike;
        this.llDislikeq = llDislikeq;
        this.llLike = llLike;
        this.loadingMessaje = loadingMessaje;
        this.profileData = profileData;
        this.txtLikedMe = txtLikedMe;
        this.viewPager = viewPager;
    }

    public abstract void setConnectionError(boolean connectionError);

    /**
     * The getter does not check for null, so callers must handle a missing profile.
     */
    @Nullable
    public User getProfile() {
        return mProfile;
    }

    /**
     * Setting the handler is abstract, like every state setter here, so the view updates it
     * triggers are decided by the subclass.
     */
    public abstract void setHandler(@Nullable SearchFragment.SearchHandler handler);

    @Nullable
    public SearchFragment.SearchHandler getHandler() {
        return mHandler;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setNoMoreProfiles(boolean noMoreProfiles);

    public abstract void setNoProfileComplete(boolean noProfileComplete);

    /**
     * These getters return the last stored flag and do no work of their own.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public boolean getNoMoreProfiles() {
        return mNoMoreProfiles;
    }

    public boolean getNoProfileComplete() {
        return mNoProfileComplete;
    }

    public boolean getConnectionError() {
        return mConnectionError;
    }

    /**
     * Passing attachToRoot true adds the inflated layout to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, so this overload and the deprecated
        // four-argument one differ only in who picks the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed search layout and returns its binding, with the type
        // argument supplying the return type.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the root-taking overload but with no parent, so the result is not attached to
        // any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false means no parent layout parameters are applied; the
        // caller must add the returned root view to a parent itself.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    /**
     * Binds to a view that already exists rather than inflating one, again through the default
     * component.
     */
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from the search layout so that the base bind returns a binding this
        // cast accepts.
        return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
    }

    /**
     * Setting the profile is abstract as well, so the subclass controls how a new user, or null,
     * reaches the views.
     */
    public abstract void setProfile(@Nullable User profile);
}
