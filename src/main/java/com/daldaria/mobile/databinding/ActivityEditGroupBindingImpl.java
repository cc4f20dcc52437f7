/*
 * Binds the edit-group screen's views to three variables: an image string, a Group and a Handler.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views whose inputs
 * changed. The image string decides which of two image buttons, the main image view and a further
 * image view are shown, and the Group fills the name and description fields. Six click listeners
 * are attached once after a full invalidation and forward taps to the Handler, which is read at
 * click time.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.R;

/**
 * Acts as its own click receiver: each wrapped listener carries a source id and calls back into
 * _internalCallbackOnClick, which picks the Handler method.
 */
public class ActivityEditGroupBindingImpl extends ActivityEditGroupBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still get fixed slots in the bindings
        // array, the dato layout at 11 and the progress bar at 12, so the superclass constructor
        // can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dato, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;
    private final android.view.View.OnClickListener mCallback71;

    public ActivityEditGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 13 views into an array indexed by slot, using the id table above
        // for slots 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Each bound view's tag is reset to null once the view has been placed in its slot.
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.changePass.setTag(null);
        this.description.setTag(null);
        this.groupName.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id later passed to _internalCallbackOnClick: 1 and 2
        // serve the two image buttons, 3 the image area, 4 change-password, 5 cancel and 6 save,
        // matching the setOnClickListener calls in executeBindings.
        mCallback72 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback70 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback73 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings also attaches the listeners, which
        // happens only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, because 0x8 alone is the
                // full-refresh bit and each view update in executeBindings tests a mask that
                // contains it.
                mDirtyFlags = 0x8L;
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
        // These ids match those passed to notifyPropertyChanged in the setters. Any other id
        // returns false, so the caller knows the variable is not part of this layout. A value of
        // the wrong type throws ClassCastException.
        if (51 == variableId) {
            setImage((String) variable);
        }
        else if (47 == variableId) {
            setGroup((Group) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.EditGroupActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 marks the image as changed, 0x2 below marks the group and 0x4 the handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setGroup(@Nullable Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.EditGroupActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No update block in executeBindings tests 0x4; a new handler takes effect because the
            // click callbacks read mHandler at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a setter called while the views are
        // being updated sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = mImage;
        com.beldetro.pro.models.Group group = mGroup;
        java.lang.String groupName1 = null;
        java.lang.String groupDescription1 = null;
        boolean imageNotNull = false;
        boolean imageNull = false;
        boolean imageEmpty = false;
        boolean imageNotEmpty = false;
        int imageViewVisibility = 0;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        // 0x9 covers an image change or a full invalidation. Bits 0x80/0x40 record whether the
        // image is non-null, and 0x200/0x100 record whether it is null, so the later blocks know
        // which branch applies.
        if ((dirtyFlags & 0x9L) != 0) {
                // read image != null
                imageNotNull = (image) != (null);
                // read image == null
                imageNull = (image) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                    if(imageNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x9L) != 0) {
                    if(imageNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (group != null) {
                    // read group.name
                    groupName1 = group.getName();
                    // read group.description
                    groupDescription1 = group.getDescription();
                }
        }
        // 0x140 can only have been set by the image block above, so this runs whenever the image
        // was evaluated. imageNotEmpty is derived only for a non-null image (0x80) and otherwise
        // stays false.
        if ((dirtyFlags & 0x140L) != 0) {



                if (image != null) {
                    // read image.isEmpty()
                    imageEmpty = image.isEmpty();
                }
            if((dirtyFlags & 0x80L) != 0) {
                    // read !image.isEmpty()
                    imageNotEmpty = !imageEmpty;
            }
        }

        // Resulting states: null gives imageEmpty true and imageNotEmpty false; "" gives the same;
        // "a.png" gives imageEmpty false and imageNotEmpty true.
        if ((dirtyFlags & 0x9L) != 0) {
            // a null image counts as empty
            if (imageNull) {
                    imageEmpty = true;
            }
                if((dirtyFlags & 0x9L) != 0) {
                    if(imageNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(imageEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            // With an image, mboundView1 (which clears it) is shown and imageView is visible.
            // Without one, mboundView2 (which loads one) is shown and imageView is gone.
            mboundView1Visibility = imageNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView2Visibility = imageEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            imageViewVisibility = imageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.imageView.setVisibility(imageViewVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            // mboundView4 shares mboundView2's visibility, so it appears only when there is no
            // image.
            this.mboundView4.setVisibility(mboundView2Visibility);
        }
        // Listeners are attached only on a full invalidation because they never change; the
        // handler they reach is looked up per click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback74);
            this.btnSave.setOnClickListener(mCallback75);
            this.changePass.setOnClickListener(mCallback73);
            this.mboundView1.setOnClickListener(mCallback70);
            this.mboundView2.setOnClickListener(mCallback71);
            this.mboundView3.setOnClickListener(mCallback72);
        }
        // A null group leaves both strings null, and null is what gets passed to both text fields.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, groupDescription1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupName1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daldaria.mobile.activity.EditGroupActivity.Handler handler = mHandler;



        // Each case does nothing when no handler is set. Sources 2 and 3 both call loadImage.
        switch(sourceId) {
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.cancel();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.accept();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.loadImage();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.clearImage();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.changePass();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // handler != null
                if (handlerJavaLangObjectNull) {
                    // handler
                    handler.loadImage();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
