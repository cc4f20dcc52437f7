/*
 * Exposes the gallery cell's image view and progress bar with the bound Image, plus static
 * factories for R.layout.item_image. setImage is abstract; getImage returns the stored field, null
 * until set.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.models.Image;

/**
 * Binding for R.layout.item_image: one picture of a gallery with its progress, and the bound
 * image.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor from binding slot 1 and never reassigned.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Supplied from binding slot 2 and never reassigned.
     */
    @NonNull
    public final ProgressBar progress;

    @Bindable
    protected Image mImage;

    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progress = progress;
    }

    /**
     * How storing an image affects the views is left to the subclass.
     */
    public abstract void setImage(@Nullable Image image);

    @Nullable
    public Image getImage() {
        return mImage;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_image, the layout id passed to bind.
        return (ItemImageBinding)bind(component, view, R.layout.item_image);
    }
}
