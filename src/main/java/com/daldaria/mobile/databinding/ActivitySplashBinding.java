/*
 * Declares the splash layout binding's typed views and handler slot, plus the static ways to
 * obtain one. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_splash. Each uses the default binding component unless one is passed, and
 * returns the result as this type.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.SplashActivity;

/**
 * Binding for R.layout.activity_splash: the logo, the update panel (hidden until an update is
 * offered) and its two buttons, and the handler their clicks go to.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonLater;

    @NonNull
    public final Button buttonUpdate;

    @NonNull
    public final LinearLayout layUpdate;

    @NonNull
    public final ImageView logoHq;

    /**
     * Set only through the abstract setHandler and null until then, which is what getHandler
     * returns before that call.
     */
    @Bindable
    protected SplashActivity.SplashHandler mHandler;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonLater,
        Button buttonUpdate,
        LinearLayout layUpdate,
        ImageView logoHq) {
        // The view fields are final and set once here, so they keep pointing at the views found
        // when the layout was bound.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLater = buttonLater;
        this.buttonUpdate = buttonUpdate;
        this.layUpdate = layUpdate;
        this.logoHq = logoHq;
    }

    public abstract void setHandler(@Nullable SplashActivity.SplashHandler handler);

    @Nullable
    public SplashActivity.SplashHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller has to place the returned root in a view tree
        // itself.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * view must be the root of an activity_splash layout.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
