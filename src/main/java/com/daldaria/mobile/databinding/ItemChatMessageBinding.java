/*
 * Offers static factories that inflate R.layout.item_chat_message, or attach to an already
 * inflated view, and return the binding typed as this class. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding
 * with the layout id.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

/**
 * Binding for R.layout.item_chat_message: the layout has no bound views or variables.
 */
public abstract class ItemChatMessageBinding extends ViewDataBinding {
    /**
     * The field count goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected ItemChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Under LayoutInflater rules, root may be null and attachToRoot decides whether the new
        // view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.<ItemChatMessageBinding>inflateInternal(inflater, R.layout.item_chat_message, null, false, component);
    }

    @NonNull
    public static ItemChatMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_chat_message, the layout id
        // passed to bind.
        return (ItemChatMessageBinding)bind(component, view, R.layout.item_chat_message);
    }
}
