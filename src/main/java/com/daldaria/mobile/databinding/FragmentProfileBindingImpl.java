/*
 * Binds the profile screen's views to a set of variables (user, interest, handler, hour limits,
 * loading flag, night mode, version, context) and sends three button clicks back to a handler.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, recomputes only the texts, visibilities
 * and drawables whose inputs are dirty, and pushes them to the views. Bit 0x800 is the
 * full-refresh bit and appears in every mask, so the invalidateAll call at the end of construction
 * makes the first pass bind everything. Clicks reach _internalCallbackOnClick with a source id and
 * call whichever handler is set at that moment.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Implements the callback Listener so the three click wrappers created in the constructor can call
 * back into _internalCallbackOnClick with their source ids.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 30 to 41 for views that have an id but no binding
        // expression. mapBindings fills those slots by id. Slots 0 to 29 hold the views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 30);
        sViewsWithIds.put(R.id.top_container, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
        sViewsWithIds.put(R.id.banner, 33);
        sViewsWithIds.put(R.id.navigation, 34);
        sViewsWithIds.put(R.id.info, 35);
        sViewsWithIds.put(R.id.btn_menu, 36);
        sViewsWithIds.put(R.id.recycler_view_images, 37);
        sViewsWithIds.put(R.id.enter_facebook, 38);
        sViewsWithIds.put(R.id.nightMode, 39);
        sViewsWithIds.put(R.id.keep, 40);
        sViewsWithIds.put(R.id.loading_messaje, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Expression-bound views that are kept only here, taken from their slot in the bindings array
     * (the number in each name is the slot). executeBindings writes text, visibility or images
     * into them.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.LinearLayout mboundView23;
    private final android.widget.TextView mboundView28;
    private final android.widget.LinearLayout mboundView29;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.TextView mboundView22;
    /**
     * Click wrappers, each carrying the id that _internalCallbackOnClick switches on: 1 goes to
     * btnAdd, 2 to btnInvite and 3 to btnCloseSession. They are created once and attached only on
     * a full refresh.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Asks mapBindings for 42 slots, indices 0 to 41, which is one more than the highest index in
     * sViewsWithIds. A smaller count would leave no room for the id-mapped views.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the base class its views in the exact order of its constructor parameters. Each cast
     * must match the real view type at that slot, or a ClassCastException is thrown. The 0 tells
     * the base class there are no observable fields to track.
     */
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (com.daldaria.mobile.widget.MenuButton) bindings[36]
            , (com.daldaria.mobile.widget.MenuButton) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.SwitchCompat) bindings[39]
            , (android.widget.ProgressBar) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[11]
            );
        // mapBindings found these views by their tags, so each tag is cleared once the view is
        // captured.
        this.btnAdd.setTag(null);
        this.btnCloseSession.setTag(null);
        this.btnInvite.setTag(null);
        this.btnPhoneMenu.setTag(null);
        this.btnSignInFacebook.setTag(null);
        this.fullName.setTag(null);
        this.hourMaxField.setTag(null);
        this.hourMinField.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPhoneNumber.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings. Until that pass runs,
        // the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters may run on other threads, so every read and write of mDirtyFlags is guarded by
        // this lock.
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone satisfies every mask in
                // executeBindings (0x802, 0x810, 0x824, 0xc44 and so on). Any bits already pending
                // are covered by it.
                mDirtyFlags = 0x800L;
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

    /**
     * Dispatches by numeric variable id and returns false for ids this layout does not use, so the
     * caller can tell the value was ignored. Passing null for a boolean or int variable (ids 90,
     * 71, 78, 81, 75) throws a NullPointerException when the value is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setProfileComplete((boolean) variable);
        }
        else if (120 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler) variable);
        }
        else if (85 == variableId) {
            setPackageName((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (78 == variableId) {
            setMinHour((int) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (52 == variableId) {
            setInterest((com.daldaria.mobile.models.Interest) variable);
        }
        else if (81 == variableId) {
            setNightModeSelected((int) variable);
        }
        else if (75 == variableId) {
            setMaxHour((int) variable);
        }
        else if (18 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileComplete(boolean ProfileComplete) {
        this.mProfileComplete = ProfileComplete;
    }
    /**
     * Every tracking setter follows the same order: store the field, set its bit under the lock,
     * notify listeners of this property id, then schedule a rebind. The field is written before
     * the bit, so the pass that sees the bit also reads the new value.
     */
    public void setVersion(@Nullable java.lang.String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    /**
     * The handler bit 0x4 appears in the masks for the hour texts, the phone text and the
     * interest-gender text, because all of them are produced by calling the handler.
     */
    public void setHandler(@Nullable com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setPackageName(@Nullable java.lang.String PackageName) {
        this.mPackageName = PackageName;
    }
    /**
     * Example: setLoading(true) sets only 0x10. In the next pass only the 0x810 blocks match, so
     * mboundView29 becomes VISIBLE and nothing else is touched.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setMinHour(int MinHour) {
        this.mMinHour = MinHour;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives almost all of the profile views. Replacing the user, or setting it to null,
     * refreshes names, images, location, contact buttons, the gender drawable and the phone text
     * together.
     */
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setInterest(@Nullable com.daldaria.mobile.models.Interest Interest) {
        this.mInterest = Interest;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Example: a value of 2 later makes mboundView23 VISIBLE, while 0, 1 or any other value makes
     * it GONE.
     */
    public void setNightModeSelected(int NightModeSelected) {
        this.mNightModeSelected = NightModeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setMaxHour(int MaxHour) {
        this.mMaxHour = MaxHour;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * The context is used only to build the gender drawable, so bit 0x400 appears only in the
     * masks 0xc40 and 0xc44.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits inside the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable into a local once, so each view in this pass sees one consistent
        // set of values even if a setter runs meanwhile.
        java.lang.String version = mVersion;
        com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler handler = mHandler;
        boolean loading = mLoading;
        int minHour = mMinHour;
        com.daldaria.mobile.models.User user = mUser;
        com.daldaria.mobile.models.Interest interest = mInterest;
        int nightModeSelected = mNightModeSelected;
        int maxHour = mMaxHour;
        android.content.Context context = mContext;
        // Derived values start as null, 0 or false. A view whose block does not run keeps its last
        // value, and a view whose source is null receives these defaults.
        java.lang.String stringVersionVersion = null;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String handlerHumanizeMinHour = null;
        java.lang.String handlerHumanizeMaxHour = null;
        java.lang.String userCreatedAt = null;
        java.lang.String userProfilePic = null;
        java.lang.String userEmail = null;
        java.lang.String userGeoCity = null;
        java.lang.String userGeoCountry = null;
        java.lang.String userFacebookId = null;
        java.lang.String userBirthDate = null;
        java.lang.String userFullname = null;
        java.lang.String userDescription = null;
        java.lang.String userGender = null;
        java.lang.String userPhoneNumber = null;
        java.lang.String handlerPhoneNumberUserPhoneNumber = null;
        java.lang.String stringFullNameUserFullname = null;
        java.lang.String mboundView6StringCityUserGeoCity = null;
        java.lang.String mboundView21StringCityUserGeoCity = null;
        int userNullViewGONEViewVISIBLE = 0;
        int userProfilePicNullViewGONEViewVISIBLE = 0;
        int userGeoCityNullViewVISIBLEViewINVISIBLE = 0;
        int userGeoCityNullViewVISIBLEViewGONE = 0;
        int userGeoCountryNullViewVISIBLEViewGONE = 0;
        int userGeoCountryNullViewVISIBLEViewINVISIBLE = 0;
        boolean userEmailEmpty = false;
        boolean userFacebookIdEmpty = false;
        boolean userPhoneNumberEmpty = false;
        boolean userGeoCityEmpty = false;
        int userEmailEmptyViewGONEViewVISIBLE = 0;
        int userFacebookIdEmptyViewGONEViewVISIBLE = 0;
        int userPhoneNumberEmptyViewGONEViewVISIBLE = 0;
        int userPhoneNumberEmptyViewVISIBLEViewGONE = 0;
        int userGeoCityEmptyViewVISIBLEViewGONE = 0;
        int interestAgeBegin = 0;
        int interestDistance = 0;
        int interestAgeEnd = 0;
        java.lang.String interestGender = null;
        java.lang.String stringHastaXKmInterestDistance = null;
        java.lang.String stringXYAOsInterestAge = null;
        int interestNullViewVISIBLEViewINVISIBLE = 0;
        java.lang.String handlerGetTextGenderInterestGender = null;
        int nightModeSelectedViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable genderViewGetGenderDrawableUserGenderContext = null;

        // Resources.getString formats the version into its template. A null version is formatted
        // as the text "null".
        if ((dirtyFlags & 0x802L) != 0) {

                // read @string/version(version)
                stringVersionVersion = mboundView28.getResources().getString(R.string.version, version);
        }
        if ((dirtyFlags & 0x810L) != 0) {

                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the handler or minHour changes. With no handler, the text stays null and
        // hourMinField is cleared.
        if ((dirtyFlags & 0x824L) != 0) {

                if (handler != null) {
                    // read Handler.humanize(minHour)
                    handlerHumanizeMinHour = handler.humanize(minHour);
                }
        }
        // The outer mask joins user, handler and context, and each inner block narrows it down.
        // For example, a context-only change (0x400) skips the field reads under 0x840 but still
        // reads the gender under 0xc40.
        if ((dirtyFlags & 0xc44L) != 0) {

            if ((dirtyFlags & 0x840L) != 0) {

                    // With a null user, every field stays null. The null-checks below then show
                    // the add-phone button and hide the email, Facebook and city or country
                    // details.
                    if (user != null) {
                        userCreatedAt = user.getCreatedAt();
                        userProfilePic = user.getProfilePic();
                        userEmail = user.getEmail();
                        userGeoCity = user.getGeoCity();
                        userGeoCountry = user.getGeoCountry();
                        userFacebookId = user.getFacebookId();
                        userBirthDate = user.getBirthDate();
                        userFullname = user.getFullname();
                        userDescription = user.getDescription();
                    }


                // read user == null ? View.GONE : View.VISIBLE
                userNullViewGONEViewVISIBLE = ((user == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read user.profilePic != null ? View.GONE : View.VISIBLE
                userProfilePicNullViewGONEViewVISIBLE = ((userProfilePic != null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read @string/city(user.geoCity)
                mboundView6StringCityUserGeoCity = mboundView6.getResources().getString(R.string.city, userGeoCity);
                mboundView21StringCityUserGeoCity = mboundView21.getResources().getString(R.string.city, userGeoCity);
                // read @string/full_name(user.fullname)
                stringFullNameUserFullname = fullName.getResources().getString(R.string.full_name, userFullname);
                // read user.geoCity != null ? View.VISIBLE : View.INVISIBLE
                userGeoCityNullViewVISIBLEViewINVISIBLE = ((userGeoCity != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read user.geoCity != null ? View.VISIBLE : View.GONE
                userGeoCityNullViewVISIBLEViewGONE = ((userGeoCity != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.geoCountry != null ? View.VISIBLE : View.GONE
                userGeoCountryNullViewVISIBLEViewGONE = ((userGeoCountry != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.geoCountry != null ? View.VISIBLE : View.INVISIBLE
                userGeoCountryNullViewVISIBLEViewINVISIBLE = ((userGeoCountry != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read user.email == null || user.email.isEmpty()
                userEmailEmpty = ((userEmail == null) ? (true) : (userEmail.isEmpty()));
                // read user.facebookId == null || user.facebookId.isEmpty()
                userFacebookIdEmpty = ((userFacebookId == null) ? (true) : (userFacebookId.isEmpty()));
                // read user.geoCity == null || user.geoCity.isEmpty()
                userGeoCityEmpty = ((userGeoCity == null) ? (true) : (userGeoCity.isEmpty()));
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (user != null) {
                        // read user.gender
                        userGender = user.getGender();
                    }
            }
            // The handler formats the phone number, so this text is redone when either the user or
            // the handler changes. The handler receives null when there is no user or no number.
            if ((dirtyFlags & 0x844L) != 0) {

                    if (user != null) {
                        // read user.phoneNumber
                        userPhoneNumber = user.getPhoneNumber();
                    }
                    if (handler != null) {
                        // read Handler.phoneNumber(user.phoneNumber)
                        handlerPhoneNumberUserPhoneNumber = handler.phoneNumber(userPhoneNumber);
                    }
                // The empty check drives only the button visibilities, which are applied under
                // 0x840, so a handler-only change skips it.
                if ((dirtyFlags & 0x840L) != 0) {

                    // read user.phoneNumber == null || user.phoneNumber.isEmpty()
                    userPhoneNumberEmpty = ((userPhoneNumber == null) ? (true) : (userPhoneNumber.isEmpty()));
                }
            }
        }
        // The interest numbers are read only when the interest itself changed (0x880). The gender
        // label is redone when either the interest or the handler changed.
        if ((dirtyFlags & 0x884L) != 0) {

            if ((dirtyFlags & 0x880L) != 0) {

                    // A null interest leaves the ages and distance at 0. The strings are still
                    // formatted with zeros, but mboundView16 is hidden as INVISIBLE, not GONE, so
                    // it keeps its space.
                    if (interest != null) {
                        // read Interest.ageBegin
                        interestAgeBegin = interest.getAgeBegin();
                        // read Interest.distance
                        interestDistance = interest.getDistance();
                        // read Interest.ageEnd
                        interestAgeEnd = interest.getAgeEnd();
                    }


                // read @string/hasta_x_km(Interest.distance)
                stringHastaXKmInterestDistance = mboundView19.getResources().getString(R.string.hasta_x_km, interestDistance);
                // read @string/x_y_a_os(Interest.ageBegin, Interest.ageEnd)
                stringXYAOsInterestAge = mboundView18.getResources().getString(R.string.x_y_a_os, interestAgeBegin, interestAgeEnd);
                // read Interest != null ? View.VISIBLE : View.INVISIBLE
                interestNullViewVISIBLEViewINVISIBLE = ((interest != null) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

                if (interest != null) {
                    // read Interest.gender
                    interestGender = interest.getGender();
                }
                if (handler != null) {
                    // read Handler.getTextGender(Interest.gender)
                    handlerGetTextGenderInterestGender = handler.getTextGender(interestGender);
                }
        }
        // Only the exact value 2 shows mboundView23.
        if ((dirtyFlags & 0x900L) != 0) {

                // read nightModeSelected != 2 ? View.GONE : View.VISIBLE
                nightModeSelectedViewGONEViewVISIBLE = ((nightModeSelected != 2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same pattern as the min-hour text: redone when maxHour or the handler changes, and left
        // null with no handler.
        if ((dirtyFlags & 0xa04L) != 0) {

                if (handler != null) {
                    // read Handler.humanize(maxHour)
                    handlerHumanizeMaxHour = handler.humanize(maxHour);
                }
        }
        // The gender drawable needs both the user's gender and the context, so a change to either
        // one redraws mboundView3.
        if ((dirtyFlags & 0xc40L) != 0) {

                // read GenderView.getGenderDrawable(user.gender, context)
                genderViewGetGenderDrawableUserGenderContext = com.daldaria.mobile.widget.GenderView.getGenderDrawable(userGender, context);
        }
        // Turns the empty flags into visibilities. Phone emptiness is used both ways so that
        // btnAdd and btnPhoneMenu are never shown together. Example: a phone of "" gives btnAdd
        // VISIBLE and btnPhoneMenu GONE.
        if ((dirtyFlags & 0x840L) != 0) {

                // read user.email empty ? View.GONE : View.VISIBLE
                userEmailEmptyViewGONEViewVISIBLE = ((userEmailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read user.facebookId empty ? View.GONE : View.VISIBLE
                userFacebookIdEmptyViewGONEViewVISIBLE = ((userFacebookIdEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read user.phoneNumber empty ? View.GONE : View.VISIBLE
                userPhoneNumberEmptyViewGONEViewVISIBLE = ((userPhoneNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read user.phoneNumber empty ? View.VISIBLE : View.GONE
                userPhoneNumberEmptyViewVISIBLEViewGONE = ((userPhoneNumberEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.geoCity empty ? View.VISIBLE : View.GONE
                userGeoCityEmptyViewVISIBLEViewGONE = ((userGeoCityEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners never change, so they are attached only on a full refresh. Setting a new
        // handler later needs no rewiring, because the click path reads mHandler at click time.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.btnAdd.setOnClickListener(mCallback1);
            this.btnCloseSession.setOnClickListener(mCallback3);
            this.btnInvite.setOnClickListener(mCallback2);
        }
        // Applies every user-derived value in one group. ViewUtil formats the dates and age and
        // loads the picture, with progressBar passed along to show the loading state.
        if ((dirtyFlags & 0x840L) != 0) {
            // api target 1

            this.btnAdd.setVisibility(userPhoneNumberEmptyViewVISIBLEViewGONE);
            this.btnPhoneMenu.setVisibility(userPhoneNumberEmptyViewGONEViewVISIBLE);
            this.btnSignInFacebook.setVisibility(userFacebookIdEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, stringFullNameUserFullname);
            this.fullName.setVisibility(userNullViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(userProfilePicNullViewGONEViewVISIBLE);
            // ViewUtil receives the raw createdAt and birthDate strings, which may be null when
            // there is no user.
            com.daldaria.mobile.util.ViewUtil.registerDate(this.mboundView10, userCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, userEmail);
            this.mboundView14.setVisibility(userEmailEmptyViewGONEViewVISIBLE);
            // The picture URL may be null here, in which case mboundView1 was made VISIBLE above.
            com.daldaria.mobile.util.ViewUtil.loadImage(this.mboundView2, userProfilePic, this.progressBar);
            // mboundView20 is the opposite of the city detail: it shows when the city is null or
            // "".
            this.mboundView20.setVisibility(userGeoCityEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, mboundView21StringCityUserGeoCity);
            this.mboundView21.setVisibility(userGeoCityNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, userGeoCountry);
            this.mboundView22.setVisibility(userGeoCountryNullViewVISIBLEViewGONE);
            com.daldaria.mobile.util.ViewUtil.age(this.mboundView5, userBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6StringCityUserGeoCity);
            this.mboundView6.setVisibility(userGeoCityNullViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userGeoCountry);
            this.mboundView7.setVisibility(userGeoCountryNullViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userDescription);
            com.daldaria.mobile.util.ViewUtil.birthDate(this.mboundView9, userBirthDate);
        }
        // Writes the values computed under the matching masks above. Each apply block uses the
        // same mask as the block that computed its values, so nothing is applied that was not
        // recomputed.
        if ((dirtyFlags & 0xa04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourMaxField, handlerHumanizeMaxHour);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourMinField, handlerHumanizeMinHour);
        }
        // A null interest leaves the age and distance texts formatted with zeros inside the hidden
        // container.
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(interestNullViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringXYAOsInterestAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, stringHastaXKmInterestDistance);
        }
        // Needs both handler and interest. With no handler, mboundView17 is cleared to null text.
        if ((dirtyFlags & 0x884L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, handlerGetTextGenderInterestGender);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.mboundView23.setVisibility(nightModeSelectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, stringVersionVersion);
        }
        // mboundView29 follows the loading flag: VISIBLE while loading, GONE otherwise.
        if ((dirtyFlags & 0x810L) != 0) {
            // api target 1

            this.mboundView29.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, genderViewGetGenderDrawableUserGenderContext);
        }
        // Written whenever the user or handler changes, so the phone text is cleared when the
        // handler is removed.
        if ((dirtyFlags & 0x844L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, handlerPhoneNumberUserPhoneNumber);
        }
    }
    /**
     * Receives every click from the three wrappers and switches on their source id. An id not
     * listed does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from btnInvite.
                    handler.invite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from btnCloseSession.
                    handler.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Handler != null
                boolean handlerJavaLangObjectNull = false;
                // Handler
                com.daldaria.mobile.fragment.ProfileFragment.ProfileHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Reached from btnAdd, which is shown only when the user has no phone number.
                    handler.editPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
