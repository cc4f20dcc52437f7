/*
 * Declares the binding surface for the group preview layout: public final view fields set once by
 * the constructor, bindable variables whose abstract setters a subclass implements, and plain
 * getters returning the stored values. The static inflate and bind methods create an instance from
 * the activity_preview_group layout, either by inflating it or by attaching to an existing view
 * tree. Callers hold the concrete instance through this type and push data with the setters.
 */
package com.daldaria.mobile.databinding;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.PreviewGroupActivity;

/**
 * Abstract because the setters, which must mark state dirty and schedule a rebind, are left to a
 * subclass.
 */
public abstract class ActivityPreviewGroupBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once in the constructor and is typed to match the view
     * in the layout.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.ImageView btnBack2;
    @NonNull
    public final android.widget.ImageButton btnChat;
    @NonNull
    public final android.widget.Button btnJoin;
    @NonNull
    public final com.daldaria.mobile.widget.MenuButton btnMenu;
    @NonNull
    public final android.widget.ImageView flag;
    @NonNull
    public final android.widget.TextView fullName;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMmembers;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final EditText search;
    @NonNull
    public final android.widget.RelativeLayout topContainer;
    /**
     * The handler, unlike the other variables, carries behaviour rather than data for the views.
     */
    @Bindable
    protected PreviewGroupActivity.Handler mHandler;
    /**
     * Primitive int, so it reads 0 until setMemberCount is called and cannot be null.
     */
    @Bindable
    protected int mMemberCount;
    @Bindable
    protected com.beldetro.pro.models.Group mGroup;
    /**
     * Boxed Boolean, so each of these flags can be null as well as true or false before it is
     * first set.
     */
    @Bindable
    protected java.lang.Boolean mLoading;
    @Bindable
    protected java.lang.Boolean mLoadingMembers;
    @Bindable
    protected java.lang.Boolean mMoreMembers;
    @Bindable
    protected java.lang.Boolean mIsMember;
    @Bindable
    protected java.lang.String mType;
    @Bindable
    protected java.lang.String mFilter;
    @Bindable
    protected Context mContext;

    /**
     * Takes the views already resolved from the layout plus the count of observed local fields and
     * hands the last two values to ViewDataBinding.
     */
    protected ActivityPreviewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.ImageView btnBack2
        , android.widget.ImageButton btnChat
        , android.widget.Button btnJoin
        , com.daldaria.mobile.widget.MenuButton btnMenu
        , android.widget.ImageView flag
        , android.widget.TextView fullName
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerViewMmembers
        , androidx.core.widget.NestedScrollView scrollView
        , EditText search
        , android.widget.RelativeLayout topContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.btnBack2 = btnBack2;
        this.btnChat = btnChat;
        this.btnJoin = btnJoin;
        this.btnMenu = btnMenu;
        this.flag = flag;
        this.fullName = fullName;
        this.progressBar = progressBar;
        this.recyclerViewMmembers = recyclerViewMmembers;
        this.scrollView = scrollView;
        this.search = search;
        this.topContainer = topContainer;
    }
    /**
     * Each setter is expected to store its value in the matching protected field, which is what
     * the getters below return.
     */
    public abstract void setHandler(@Nullable PreviewGroupActivity.Handler Handler);
    public abstract void setMemberCount(int MemberCount);
    public abstract void setGroup(@Nullable com.beldetro.pro.models.Group Group);
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
    public abstract void setLoadingMembers(@Nullable java.lang.Boolean LoadingMembers);
    public abstract void setMoreMembers(@Nullable java.lang.Boolean MoreMembers);
    public abstract void setIsMember(@Nullable java.lang.Boolean IsMember);
    public abstract void setType(@Nullable java.lang.String Type);
    public abstract void setFilter(@Nullable java.lang.String Filter);
    public abstract void setContext(@Nullable Context Context);

    /**
     * Getters only read the protected fields; they never trigger a rebind or check for pending
     * changes.
     */
    @Nullable
    public PreviewGroupActivity.Handler getHandler() {
        return mHandler;
    }

    public int getMemberCount() {
        return mMemberCount;
    }

    @Nullable
    public com.beldetro.pro.models.Group getGroup() {
        return mGroup;
    }

    @Nullable
    public java.lang.Boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public java.lang.Boolean getLoadingMembers() {
        return mLoadingMembers;
    }

    @Nullable
    public java.lang.Boolean getMoreMembers() {
        return mMoreMembers;
    }

    @Nullable
    public java.lang.Boolean getIsMember() {
        return mIsMember;
    }

    @Nullable
    public java.lang.String getType() {
        return mType;
    }

    @Nullable
    public java.lang.String getFilter() {
        return mFilter;
    }

    @Nullable
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public static ActivityPreviewGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_preview_group under root; with attachToRoot false the root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityPreviewGroupBinding>inflateInternal(inflater, R.layout.activity_preview_group, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreviewGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag give the parentless inflation described above.
        return androidx.databinding.ViewDataBinding.<ActivityPreviewGroupBinding>inflateInternal(inflater, R.layout.activity_preview_group, null, false, component);
    }
    @NonNull
    public static ActivityPreviewGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreviewGroupBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_preview_group, since the
        // lookup is made with that layout id.
        return (ActivityPreviewGroupBinding)bind(component, view, R.layout.activity_preview_group);
    }
}
