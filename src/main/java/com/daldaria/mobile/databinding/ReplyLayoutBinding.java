/*
 * Abstract binding for the reply box layout. The subclass constructor fills the container, the
 * image and the two text views, which are exposed as public final fields. The two @Bindable
 * strings are stored here by the subclass setters before being applied. The plain inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * inflateInternal or bind with R.layout.reply_layout and cast the result.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

/**
 * Binding for R.layout.reply_layout, the box above the chat input that quotes the message being
 * answered: its title, subtitle and image.
 */
public abstract class ReplyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llReplyMessageContainer;

    @NonNull
    public final ImageView replyImg;

    @NonNull
    public final TextView tvReplyMessageSubtitle;

    @NonNull
    public final TextView tvReplyMessageTitle;

    /**
     * Written only by the subclass setter, so the getter returns the last value set, which the
     * TextView shows only once the pending bind has run.
     */
    @Bindable
    protected String mSelectMessageTitle;

    @Bindable
    protected String mSelectMessageSubtitle;

    /**
     * The subclass passes the mapped slots in parameter order: the container from slot 0, the
     * image from slot 3, the subtitle from slot 1 and the title from slot 2.
     */
    protected ReplyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llReplyMessageContainer,
        ImageView replyImg,
        TextView tvReplyMessageSubtitle,
        TextView tvReplyMessageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llReplyMessageContainer = llReplyMessageContainer;
        this.replyImg = replyImg;
        this.tvReplyMessageSubtitle = tvReplyMessageSubtitle;
        this.tvReplyMessageTitle = tvReplyMessageTitle;
    }

    /**
     * The subclass stores the value, marks its dirty bit and schedules a rebind; a null value is
     * accepted and is passed on to setText as is.
     */
    public abstract void setSelectMessageTitle(@Nullable String selectMessageTitle);

    @Nullable
    public String getSelectMessageTitle() {
        return mSelectMessageTitle;
    }

    public abstract void setSelectMessageSubtitle(@Nullable String selectMessageSubtitle);

    @Nullable
    public String getSelectMessageSubtitle() {
        return mSelectMessageSubtitle;
    }

    @NonNull
    public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and only adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReplyLayoutBinding>inflateInternal(inflater, R.layout.reply_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the returned root view is not yet added to any
        // parent.
        return ViewDataBinding.<ReplyLayoutBinding>inflateInternal(inflater, R.layout.reply_layout, null, false, component);
    }

    @NonNull
    public static ReplyLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from reply_layout, the layout id that bind
        // resolves the binding for.
        return (ReplyLayoutBinding)bind(component, view, R.layout.reply_layout);
    }
}
