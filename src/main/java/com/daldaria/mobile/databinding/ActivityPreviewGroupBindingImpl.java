/*
 * Binds one screen's layout to its variables: a group's name, icon or initials, description and
 * type, plus a member list with search, member count and load-more controls. Each setter stores
 * its value, sets a bit in mDirtyFlags, notifies observers of the property and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock, derives texts,
 * visibilities and padding, and writes only the groups of views whose inputs changed. Six click
 * listeners built in the constructor report their ids to _internalCallbackOnClick, which forwards
 * each to the current handler. A text watcher on the search field writes typed text back into
 * filter.
 */
package com.daldaria.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldaria.mobile.R;
import com.daldaria.mobile.generated.callback.OnClickListener;
import com.daldaria.mobile.util.ViewUtil;

/**
 * Implements OnClickListener.Listener so each of the six click listeners created in the
 * constructor can call back into this instance with its own numeric id.
 */
public class ActivityPreviewGroupBindingImpl extends ActivityPreviewGroupBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their fixed slots 22 to 27 in the
     * bindings array. This lets mapBindings place them alongside the tagged views in slots 0 to
     * 21.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.top_container, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        sViewsWithIds.put(R.id.flag, 25);
        sViewsWithIds.put(R.id.btn_menu, 26);
        sViewsWithIds.put(R.id.adView, 27);
    }
    /**
     * Two-way half of the search binding: when the user edits the search field, the current text
     * is read and pushed into the filter variable.
     */
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filter
            //         is setFilter((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            // filter
            java.lang.String filterValue = mFilter;

            // setFilter sets bit 0x10 and requests a rebind. That pass writes filter back into the
            // search field and recomputes the clear button, header, padding and load-more state
            // from the typed text.
            setFilter(callbackArg_0);
        }
    };

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ProgressBar mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback100;
    @NonNull
    private final android.view.View.OnClickListener mCallback99;
    @NonNull
    private final android.view.View.OnClickListener mCallback101;
    @NonNull
    private final android.view.View.OnClickListener mCallback102;
    @NonNull
    private final android.view.View.OnClickListener mCallback103;
    @NonNull
    private final android.view.View.OnClickListener mCallback98;

    /**
     * Public entry point: mapBindings walks root and fills a 28-slot array. The slot numbers used
     * by the private constructor and by sViewsWithIds must match that array.
     */
    public ActivityPreviewGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the base class keeps as named fields, each cast from its slot. A slot
        // holding a different view type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[8]
            , (com.daldaria.mobile.widget.MenuButton) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // Clears the tags that mapBindings used to find each view, so the tags no longer hold
        // layout data once the views are stored in fields.
        this.btnBack2.setTag(null);
        this.btnChat.setTag(null);
        this.btnJoin.setTag(null);
        this.fullName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ProgressBar) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewMmembers.setTag(null);
        this.search.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // The second constructor argument is the id that _internalCallbackOnClick switches on; for
        // example, mCallback99 reports 2, which calls loadMoreMembers.
        mCallback99 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback101 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback102 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback103 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view field and listener is assigned. The first
        // executeBindings pass dereferences all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. Every mask tested in executeBindings includes
                // it, so this one bit makes the next pass recompute and rebind every view group.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x400 bit left by invalidateAll before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches a numeric variable id to its typed setter and returns false for unknown ids.
        // A value of the wrong type throws ClassCastException on the cast.
        if (71 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (72 == variableId) {
            setLoadingMembers((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setGroup((com.beldetro.pro.models.Group) variable);
        }
        else if (59 == variableId) {
            setIsMember((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setFilter((java.lang.String) variable);
        }
        else if (79 == variableId) {
            setMoreMembers((java.lang.Boolean) variable);
        }
        else if (111 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (18 == variableId) {
            // Only stores the context; executeBindings never reads it, so no bit is set.
            setContext((android.content.Context) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.PreviewGroupActivity.Handler) variable);
        }
        else if (76 == variableId) {
            // A null variable for id 76 throws NullPointerException when the Integer is unboxed
            // for setMemberCount(int).
            setMemberCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    @Override
    public void setLoadingMembers(@Nullable java.lang.Boolean LoadingMembers) {
        // Every tracked setter follows the same order: store the field, set its dirty bit under
        // the lock, notify the property id, then request a rebind. Because the bit is set before
        // requestRebind, the scheduled pass sees it.
        this.mLoadingMembers = LoadingMembers;
        synchronized(this) {
            // Bits per variable: 0x2 loadingMembers, 0x4 group, 0x8 isMember, 0x10 filter, 0x20
            // moreMembers, 0x40 type, 0x100 handler, 0x200 memberCount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable com.beldetro.pro.models.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsMember(@Nullable java.lang.Boolean IsMember) {
        this.mIsMember = IsMember;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable java.lang.String Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setMoreMembers(@Nullable java.lang.Boolean MoreMembers) {
        this.mMoreMembers = MoreMembers;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }
    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.PreviewGroupActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit is part of the initials and member-count masks (0x504, 0x700)
            // because both texts are produced by calling methods on the handler.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setMemberCount(int MemberCount) {
        this.mMemberCount = MemberCount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind; updates
        // arrive only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them in one locked step. A setter that runs during the rest
        // of this pass then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean loadingMembers = mLoadingMembers;
        com.beldetro.pro.models.Group group = mGroup;
        java.lang.Boolean isMember = mIsMember;
        java.lang.String filter = mFilter;
        java.lang.Boolean moreMembers = mMoreMembers;
        java.lang.String type = mType;
        com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
        int memberCount = mMemberCount;

        boolean loadingMembersValue = false;
        int loadingMembersVisibility = 0;
        // 0x402 means loadingMembers changed or everything is invalidated. For example, true gives
        // VISIBLE for the progress bar mboundView11.
        if ((dirtyFlags & 0x402L) != 0) {
                // read safeUnbox(loadingMembers)
                loadingMembersValue = ViewDataBinding.safeUnbox(loadingMembers);
            if((dirtyFlags & 0x402L) != 0) {
                if(loadingMembersValue) {
                        // Bits above 0x400 never come from setters. They record which branch a
                        // condition took in this pass, and later blocks test them to decide
                        // whether a value they depend on must be read.
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read safeUnbox(loadingMembers) ? View.VISIBLE : View.GONE
                loadingMembersVisibility = loadingMembersValue ? View.VISIBLE : View.GONE;
        }

        java.lang.String name = null;
        java.lang.String description = null;
        java.lang.String icon = null;
        boolean descriptionNull = false;
        boolean iconNotNull = false;
        boolean iconNull = false;
        int fullNameVisibility = 0;
        // 0x504 covers group, handler or all, because the group name feeds both the name text and
        // the initials the handler computes. Description and icon are read only for group changes
        // (0x404).
        if ((dirtyFlags & 0x504L) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {
                // A null group leaves name, description and icon null, which later makes fullName
                // GONE, the description fall back to the sin_description string, and the icon
                // hidden.
                if (group != null) {
                    // read group.getDescription()
                    description = group.getDescription();
                    // read group.getIcon()
                    icon = group.getIcon();
                }
                // read group == null
                boolean groupNull = group == null;
                if((dirtyFlags & 0x404L) != 0) {
                    if(groupNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // These null tests are taken before the emptiness checks, which only call isEmpty
                // on a non-null string.
                descriptionNull = description == null;
                iconNotNull = icon != null;
                iconNull = icon == null;
                // read group == null ? View.GONE : View.VISIBLE
                fullNameVisibility = groupNull ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0x404L) != 0) {
                    if(descriptionNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x404L) != 0) {
                    if(iconNotNull) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
                if((dirtyFlags & 0x404L) != 0) {
                    if(iconNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Reached on a handler-only change too, so initials are recomputed from a fresh name
            // even when the group itself did not change.
            if (group != null) {
                // read group.getName()
                name = group.getName();
            }
        }

        boolean isMemberValue = false;
        int notMemberVisibility = 0;
        int memberVisibility = 0;
        // 0x43a covers loadingMembers, isMember, filter, moreMembers or all. Each of these feeds
        // the load-more visibility chain, so isMember must be unboxed whenever any of them
        // changes.
        if ((dirtyFlags & 0x43aL) != 0) {
                // read safeUnbox(isMember)
                isMemberValue = ViewDataBinding.safeUnbox(isMember);
            // A true isMember under 0x40a sets 0x40000. The block at 490 then rereads
            // loadingMembers, which the first block skips when only isMember changed.
            if((dirtyFlags & 0x40aL) != 0) {
                if(isMemberValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x408L) != 0) {
                if(isMemberValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Marks 0x1000000000000 for members, so the block at 501 computes filterIsEmpty even
            // when filter itself is not dirty.
            if((dirtyFlags & 0x43aL) != 0) {
                if(isMemberValue) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            // memberVisibility and notMemberVisibility are always opposite. For example, isMember
            // true gives VISIBLE for the member views and GONE for mboundView7.
            if ((dirtyFlags & 0x408L) != 0) {
                        // read safeUnbox(isMember) ? View.VISIBLE : View.GONE
                        memberVisibility = isMemberValue ? View.VISIBLE : View.GONE;
                        boolean notMember = !isMemberValue;
                        if((dirtyFlags & 0x408L) != 0) {
                            if(notMember) {
                                    dirtyFlags |= 0x400000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000000L;
                            }
                        }
                        // read !safeUnbox(isMember) ? View.VISIBLE : View.GONE
                        notMemberVisibility = notMember ? View.VISIBLE : View.GONE;
            }
        }

        boolean filterIsEmpty = false;
        float bottomPadding = 0;
        int clearSearchVisibility = 0;
        int headerVisibility = 0;
        // TextUtils.isEmpty treats null and "" alike, so a cleared filter shows the header and
        // hides the clear button.
        if ((dirtyFlags & 0x410L) != 0) {
                    // read filter.empty
                    filterIsEmpty = TextUtils.isEmpty(filter);
                    if((dirtyFlags & 0x410L) != 0) {
                        if(filterIsEmpty) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    // read filter.empty ? View.GONE : View.VISIBLE
                    clearSearchVisibility = filterIsEmpty ? View.GONE : View.VISIBLE;
                    // Example: filter "ab" makes filterNotEmpty true, so header mboundView10 is
                    // GONE and mboundView1 gets the group_banner dimension as bottom padding. An
                    // empty filter gives VISIBLE and the cero dimension.
                    boolean filterNotEmpty = !filterIsEmpty;
                    if((dirtyFlags & 0x410L) != 0) {
                        if(filterNotEmpty) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read !filter.empty ? View.GONE : View.VISIBLE
                    headerVisibility = filterNotEmpty ? View.GONE : View.VISIBLE;
                    // read !filter.empty ? @dimen/group_banner : @dimen/cero
                    bottomPadding = mboundView1.getResources().getDimension(filterNotEmpty ? R.dimen.group_banner : R.dimen.cero);
        }

        java.lang.String initials = null;
        // The initials are computed only with a non-null handler; otherwise they stay null and
        // mboundView2 shows no text. A null group passes a null name.
        if (((dirtyFlags & 0x704L) != 0) && ((dirtyFlags & 0x504L) != 0) && (handler != null)) {
                // read handler.initials(group.getName())
                initials = handler.initials(name);
        }
        java.lang.String memberCountText = null;
        // With no handler the count text stays null. The 0x700 mask means a new handler or a new
        // memberCount both redo it.
        if (((dirtyFlags & 0x700L) != 0) && (handler != null)) {
                // read handler.count(memberCount)
                memberCountText = handler.count(memberCount);
        }

        // Rereads loadingMembers because loadingMembersValue keeps its default false when bit
        // 0x402 was clear, which would wrongly hide the loading indicator of a member.
        if ((dirtyFlags & 0x40000L) != 0) {
                loadingMembersValue = ViewDataBinding.safeUnbox(loadingMembers);
                if((dirtyFlags & 0x402L) != 0) {
                    if(loadingMembersValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
        }
        // Same reason as above for filter: the member case needs the real emptiness even when only
        // isMember, loadingMembers or moreMembers changed.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
                filterIsEmpty = TextUtils.isEmpty(filter);
                if((dirtyFlags & 0x410L) != 0) {
                    if(filterIsEmpty) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
        }
        boolean iconIsEmpty = false;
        // Bit 0x800000000 is set only when the icon was non-null, so isEmpty is never called on
        // null.
        if (((dirtyFlags & 0x800000000L) != 0) && (icon != null)) {
                // read group.getIcon().empty
                iconIsEmpty = icon.isEmpty();
        }
        boolean descriptionIsEmpty = false;
        if (((dirtyFlags & 0x2000000000L) != 0) && (description != null)) {
                // read group.getDescription().empty
                descriptionIsEmpty = description.isEmpty();
        }
        boolean iconNotEmpty = false;
        if ((dirtyFlags & 0x40000000000L) != 0) {
                // Example: icon "" gives iconNotEmpty false, and icon "x.png" gives true; a null
                // icon falls to false through the ternary.
                iconNotEmpty = !(icon != null ? icon.isEmpty() : false);
        }

        int loadingMoreVisibility = 0;
        // Example: isMember false with loadingMembers true forces the value false, so mboundView19
        // is GONE; a member that is loading sees it VISIBLE.
        if ((dirtyFlags & 0x40aL) != 0) {
            // only a member sees the members loading indicator
            if (!isMemberValue) {
                loadingMembersValue = false;
            }
            if((dirtyFlags & 0x40aL) != 0) {
                if(loadingMembersValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            loadingMoreVisibility = loadingMembersValue ? View.VISIBLE : View.GONE;
        }

        int iconVisibility = 0;
        int initialsVisibility = 0;
        // Example: a group whose icon is null gives iconIsEmpty true and iconNotEmpty false, so
        // mboundView3 is GONE and the initials in mboundView2 are VISIBLE. The same holds for an
        // empty icon string.
        if ((dirtyFlags & 0x404L) != 0) {
            // These assignments fold the null case into the emptiness results computed above,
            // which skipped null strings.
            if (iconNull) {
                iconIsEmpty = true;
            }
            if (descriptionNull) {
                descriptionIsEmpty = true;
            }
            if (!iconNotNull) {
                iconNotEmpty = false;
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(iconIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(descriptionIsEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(iconNotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // the icon is hidden when there is none, the initials when there is one
            iconVisibility = iconIsEmpty ? View.GONE : View.VISIBLE;
            initialsVisibility = iconNotEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // Without a group change the description is not rebound, so this value is not used.
            descriptionIsEmpty = false;
        }

        // After this step filterIsEmpty means "member with an empty filter"; a non-member is
        // forced false so that the load-more chain below stays off.
        if ((dirtyFlags & 0x43aL) != 0) {
            if (!isMemberValue) {
                filterIsEmpty = false;
            }
            if((dirtyFlags & 0x43aL) != 0) {
                if(filterIsEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            filterIsEmpty = false;
        }

        boolean notLoadingMembers = false;
        // Reads loadingMembers afresh, since loadingMembersValue may already have been forced
        // false for a non-member at 531.
        if ((dirtyFlags & 0x1000000L) != 0) {
                boolean loadingMembersCurrent = ViewDataBinding.safeUnbox(loadingMembers);
                if((dirtyFlags & 0x402L) != 0) {
                    if(loadingMembersCurrent) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                notLoadingMembers = !loadingMembersCurrent;
        }

        java.lang.String descriptionText = null;
        // Example: description "" or null shows the sin_description string resource in
        // mboundView6; "Hello" is shown as is.
        if ((dirtyFlags & 0x404L) != 0) {
                // read group.getDescription().empty ? @string/sin_description : group.getDescription()
                descriptionText = descriptionIsEmpty ? mboundView6.getResources().getString(R.string.sin_description) : description;
        }

        // notLoadingMembers now requires a member, an empty filter and no member loading in
        // progress; any failing condition leaves it false.
        if ((dirtyFlags & 0x43aL) != 0) {
            if (!filterIsEmpty) {
                notLoadingMembers = false;
            }
            if((dirtyFlags & 0x43aL) != 0) {
                if(notLoadingMembers) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            notLoadingMembers = false;
        }

        boolean moreMembersValue = false;
        // moreMembers is unboxed only when every earlier condition held, recorded by bit
        // 0x100000000.
        if ((dirtyFlags & 0x100000000L) != 0) {
                // read safeUnbox(moreMembers)
                moreMembersValue = ViewDataBinding.safeUnbox(moreMembers);
        }
        int loadMoreVisibility = 0;
        if ((dirtyFlags & 0x43aL) != 0) {
            // "load more" shows for a member without search or loading, when more members exist
            if (!notLoadingMembers) {
                moreMembersValue = false;
            }
            if((dirtyFlags & 0x43aL) != 0) {
                if(moreMembersValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: member, empty filter, not loading and moreMembers true gives VISIBLE;
            // typing "ab" into search makes it GONE on the next pass.
            loadMoreVisibility = moreMembersValue ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners and the fixed miembros label are set only on the invalidate-all pass. The
            // listeners read mHandler when clicked, so a new handler needs no rebinding here.
            this.btnBack2.setOnClickListener(mCallback102);
            this.btnChat.setOnClickListener(mCallback103);
            this.btnJoin.setOnClickListener(mCallback98);
            this.mboundView12.setOnClickListener(mCallback99);
            TextViewBindingAdapter.setText(this.mboundView13, mboundView13.getResources().getString(R.string.miembros));
            this.mboundView16.setOnClickListener(mCallback100);
            this.mboundView18.setOnClickListener(mCallback101);
            // Attaches the inverse listener as the after-change hook, so every edit of search
            // reaches setFilter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
        // Views that depend only on the group are rewritten when group changes or on a full
        // invalidation.
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.fullName, name);
            this.fullName.setVisibility(fullNameVisibility);
            this.mboundView2.setVisibility(initialsVisibility);
            this.mboundView3.setVisibility(iconVisibility);
            // Called even when icon is null or empty; the image view's visibility was already set
            // from iconVisibility.
            ViewUtil.loadImage(this.mboundView3, icon, this.progressBar);
            TextViewBindingAdapter.setText(this.mboundView6, descriptionText);
        }
        // The search text is written back from filter here, so setFilter from code also updates
        // the field.
        if ((dirtyFlags & 0x410L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, bottomPadding);
            this.mboundView10.setVisibility(headerVisibility);
            this.mboundView16.setVisibility(clearSearchVisibility);
            TextViewBindingAdapter.setText(this.search, filter);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.mboundView11.setVisibility(loadingMembersVisibility);
        }
        // The count text is derived through the handler, so this runs on memberCount or handler
        // changes.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, memberCountText);
        }
        // The same member flag toggles three member views and the members list together, with
        // mboundView7 shown only for non-members.
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView14.setVisibility(memberVisibility);
            this.mboundView7.setVisibility(notMemberVisibility);
            this.mboundView9.setVisibility(memberVisibility);
            this.recyclerViewMmembers.setVisibility(memberVisibility);
        }
        // Any of the four inputs to the load-more chain, or a full invalidation, rewrites
        // mboundView18.
        if ((dirtyFlags & 0x43aL) != 0) {
            this.mboundView18.setVisibility(loadMoreVisibility);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            this.mboundView19.setVisibility(loadingMoreVisibility);
        }
        // Handler changes are part of this mask because the initials come from handler.initials.
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, initials);
        }
        // The type string is shown directly with no derivation.
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, type);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; ids 2 and 4 both call
        // loadMoreMembers, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                // A click that arrives before a handler is set, or after it is cleared to null, is
                // ignored.
                if (handler != null) {
                    handler.join();
                }
                break;
            }
            case 2: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.loadMoreMembers();
                }
                break;
            }
            case 3: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.clearSearch();
                }
                break;
            }
            case 4: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.loadMoreMembers();
                }
                break;
            }
            case 5: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
            case 6: {
                // handler
                com.daldaria.mobile.activity.PreviewGroupActivity.Handler handler = mHandler;
                if (handler != null) {
                    handler.messaje();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
