/*
 * Abstract binding for the item_report_button layout, whose root view is the single ToggleButton
 * exposed as btn. It declares no bindable variables, so callers set text and checked state on btn
 * directly. The static inflate and bind methods fall back to DataBindingUtil's default component
 * and delegate to the deprecated overloads, which use R.layout.item_report_button.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

/**
 * Binding for R.layout.item_report_button: one report reason as a toggle button.
 */
public abstract class ItemReportButtonBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor. The implementation passes slot 0, the root, so btn is
     * the whole item view.
     */
    @NonNull
    public final ToggleButton btn;

    protected ItemReportButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToggleButton btn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
    }

    @NonNull
    public static ItemReportButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the button is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemReportButtonBinding>inflateInternal(inflater, R.layout.item_report_button, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReportButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add btn's view to a
        // parent itself.
        return ViewDataBinding.<ItemReportButtonBinding>inflateInternal(inflater, R.layout.item_report_button, null, false, component);
    }

    @NonNull
    public static ItemReportButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReportButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // item_report_button.
        return (ItemReportButtonBinding)bind(component, view, R.layout.item_report_button);
    }
}
