/*
 * Drives one profile-picture slot from four inputs: an Image, a loading flag, a list position and
 * a click handler. Setters store the value, set a dirty bit (0x1 loading, 0x2 image, 0x4 position,
 * 0x8 handler, 0x10 full refresh) and request a rebind. executeBindings clears the bits under the
 * lock, derives visibility for the image, add, delete and loading views, and touches only views
 * whose mask overlaps the pending bits. Higher bits set during that pass record which branches
 * were taken, so later steps read the image name or the loading flag only when the result depends
 * on them. Three clickable views forward clicks through numbered callbacks to
 * _internalCallbackOnClick, which calls the handler.
 */
package com.daldaria.mobile.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProfileImageBindingImpl extends ItemProfileImageBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds is null, so all eight views are located through their binding tags rather
        // than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Each listener carries a source id (143 gets 1, 144 gets 2, 145 gets 3) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback143;

    public ItemProfileImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; slot 6 becomes the public imageView and the rest
        // become the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the marker tags once the views are captured.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        // Listeners are built here but attached in executeBindings only under bit 0x10, so they
        // are set once per invalidateAll rather than on every variable change.
        mCallback145 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback143 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10; every view-update mask includes it, so the next
                // pass rebinds all views and reattaches the listeners.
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
        // An id not listed returns false and leaves all state unchanged.
        if (51 == variableId) {
            setImage((com.daldaria.mobile.models.Image) variable);
        }
        else if (71 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.adapter.ProfilePicturesAdapter.ItemProfileImageHandler) variable);
        }
        else if (88 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.daldaria.mobile.models.Image Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x2 reaches masks 0x17, 0x16 and 0x12 but not 0x14 or 0x11, so the position-zero
            // view and the loading row are not updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 reaches mask 0x11 (loading row) and mask 0x17 (delete button).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.daldaria.mobile.adapter.ProfilePicturesAdapter.ItemProfileImageHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new handler redraws nothing; the click
            // path reads mHandler when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 reaches masks 0x14, 0x16 and 0x17: the position-zero view, the add button
            // and the delete button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are taken and cleared in one locked step, so a setter that runs mid-pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        com.daldaria.mobile.models.Image image = mImage;
        int position = mPosition;
        com.daldaria.mobile.adapter.ProfilePicturesAdapter.ItemProfileImageHandler handler = mHandler;

        boolean imageExists = false;
        boolean imageIsNull = false;
        boolean positionIsZero = false;
        boolean imageExistsAndNotFirst = false;
        boolean imageNameEmpty = false;
        boolean showDelete = false;
        int loadingViewVISIBLEViewGONE = 0;
        int imageExistsViewVISIBLEViewGONE = 0;
        int positionIsZeroViewVISIBLEViewGONE = 0;
        int addViewVISIBLEViewGONE = 0;
        int imageNameEmptyViewVISIBLEViewGONE = 0;
        int deleteViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = loading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x17 covers every input of the delete rule, so image != null is recomputed whenever
        // any of them changed; bit 0x10000 then records a non-null image for the delete step
        // below.
        if ((dirtyFlags & 0x17L) != 0) {


                // read image != null
                imageExists = (image) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(imageExists) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(imageExists) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            if ((dirtyFlags & 0x12L) != 0) {
                    // read image != null ? View.VISIBLE : View.GONE
                    imageExistsViewVISIBLEViewGONE = imageExists ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Bits 0x80000 and 0x800000 record a non-null image, so the position test and the name
            // lookup below run only then; for a null image both results are already decided.
            if ((dirtyFlags & 0x16L) != 0) {

                    // read image == null
                    imageIsNull = (image) == (null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(imageIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(imageIsNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // Evaluated here only when the position changed; when only the image changed, the block
        // below recomputes it if needed.
        if ((dirtyFlags & 0x14L) != 0) {



                // read position == 0
                positionIsZero = (position) == (0);
            if((dirtyFlags & 0x14L) != 0) {
                if(positionIsZero) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read position == 0 ? View.VISIBLE : View.GONE
            positionIsZeroViewVISIBLEViewGONE = positionIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The 0x10000 test stands in for image != null, giving image != null && position != 0
        // without reading image again. Example: image set at position 0 gives false, so the delete
        // button stays GONE.
        if ((dirtyFlags & 0x90000L) != 0) {

                // read image != null && position != 0
                imageExistsAndNotFirst = (dirtyFlags & 0x10000L) != 0 && (position) != (0);

            // Re-reads position == 0 when only the image changed, so the add rule below does not
            // use the false default.
            if ((dirtyFlags & 0x80000L) != 0) {

                    // read position == 0
                    positionIsZero = (position) == (0);
                if((dirtyFlags & 0x14L) != 0) {
                    if(positionIsZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        // Reached only for a non-null image; a null or zero-length name counts as empty.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read TextUtils.isEmpty(image.getName())
                imageNameEmpty = TextUtils.isEmpty(image != null ? image.getName() : null);
        }
        // If the 0x90000 block was skipped, imageExistsAndNotFirst is still false, so the result
        // is false.
        if ((dirtyFlags & 0x17L) != 0) {

                // read image != null && position != 0
                imageExistsAndNotFirst = imageExists && imageExistsAndNotFirst;
            if((dirtyFlags & 0x17L) != 0) {
                if(imageExistsAndNotFirst) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Add rule: VISIBLE when there is no image or at position 0. Example: a null image at
        // position 3 gives imageIsNull true, so the add button shows without consulting position.
        if ((dirtyFlags & 0x16L) != 0) {

                // read image == null || position == 0
                positionIsZero = imageIsNull || positionIsZero;
            if((dirtyFlags & 0x16L) != 0) {
                if(positionIsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read (image == null || position == 0) ? View.VISIBLE : View.GONE
            addViewVISIBLEViewGONE = positionIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // mboundView5 shows when the image is null or its name is empty; the name is never read
        // for a null image.
        if ((dirtyFlags & 0x12L) != 0) {

                // read image == null || TextUtils.isEmpty(image.getName())
                imageNameEmpty = imageIsNull || imageNameEmpty;
            if((dirtyFlags & 0x12L) != 0) {
                if(imageNameEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read (image == null || TextUtils.isEmpty(image.getName())) ? View.VISIBLE : View.GONE
            imageNameEmptyViewVISIBLEViewGONE = imageNameEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x40000 is set only when image != null && position != 0, so loading is consulted only
        // then; otherwise showDelete stays false.
        if ((dirtyFlags & 0x40000L) != 0) {

            if((dirtyFlags & 0x11L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read !loading
                showDelete = !loading;
        }
        // Example: image set, position 2, loading true gives showDelete false and the button GONE;
        // when loading turns false only bit 0x1 is pending, yet mask 0x17 reruns the whole rule
        // and shows the button.
        if ((dirtyFlags & 0x17L) != 0) {

                // read image != null && position != 0 && !loading
                showDelete = imageExistsAndNotFirst && showDelete;
            if((dirtyFlags & 0x17L) != 0) {
                if(showDelete) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read (image != null && position != 0 && !loading) ? View.VISIBLE : View.GONE
            deleteViewVISIBLEViewGONE = showDelete ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // imageView shows only when an image is set; mboundView5 covers the null or empty-name
            // case.
            this.imageView.setVisibility(imageExistsViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(imageNameEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(positionIsZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are fixed objects, so attaching them on a full refresh is enough;
            // later variable changes do not need to reattach them.
            this.mboundView2.setOnClickListener(mCallback143);
            this.mboundView3.setOnClickListener(mCallback144);
            this.mboundView4.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView2.setVisibility(deleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView3.setVisibility(addViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView7.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Reads mHandler and mPosition at click time, so a click uses the latest setter values even
     * before a rebind has run; a null handler makes any click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.daldaria.mobile.adapter.ProfilePicturesAdapter.ItemProfileImageHandler handler = mHandler;
        // position
        int position = mPosition;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Source 1 is the delete button (mboundView2), 2 the add button (mboundView3) and 3 the
        // mboundView4 container, matching the ids given to the listeners in the constructor.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // handler.delete(callbackArg_0, position)
                    handler.delete(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // handler.add(callbackArg_0, position)
                    handler.add(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // handler.openOrAdd(callbackArg_0, position)
                    handler.openOrAdd(callbackArg_0, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): image
        flag 2 (0x4L): position
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
