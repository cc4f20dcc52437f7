/*
 * Binds the main screen's four tab buttons: four image views each show an active or inactive
 * drawable depending on whether the bound current index equals that tab's index, and four
 * containers each send a click to the handler as setCurrent with that tab's index. The setters
 * store a value, set a bit in mDirtyFlags under the object lock, notify the property id and
 * request a rebind. executeBindings takes and clears the mask, then updates only the views whose
 * bits are set. Bit 0x1 marks the handler, 0x2 the current index and 0x4 a full invalidation.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;
import com.daldaria.mobile.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener so that all four tab listeners route back into
 * _internalCallbackOnClick with their own source id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The pager and the navigation bar are found by id rather than by binding tag, and take
        // slots 9 and 10 of the 11-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 9);
        sViewsWithIds.put(R.id.navigation, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 are tagged views of the layout and 9 and 10 come from sViewsWithIds, which
        // is why 11 slots are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched; the casts fix the slot
        // layout: 2 search icon, 4 chat icon, 6 profile icon, 8 gift icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.daldaria.mobile.widget.UnSwipeViewPager) bindings[9]
            );
        // Clears the binding tag on each mapped view once it has been resolved into a field.
        this.icChat.setTag(null);
        this.icGift.setTag(null);
        this.icProfile.setTag(null);
        this.icSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 4);
        mCallback46 = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets both the drawables and the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x4 alone passes both the
                // 0x6 test for drawables and the 0x4 test for listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is left that executeBindings has not yet consumed.
     */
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
        // Accepts only ids 48 and 24 and returns false for any other id, so the caller can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 48: handler, 24: current
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.MainActivity.MainActivityHandler) variable);
        }
        else if (24 == variableId) {
            setCurrent((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.MainActivity.MainActivityHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCurrent(int Current) {
        this.mCurrent = Current;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.activity.MainActivity.MainActivityHandler handler = mHandler;
        int current = mCurrent;
        boolean currentZero = false;
        java.lang.Object icSearchIcSearchActiveIcSearchInactive = null;
        boolean currentTwo = false;
        java.lang.Object icChatIcChatBubbleActiveIcChatBubbleInactive = null;
        boolean currentOne = false;
        java.lang.Object icGiftIcWeddingGiftActiveIcWeddingGiftInactive = null;
        java.lang.Object icProfileIcAccountActiveIcAccountInactive = null;
        boolean currentThree = false;

        // Runs when the current index changed or on full invalidation; each of the four
        // comparisons below also sets one of a pair of bits, one for true and one for false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read current == 0
                currentZero = (current == 0);
                // read current == 2
                currentTwo = (current == 2);
                // read current == 1
                currentOne = (current == 1);
                // read current == 3
                currentThree = (current == 3);
            if((dirtyFlags & 0x6L) != 0) {
                if(currentZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(currentTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(currentOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(currentThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read AppCompatResources.getDrawable(current == 0 ? @drawable/ic_icons8_romance_active : @drawable/ic_icons8_romance_inactive)
                icSearchIcSearchActiveIcSearchInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(icSearch.getContext(), currentZero ? R.drawable.ic_icons8_romance_active : R.drawable.ic_icons8_romance_inactive);
                // read AppCompatResources.getDrawable(current == 2 ? @drawable/ic_icons8_account_active : @drawable/ic_icons8_account_inactive)
                icProfileIcAccountActiveIcAccountInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(icProfile.getContext(), currentTwo ? R.drawable.ic_icons8_account_active : R.drawable.ic_icons8_account_inactive);
                // read AppCompatResources.getDrawable(current == 1 ? @drawable/ic_icons8_chat_bubble_active : @drawable/ic_icons8_chat_bubble_inactive)
                icChatIcChatBubbleActiveIcChatBubbleInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(icChat.getContext(), currentOne ? R.drawable.ic_icons8_chat_bubble_active : R.drawable.ic_icons8_chat_bubble_inactive);
                // read AppCompatResources.getDrawable(current == 3 ? @drawable/ic_icons8_wedding_gift_active : @drawable/ic_icons8_wedding_gift_inactive)
                icGiftIcWeddingGiftActiveIcWeddingGiftInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(icGift.getContext(), currentThree ? R.drawable.ic_icons8_wedding_gift_active : R.drawable.ic_icons8_wedding_gift_inactive);
        }
        // Applies the four chosen drawables; skipped when only the handler changed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.icChat.setImageDrawable((android.graphics.drawable.Drawable) icChatIcChatBubbleActiveIcChatBubbleInactive);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icGift, (android.graphics.drawable.Drawable) icGiftIcWeddingGiftActiveIcWeddingGiftInactive);
            this.icProfile.setImageDrawable((android.graphics.drawable.Drawable) icProfileIcAccountActiveIcAccountInactive);
            this.icSearch.setImageDrawable((android.graphics.drawable.Drawable) icSearchIcSearchActiveIcSearchInactive);
        }
        // Listeners are attached only on full invalidation, since they never change and take the
        // handler at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback45);
            this.mboundView3.setOnClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback47);
            this.mboundView7.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler != null
        boolean handlerJavaLangObjectNull2 = false;
        // handler != null
        boolean handlerJavaLangObjectNull3 = false;
        // handler
        com.daldaria.mobile.activity.MainActivity.MainActivityHandler handler = mHandler;



        // A null handler makes the click do nothing; ids 1 to 4 map to setCurrent(0) to
        // setCurrent(3), so tapping the container in slot 3 selects index 1 and activates the chat
        // icon.
        switch(sourceId) {
            case 1: {
                // handler.setCurrent(0)
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.setCurrent(0);
                }
                break;
            }
            case 2: {
                // handler.setCurrent(1)
                // handler != null
                handlerJavaLangObjectNull1 = (handler) != (null);
                if (handlerJavaLangObjectNull1) {



                    handler.setCurrent(1);
                }
                break;
            }
            case 3: {
                // handler.setCurrent(2)
                // handler != null
                handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {



                    handler.setCurrent(2);
                }
                break;
            }
            case 4: {
                // handler.setCurrent(3)
                // handler != null
                handlerJavaLangObjectNull3 = (handler) != (null);
                if (handlerJavaLangObjectNull3) {



                    handler.setCurrent(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
