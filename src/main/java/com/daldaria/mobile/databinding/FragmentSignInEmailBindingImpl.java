/*
 * Concrete binding for the sign-in layout: it keeps the email, password and phone fields in
 * two-way sync with their sources, switches between email and phone entry, and routes seven
 * clickable views to the fragment handler. Every setter and every observed view-model change sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Text edits flow back through the
 * inverse listeners, and clicks reach _internalCallbackOnClick through numbered OnClickListener
 * instances. The constructor ends with invalidateAll, so the first pass sets everything, including
 * listeners that are attached only on a full refresh.
 */
package com.daldaria.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.SignInEmailFragment;
import com.daldaria.mobile.generated.callback.OnClickListener;
import com.daldaria.mobile.viewmodels.SignInEmailViewModel;
import com.facebook.login.widget.LoginButton;

public class FragmentSignInEmailBindingImpl extends FragmentSignInEmailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.flag, 14);
        sViewsWithIds.put(R.id.enter_facebook, 15);
        sViewsWithIds.put(R.id.fb_login_button, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback66;
    // InverseBindingListeners
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // email text -> viewModel.email
            String text = TextViewBindingAdapter.getTextString(email);
            SignInEmailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(text);
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // password text -> viewModel.password
            String text = TextViewBindingAdapter.getTextString(password);
            SignInEmailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    /**
     * Unlike email and password, phone text goes to the binding's own phone variable. setPhone
     * then sets bit 0x4, and the rebind writes the same text back, which
     * TextViewBindingAdapter.setText skips when the text is unchanged.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // phoneEdit text -> phone
            String text = TextViewBindingAdapter.getTextString(phoneEdit);
            setPhone(text);
        }
    };

    /**
     * mapBindings walks the view tree once into a 17-slot array, indexed by the layout's tags and
     * by sViewsWithIds; the private constructor casts each slot to its view type.
     */
    public FragmentSignInEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignInEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[7]
            , (TextView) bindings[15]
            , (LoginButton) bindings[16]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[8]
            , (AutoCompleteTextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        // Clears the tags mapBindings read to locate each bound view.
        this.btnSignIn.setTag(null);
        this.btnSignInFacebook.setTag(null);
        this.email.setTag(null);
        this.lay.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.password.setTag(null);
        this.phoneEdit.setTag(null);
        this.prefix.setTag(null);
        this.textView2.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 5);
        mCallback68 = new OnClickListener(this, 6);
        mCallback63 = new OnClickListener(this, 1);
        mCallback69 = new OnClickListener(this, 7);
        mCallback65 = new OnClickListener(this, 3);
        mCallback64 = new OnClickListener(this, 2);
        mCallback66 = new OnClickListener(this, 4);
        // Must follow the listener construction, because the 0x80 pass in executeBindings attaches
        // those listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x80. Every mask tested in
     * executeBindings includes 0x80, so one full pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reads true right after construction, since invalidateAll leaves 0x80 pending until the first
     * pass runs.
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

    /**
     * Sets a variable by its integer id and returns false for an id this layout does not declare.
     * A null value for id 6 throws when it is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setCountryCode((String) variable);
        }
        else if (87 == variableId) {
            setPhone((String) variable);
        }
        else if (48 == variableId) {
            setHandler((SignInEmailFragment.SignInEmailFragmentHandler) variable);
        }
        else if (121 == variableId) {
            setViewModel((SignInEmailViewModel) variable);
        }
        else if (6 == variableId) {
            setByPhone((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs its own bit under the lock that executeBindings also
     * takes, notifies observers with the variable's id, then requests a rebind. Several setter
     * calls in a row are handled in a single pass.
     */
    @Override
    public void setCountryCode(@Nullable String CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SignInEmailFragment.SignInEmailFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SignInEmailViewModel ViewModel) {
        // Moves observation from the previous view model to this one at local field 0, so its
        // property changes arrive in onFieldChange; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setByPhone(boolean ByPhone) {
        this.mByPhone = ByPhone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a change by the observed object's local slot, and slot 0, the view model, is the only
     * one. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SignInEmailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to a dirty bit. Id 0 marks the whole view model (0x1), 29 sets
     * 0x20, which gates the email text, and 86 sets 0x40, which gates the password text. Any other
     * id is ignored and returns false.
     */
    private boolean onChangeViewModel(SignInEmailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the pending bits under the lock, so changes arriving during the pass wait
     * for the next one, then snapshots every variable into locals. The bits are 0x1 view model,
     * 0x2 countryCode, 0x4 phone, 0x8 handler, 0x10 byPhone, 0x20 and 0x40 view-model fields, and
     * 0x80 full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countryCode = mCountryCode;
        String phone = mPhone;
        SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;
        SignInEmailViewModel viewModel = mViewModel;
        boolean byPhone = mByPhone;
        String handlerCountryCode = null;
        String phoneHint = null;
        String viewModelGetEmail = null;
        String viewModelGetPassword = null;
        int emailVisibility = 0;
        int layVisibility = 0;
        int byPhoneTint = 0;
        int byEmailTint = 0;

        // Mask 0x8a covers a full refresh, the handler and countryCode. For example, after only
        // setCountryCode the flags are 0x2, so both the hint and the prefix are recomputed; after
        // only setHandler (0x8), the prefix is recomputed but not the hint.
        if ((dirtyFlags & 0x8aL) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                // read countryCode == null
                boolean countryCodeIsNull = countryCode == null;
                // Only the hint depends on countryCode being null: a null code selects
                // country_code_string, and any other value selects tel_fono.
                if (countryCodeIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read countryCode == null ? @string/country_code_string : @string/tel_fono
                phoneHint = countryCodeIsNull ? phoneEdit.getResources().getString(R.string.country_code_string) : phoneEdit.getResources().getString(R.string.tel_fono);
            }
            // With no handler, handlerCountryCode stays null and the prefix text is cleared.
            if (handler != null) {
                // read handler.countryCode(countryCode)
                handlerCountryCode = handler.countryCode(countryCode);
            }
        }
        // 0xe1 is the union of the email mask 0xa1 and the password mask 0xc1; a null view model
        // leaves both texts null.
        if ((dirtyFlags & 0xe1L) != 0) {

                if (((dirtyFlags & 0xa1L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelGetEmail = viewModel.getEmail();
                        }
                }
                if (((dirtyFlags & 0xc1L) != 0)) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelGetPassword = viewModel.getPassword();
                        }
                }
        }
        // byPhone drives visibility and tint together. True shows lay, hides email, tints
        // mboundView1 orange and mboundView2 grey; false does the reverse.
        if ((dirtyFlags & 0x90L) != 0) {
            if (byPhone) {
                    dirtyFlags |= 0x200L | 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L | 0x1000L;
            }
            if (!byPhone) {
                    dirtyFlags |= 0x800L | 0x20000L;
            }
            else {
                    dirtyFlags |= 0x400L | 0x10000L;
            }
            // email field is shown only in email mode, phone row only in phone mode
            emailVisibility = byPhone ? View.GONE : View.VISIBLE;
            layVisibility = byPhone ? View.VISIBLE : View.GONE;
            // the selected mode icon is highlighted
            byPhoneTint = byPhone ? getColorFromResource(mboundView1, R.color.orange) : getColorFromResource(mboundView1, R.color.text_grey);
            byEmailTint = !byPhone ? getColorFromResource(mboundView2, R.color.orange) : getColorFromResource(mboundView2, R.color.text_grey);
        }
        // Listeners and text watchers never change, so they are attached only on the full-refresh
        // pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnSignIn.setOnClickListener(mCallback67);
            this.btnSignInFacebook.setOnClickListener(mCallback68);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback63);
            this.mboundView12.setOnClickListener(mCallback69);
            this.mboundView2.setOnClickListener(mCallback64);
            this.mboundView4.setOnClickListener(mCallback65);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            this.textView2.setOnClickListener(mCallback66);
        }
        // Applied under the same 0x90 mask that computed these values, so the locals are never
        // used at their zero defaults.
        if ((dirtyFlags & 0x90L) != 0) {
            this.email.setVisibility(emailVisibility);
            this.lay.setVisibility(layVisibility);
            // image tint is only available from API 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(byPhoneTint));
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(byEmailTint));
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.email, viewModelGetEmail);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.password, viewModelGetPassword);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.phoneEdit.setHint(phoneHint);
        }
        // Only a setPhone call (0x4) or a full refresh rewrites phoneEdit's text.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
        // The prefix depends on both the handler and countryCode, so a change to either one
        // rewrites it.
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.prefix, handlerCountryCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 setByPhone, 2 setByEmail,
        // 3 showCountries, 4 goToChangePassword, 5 signIn, 6 goToSignInFacebook, 7
        // goToSignUpEmail. The handler is read at click time, so a new handler applies from the
        // next click without a rebind, and a null handler ignores the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.setByPhone();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.signIn();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.goToSignInFacebook();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.showCountries();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.setByEmail();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.goToSignUpEmail();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SignInEmailFragment.SignInEmailFragmentHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.goToChangePassword();
                }
                break;
            }
        }
    }
}
