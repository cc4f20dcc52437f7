/*
 * Holds the views of the place-search screen and the handler that its clicks reach, and offers
 * static entry points that inflate or bind that layout. Each entry point without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_find_location, so every path ends
 * in the same layout id. The view fields are final and are set once by the constructor. Only the
 * handler changes later, through the abstract setHandler.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.FindLocationFragment;

/**
 * Binding for R.layout.fragment_find_location: the search field and result of a place search, its
 * accept, cancel and search buttons, and the handler.
 */
public abstract class FragmentFindLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final TextView textResult;

    @NonNull
    public final EditText textSearch;

    /**
     * Null until setHandler stores a value, and getHandler returns it as it is.
     */
    @Bindable
    protected FindLocationFragment.FindLocationHandler mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass watches and goes straight
     * to ViewDataBinding. The view arguments arrive already cast from the subclass's mapped
     * bindings array.
     */
    protected FragmentFindLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAccept,
        Button btnCancel,
        ImageButton btnSearch,
        TextView textResult,
        EditText textSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.btnSearch = btnSearch;
        this.textResult = textResult;
        this.textSearch = textSearch;
    }

    public abstract void setHandler(@Nullable FindLocationFragment.FindLocationHandler handler);

    @Nullable
    public FindLocationFragment.FindLocationHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentFindLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true the inflated root is added
        // to root, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFindLocationBinding>inflateInternal(inflater, R.layout.fragment_find_location, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFindLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to add the returned root view
        // itself.
        return ViewDataBinding.<FragmentFindLocationBinding>inflateInternal(inflater, R.layout.fragment_find_location, null, false, component);
    }

    @NonNull
    public static FragmentFindLocationBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFindLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here is what the cast to FragmentFindLocationBinding depends on.
        return (FragmentFindLocationBinding)bind(component, view, R.layout.fragment_find_location);
    }
}
