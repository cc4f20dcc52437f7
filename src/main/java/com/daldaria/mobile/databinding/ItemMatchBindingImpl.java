/*
 * Binds a Match and three role flags (owner, moderator, admin) onto a list-item layout: the
 * match's first name, two background drawables chosen by its connected and recent state, and the
 * visibility of three image views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. Bit 0x10 means a full refresh and overlaps every mask, so the
 * invalidateAll call that ends construction makes the first pass bind every view.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldaria.mobile.R;

public class ItemMatchBindingImpl extends ItemMatchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id and placed at indices 7 to 9 of
        // the bindings array, after the expression-bound views at 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.selected, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * mapBindings walks the root's hierarchy and fills a 10-slot array with the views, which the
     * private constructor then unpacks.
     */
    public ItemMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the id-only views and the root layout (container) as its fields;
        // the 0 is the count of observed fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            );
        // Clears the marker tag that mapBindings used to locate each view once the view has been
        // captured.
        this.container.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x10, which
                // every view mask includes, so no pending update is lost.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (73 == variableId) {
            setMatch((com.daldaria.mobile.models.Match) variable);
        }
        else if (62 == variableId) {
            setIsOwner((java.lang.Boolean) variable);
        }
        else if (60 == variableId) {
            setIsModerator((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(@Nullable com.daldaria.mobile.models.Match Match) {
        this.mMatch = Match;
        synchronized(this) {
            // Bit 0x1 feeds only mask 0x11: the name and both backgrounds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x2 feeds mask 0x12 (mboundView3) and mask 0x1a (mboundView2, shown for owner or admin).
     */
    @Override
    public void setIsOwner(@Nullable boolean IsOwner) {
        this.mIsOwner = IsOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setIsModerator(@Nullable boolean IsModerator) {
        this.mIsModerator = IsModerator;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds only mask 0x1a, the owner-or-admin image.
     */
    @Override
    public void setIsAdmin(@Nullable boolean IsAdmin) {
        this.mIsAdmin = IsAdmin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (field count 0), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.models.Match match = mMatch;
        boolean isOwner = mIsOwner;
        boolean isModerator = mIsModerator;
        boolean isAdmin = mIsAdmin;

        boolean matchIsConnected = false;
        boolean safeUnbox__mIsOwner = false;
        android.graphics.drawable.Drawable statusBackgroundDrawable = null;
        java.lang.String matchGetFirstName = null;
        android.graphics.drawable.Drawable backgroundAvatarDrawableMb = null;
        boolean safeUnbox__mIsAdmin = false;
        boolean matchIsRecent = false;
        boolean safeUnbox__mIsModerator = false;

        // Example: after only setMatch, dirtyFlags is 0x1; 0x1 & 0x11 is nonzero, so the name and
        // backgrounds are rebuilt, while 0x1 & 0x1a, 0x12 and 0x14 are zero, so no visibility
        // changes.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null match, connected and recent stay false and the name stays null, so
                // the grey status shape and the non-recent gradient are used.
                if (match != null) {
                    // read match.isConnected()
                    matchIsConnected = match.isConnected();
                    // read match.isRecent()
                    matchIsRecent = match.isRecent();
                    // read match.firstName
                    matchGetFirstName = match.getFirstName();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(matchIsConnected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(matchIsRecent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read matchIsConnected ? @drawable/shape_oval_green_chat : @drawable/shape_oval_grey
            statusBackgroundDrawable = matchIsConnected ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.shape_oval_green_chat) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.shape_oval_grey);

            // read matchIsRecent ? @drawable/shape_oval_gradient_recent : @drawable/shape_oval_gradient_no_recent
            backgroundAvatarDrawableMb = matchIsRecent ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_oval_gradient_recent) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_oval_gradient_no_recent);
        }
        // This block must run before the admin block below, which overwrites the local isOwner
        // with isOwner || isAdmin; computed afterwards, the owner-only image would also appear for
        // admins.
        if ((dirtyFlags & 0x1aL) != 0) {



            if((dirtyFlags & 0x12L) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read !isOwner ? View.GONE : View.VISIBLE
            safeUnbox__mIsOwner = !isOwner;
        }
        // The stored value is inverted: true means the moderator image is hidden.
        if ((dirtyFlags & 0x14L) != 0) {



            if((dirtyFlags & 0x14L) != 0) {
                if(isModerator) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read !isModerator ? View.GONE : View.VISIBLE
            safeUnbox__mIsModerator = !isModerator;
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                // Reuses the local isOwner for isOwner || isAdmin; mIsOwner itself is untouched.
                // Example: owner false, admin true gives true, so mboundView2 becomes VISIBLE
                // while the owner-only mboundView3 stays GONE.
                if (isAdmin) {
                    // read isOwner || isAdmin
                    isOwner = isOwner || isAdmin;
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read (isOwner || isAdmin) ? View.VISIBLE : View.GONE
            safeUnbox__mIsAdmin = isOwner;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Only runs when the match or a full refresh is pending, so role changes alone do not
            // reload drawables or text.
            ViewBindingAdapter.setBackground(this.mboundView1, backgroundAvatarDrawableMb);
            ViewBindingAdapter.setBackground(this.mboundView5, statusBackgroundDrawable);
            TextViewBindingAdapter.setText(this.mboundView6, matchGetFirstName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(((safeUnbox__mIsAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox__mIsOwner holds !isOwner, so the view is GONE for non-owners and VISIBLE
            // for owners.
            this.mboundView3.setVisibility(((safeUnbox__mIsOwner) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Same inversion as above: VISIBLE only when isModerator is true.
            this.mboundView4.setVisibility(((safeUnbox__mIsModerator) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): isOwner
        flag 2 (0x4L): isModerator
        flag 3 (0x8L): isAdmin
        flag 4 (0x10L): null
    flag mapping end*/
}
