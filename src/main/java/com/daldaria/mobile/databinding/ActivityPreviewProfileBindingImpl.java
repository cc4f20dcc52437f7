/*
 * Turns the current user, loading flag, match flag and context into text, images and visibility on
 * the preview-profile screen, and sends clicks on the back and chat buttons to the handler. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. Bits 0x1, 0x2,
 * 0x4, 0x8 and 0x10 belong to loading, user, isMatch, context and handler, and 0x40 marks a full
 * refresh, so every mask tested in executeBindings includes 0x40.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class ActivityPreviewProfileBindingImpl extends ActivityPreviewProfileBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id take slots 15 to 23 of the binding array, while slots 0 to 14 hold
        // the views this class updates or listens on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.navigation, 18);
        sViewsWithIds.put(R.id.info, 19);
        sViewsWithIds.put(R.id.btn_menu, 20);
        sViewsWithIds.put(R.id.recycler_view_images, 21);
        sViewsWithIds.put(R.id.loading_messaje, 22);
        sViewsWithIds.put(R.id.adView, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback111;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPreviewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 24 views into an array indexed by the slot numbers above, then hands
        // it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; to match, onFieldChange ignores every change.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[7]
            , (com.daldaria.mobile.widget.MenuButton) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Each bound view's tag is cleared once it has been found; the root gets its own tag from
        // setRootTag below.
        this.btnBack2.setTag(null);
        this.btnChat.setTag(null);
        this.fullName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback112 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to fill every view and attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bits pending from setters are dropped; nothing is
                // missed, because 0x40 alone passes every mask.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false. Passing null for the loading, isMatch or level ids throws
        // NullPointerException when the cast unboxes it.
        boolean variableSet = true;
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (58 == variableId) {
            setIsMatch((boolean) variable);
        }
        else if (18 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.PreviewProfileActivity.PreviewProfileHandler) variable);
        }
        else if (91 == variableId) {
            setProgressHearlevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        // The bit is ORed under the lock so a concurrent executeBindings cannot lose it; if that
        // pass has already taken its snapshot, the bit is handled on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes executeBindings recompute every user-derived text, image and visibility, and
     * the gender drawable too.
     */
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setIsMatch(boolean IsMatch) {
        this.mIsMatch = IsMatch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Context feeds only the gender drawable, so bit 0x8 passes the 0x4a mask but not the 0x42
     * one.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * The handler is read on each click in _internalCallbackOnClick, so a new handler takes effect
     * on the next click.
     */
    public void setHandler(@Nullable com.daldaria.mobile.activity.PreviewProfileActivity.PreviewProfileHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setProgressHearlevel(int ProgressHearlevel) {
        this.mProgressHearlevel = ProgressHearlevel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, then works from the copy; a setter that runs during
        // this pass sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so every expression below works from one consistent
        // set of values.
        boolean loading = mLoading;
        com.daldaria.mobile.models.User user = mUser;
        boolean isMatch = mIsMatch;
        android.content.Context context = mContext;
        int loadingVisibility = 0;
        java.lang.String userGeoCity = null;
        java.lang.String userGeocity = null;
        java.lang.String userGeoCountry = null;
        java.lang.String userCreatedAt = null;
        java.lang.String userProfilePic = null;
        java.lang.String userBirthDate = null;
        java.lang.String userFullname = null;
        java.lang.String userDescription = null;
        java.lang.String userGender = null;
        java.lang.String cityText = null;
        java.lang.String cityCountryText = null;
        java.lang.String fullNameText = null;
        android.graphics.drawable.Drawable genderDrawable = null;
        int fullNameVisibility = 0;
        int cityVisibility = 0;
        int geoCountryVisibility = 0;
        int profilePicPlaceholderVisibility = 0;
        int cityCountryVisibility = 0;
        int chatVisibility = 0;

        // Example: after only setLoading, dirtyFlags is 0x1. Since 0x1 & 0x41 is nonzero this
        // block runs, while 0x1 & 0x4a, 0x42 and 0x44 are all zero, so the user, gender and chat
        // blocks are skipped.
        if ((dirtyFlags & 0x41L) != 0) {
                // read loading ? View.VISIBLE : View.GONE
                loadingVisibility = loading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The outer test covers user (0x2), context (0x8) and full refresh. The inner 0x42 test
        // leaves out a context-only change, so setContext alone recomputes only the gender
        // drawable.
        if ((dirtyFlags & 0x4aL) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // With a null user every string stays null, fullName is hidden and the placeholder
                // image shows.
                if (user != null) {
                    userGeoCity = user.getGeoCity();
                    userGeocity = user.getGeocity();
                    userGeoCountry = user.getGeoCountry();
                    userCreatedAt = user.getCreatedAt();
                    userProfilePic = user.getProfilePic();
                    userBirthDate = user.getBirthDate();
                    userFullname = user.getFullname();
                    userDescription = user.getDescription();
                }
                // read @string/city
                cityText = mboundView11.getResources().getString(R.string.city, userGeoCity);
                // read @string/city_country_2
                cityCountryText = mboundView6.getResources().getString(R.string.city_country_2, userGeocity, userGeoCountry);
                // read @string/full_name
                fullNameText = fullName.getResources().getString(R.string.full_name, userFullname);
                // Depends on the user object, not on its name, so a user whose full name is null
                // still leaves this view VISIBLE.
                fullNameVisibility = ((user) == (null)) ? android.view.View.GONE : android.view.View.VISIBLE;
                cityVisibility = ((userGeoCity) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                geoCountryVisibility = ((userGeoCountry) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Inverted on purpose: the placeholder in mboundView1 shows only while
                // getProfilePic returns null.
                profilePicPlaceholderVisibility = ((userProfilePic) != (null)) ? android.view.View.GONE : android.view.View.VISIBLE;
                // the city/country line stays invisible unless both parts are present and not empty
                boolean cityCountryMissing = userGeocity == null || userGeocity.isEmpty()
                        || userGeoCountry == null || userGeoCountry.isEmpty();
                // INVISIBLE rather than GONE keeps the line's space in the layout; for example, a
                // city with an empty country still gives INVISIBLE.
                cityCountryVisibility = cityCountryMissing ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            // Gender is read outside the 0x42 check because a context-only change still needs it;
            // with a null user the drawable lookup gets a null gender.
            if (user != null) {
                // read user.getGender()
                userGender = user.getGender();
            }
            // read GenderView.getGenderDrawable(user != null ? user.getGender() : null, context)
            genderDrawable = com.daldaria.mobile.widget.GenderView.getGenderDrawable(userGender, context);
        }
        // The chat button is shown only when isMatch is true and is GONE otherwise.
        if ((dirtyFlags & 0x44L) != 0) {
                // read isMatch ? View.VISIBLE : View.GONE
                chatVisibility = isMatch ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full refresh, since the two callback objects are final
        // and never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnBack2.setOnClickListener(mCallback112);
            this.btnChat.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.btnChat.setVisibility(chatVisibility);
        }
        // All these views depend only on the user, so they update together; loadImage also
        // receives progressBar along with the picture value.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, fullNameText);
            this.fullName.setVisibility(fullNameVisibility);
            this.mboundView1.setVisibility(profilePicPlaceholderVisibility);
            com.daldaria.mobile.util.ViewUtil.registerDate(this.mboundView10, userCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, cityText);
            this.mboundView11.setVisibility(cityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, userGeoCountry);
            this.mboundView12.setVisibility(geoCountryVisibility);
            com.daldaria.mobile.util.ViewUtil.loadImage(this.mboundView2, userProfilePic, progressBar);
            com.daldaria.mobile.util.ViewUtil.age(this.mboundView5, userBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, cityCountryText);
            this.mboundView6.setVisibility(cityCountryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userDescription);
            com.daldaria.mobile.util.ViewUtil.birthDate(this.mboundView9, userBirthDate);
        }
        // Runs on user or context changes, the same mask under which genderDrawable was computed.
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, genderDrawable);
        }
        // mboundView14 shows while loading is true and is GONE otherwise.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView14.setVisibility(loadingVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daldaria.mobile.activity.PreviewProfileActivity.PreviewProfileHandler handler = mHandler;

        // The handler is copied to a local before the null check, so a concurrent setHandler
        // cannot change it between the check and the call; with no handler set, a click does
        // nothing.
        switch(sourceId) {
            // Source id 2 is the back button, btnBack2, and calls back().
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.back();
                }
                break;
            }
            // Source id 1 is the chat button, shown only for a match, and calls messaje().
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull2 = (handler) != (null);
                if (handlerJavaLangObjectNull2) {
                    handler.messaje();
                }
                break;
            }
        }
    }
}
