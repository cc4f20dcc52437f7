/*
 * Exposes the gift row's button and logo, the bound Gift and an int list position, plus static
 * factories for R.layout.item_gift. Both setters are abstract and left to the subclass; the
 * getters return the stored values, null for the gift and 0 for the position until set.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.models.Gift;

/**
 * Binding for R.layout.item_gift: one gift with its logo and button, the bound gift and its list
 * position.
 */
public abstract class ItemGiftBinding extends ViewDataBinding {
    /**
     * Both views are supplied by the subclass constructor from its binding slots and never
     * reassigned.
     */
    @NonNull
    public final Button giftBtn;

    @NonNull
    public final ImageView giftLogo;

    @Bindable
    protected Gift mGift;

    /**
     * An int, so it reads 0 before any setPosition call.
     */
    @Bindable
    protected int mPosition;

    protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button giftBtn,
        ImageView giftLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftBtn = giftBtn;
        this.giftLogo = giftLogo;
    }

    public abstract void setGift(@Nullable Gift gift);

    @Nullable
    public Gift getGift() {
        return mGift;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
    }

    @NonNull
    public static ItemGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_gift, the layout id passed to bind.
        return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
    }
}
