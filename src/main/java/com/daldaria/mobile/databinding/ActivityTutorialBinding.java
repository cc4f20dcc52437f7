/*
 * Declares the abstract binding for the tutorial layout. It holds the next TextView and the
 * ViewPager, which a subclass constructor hands in, plus the handler and position variables whose
 * setters subclasses must implement. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using the default component when the caller gives none.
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
import androidx.viewpager.widget.ViewPager;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.TutorialActivity;

/**
 * Binding for R.layout.activity_tutorial: the page pager and the next button, with the handler and
 * the current 1-based page position.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {
    @NonNull
    public final TextView next;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected TutorialActivity.TutorialActivityHandler mHandler;

    @Bindable
    protected int mPosition;

    /**
     * Subclasses pass in views they have already located. _localFieldCount tells the base class
     * how many observable fields it must track.
     */
    protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView next,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.next = next;
        this.viewPager = viewPager;
    }

    /**
     * Left abstract so the implementation can set its own dirty bit and request a rebind.
     * getHandler only reads the field.
     */
    public abstract void setHandler(@Nullable TutorialActivity.TutorialActivityHandler handler);

    @Nullable
    public TutorialActivity.TutorialActivityHandler getHandler() {
        return mHandler;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. When attachToRoot is true, the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is created detached and no parent
        // supplies its layout params.
        return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for this view and layout; the cast narrows
        // the result to this type.
        return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
    }
}
