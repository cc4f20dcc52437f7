/*
 * Holds the image pager, its back, forward and close buttons, and three bound values: the handler
 * and the flags first and last. The getters return the stored fields. The abstract setters leave
 * storing the value and updating views to a subclass. The static inflate and bind methods all
 * resolve to R.layout.fragment_image_viewer, and use DataBindingUtil.getDefaultComponent() where
 * no component is given.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.widget.ImageViewPager;

/**
 * Binding for R.layout.fragment_image_viewer: the picture pager with its back, forward and close
 * buttons, the handler and whether the first or last picture shows.
 */
public abstract class FragmentImageViewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnForward;

    @NonNull
    public final ImageViewPager viewPager;

    /**
     * Null until a subclass's setHandler stores one.
     */
    @Bindable
    protected ImageViewerFragment.ImageViewerHandler mHandler;

    /**
     * Both flags start false and are stored independently, so the type itself does not stop both
     * being true at once.
     */
    @Bindable
    protected boolean mFirst;

    @Bindable
    protected boolean mLast;

    /**
     * The pager and the buttons are stored once in final fields, and _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected FragmentImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnBack,
        ImageButton btnClose,
        ImageButton btnForward,
        ImageViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnForward = btnForward;
        this.viewPager = viewPager;
    }

    public abstract void setHandler(@Nullable ImageViewerFragment.ImageViewerHandler handler);

    @Nullable
    public ImageViewerFragment.ImageViewerHandler getHandler() {
        return mHandler;
    }

    /**
     * Abstract, so whether a new value is stored or marks the views for refresh depends on the
     * subclass.
     */
    public abstract void setFirst(boolean first);

    public boolean getFirst() {
        return mFirst;
    }

    public abstract void setLast(boolean last);

    public boolean getLast() {
        // Returns the stored flag as it is, with no check against the pager's position.
        return mLast;
    }

    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component to the deprecated overload, which names the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to attach the returned root
        // view.
        return ViewDataBinding.<FragmentImageViewerBinding>inflateInternal(inflater, R.layout.fragment_image_viewer, null, false, component);
    }

    @NonNull
    public static FragmentImageViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (FragmentImageViewerBinding)bind(component, view, R.layout.fragment_image_viewer);
    }
}
