/*
 * Exposes the liked row's avatar, message button, container, progress bar and selection button,
 * plus the bound LikedMe and static factories for R.layout.item_liked. The subclass hands the five
 * views to the constructor and implements setLikedMe; getLikedMe returns the stored field, null
 * until set.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.models.LikedMe;

/**
 * Binding for R.layout.item_liked: one person who liked the user, with avatar, progress, message
 * button and selection mark, and the bound liked-me entry.
 */
public abstract class ItemLikedBinding extends ViewDataBinding {
    /**
     * All five view fields are set once in the constructor from the subclass's binding slots and
     * are final.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageButton btnMessaje;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageButton selected;

    /**
     * Marked bindable so the subclass setter can announce changes through notifyPropertyChanged.
     */
    @Bindable
    protected LikedMe mLikedMe;

    /**
     * The five views must be passed in this parameter order, since each is assigned to the field
     * of the same position.
     */
    protected ItemLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar,
        ImageButton btnMessaje,
        LinearLayout container,
        ProgressBar progress,
        ImageButton selected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.btnMessaje = btnMessaje;
        this.container = container;
        this.progress = progress;
        this.selected = selected;
    }

    /**
     * How storing the entry affects the views is left to the subclass.
     */
    public abstract void setLikedMe(@Nullable LikedMe likedMe);

    @Nullable
    public LikedMe getLikedMe() {
        return mLikedMe;
    }

    @NonNull
    public static ItemLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Under LayoutInflater rules, root may be null and attachToRoot decides whether the new
        // view is added to it.
        return ViewDataBinding.<ItemLikedBinding>inflateInternal(inflater, R.layout.item_liked, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLikedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.<ItemLikedBinding>inflateInternal(inflater, R.layout.item_liked, null, false, component);
    }

    @NonNull
    public static ItemLikedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLikedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_liked, the layout id passed to bind.
        return (ItemLikedBinding)bind(component, view, R.layout.item_liked);
    }
}
