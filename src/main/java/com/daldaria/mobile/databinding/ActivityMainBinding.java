/*
 * Declares the abstract binding for the activity_main layout. It keeps final references to four
 * icon images, a navigation bar and a pager, and holds two bindable variables whose setters a
 * concrete subclass must supply. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding with the activity_main layout id; when no component is given, they use
 * the default binding component.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icChat;
    @NonNull
    public final android.widget.ImageView icGift;
    @NonNull
    public final android.widget.ImageView icProfile;
    @NonNull
    public final android.widget.ImageView icSearch;
    @NonNull
    public final android.widget.LinearLayout navigation;
    @NonNull
    public final com.daldaria.mobile.widget.UnSwipeViewPager pager;
    // variables
    @Bindable
    protected int mCurrent;
    /**
     * Stays null until setHandler is called; getHandler returns it as stored.
     */
    @Bindable
    protected com.daldaria.mobile.activity.MainActivity.MainActivityHandler mHandler;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icChat
        , android.widget.ImageView icGift
        , android.widget.ImageView icProfile
        , android.widget.ImageView icSearch
        , android.widget.LinearLayout navigation
        , com.daldaria.mobile.widget.UnSwipeViewPager pager
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.icChat = icChat;
        this.icGift = icGift;
        this.icProfile = icProfile;
        this.icSearch = icSearch;
        this.navigation = navigation;
        this.pager = pager;
    }
    /**
     * Left abstract so the concrete binding can mark its dirty state and request a rebind;
     * getCurrent just returns the stored field.
     */
    public abstract void setCurrent(int Current);
    public int getCurrent() {
        return mCurrent;
    }
    public abstract void setHandler(@Nullable com.daldaria.mobile.activity.MainActivity.MainActivityHandler Handler);
    @Nullable
    public com.daldaria.mobile.activity.MainActivity.MainActivityHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default one; the deprecated
        // overloads take it explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must attach the returned
        // root itself.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches to an already inflated view, using the activity_main layout id to pick the
        // binding.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
