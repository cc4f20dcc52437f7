/*
 * Abstract binding for the item_search_photo_gallery layout. It exposes two views, the photo
 * ImageView and a ProgressBar, and declares no bindable variables, so callers load the image and
 * toggle the progress on these fields themselves. Instances come from the static inflate and bind
 * methods. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads, which use R.layout.item_search_photo_gallery.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

/**
 * Binding for R.layout.item_search_photo_gallery: one photo of a profile gallery with its
 * progress.
 */
public abstract class ItemSearchPhotoGalleryBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor from the view the implementation maps. It holds the
     * image itself, not its source.
     */
    @NonNull
    public final ImageView avatar;

    /**
     * The progress view beside the photo. The binding never changes its visibility, so the caller
     * decides when it shows.
     */
    @NonNull
    public final ProgressBar progress;

    protected ItemSearchPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar,
        ProgressBar progress) {
        // _localFieldCount is the number of observables the implementation tracks. The two views
        // are fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.progress = progress;
    }

    @NonNull
    public static ItemSearchPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSearchPhotoGalleryBinding>inflateInternal(inflater, R.layout.item_search_photo_gallery, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemSearchPhotoGalleryBinding>inflateInternal(inflater, R.layout.item_search_photo_gallery, null, false, component);
    }

    @NonNull
    public static ItemSearchPhotoGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchPhotoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // item_search_photo_gallery.
        return (ItemSearchPhotoGalleryBinding)bind(component, view, R.layout.item_search_photo_gallery);
    }
}
