/*
 * Binds a search screen layout to six variables: a loading flag, a User profile, three more state
 * flags and a SearchHandler. It also routes twelve kinds of click to that handler. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the instance lock and updates only the views whose inputs changed.
 * The profile fills the name, age, location text, description and pictures button, while the flags
 * choose which of the loading, no-more-profiles, incomplete-profile and connection-error panels
 * and the button panel are shown.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Implements the Listener interface so that each OnClickListener wrapper built in the constructor
 * can call back into _internalCallbackOnClick with its own number.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each view resource id with its slot in the bindings array so mapBindings can place
     * views that have ids but no bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 31 are filled by id lookup; slots 0 to 20 belong to views that carry binding
        // expressions and are found another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.btn_menu, 22);
        sViewsWithIds.put(R.id.ll_dislikeq, 23);
        sViewsWithIds.put(R.id.ll_dislike, 24);
        sViewsWithIds.put(R.id.anim_dislike, 25);
        sViewsWithIds.put(R.id.ll_like, 26);
        sViewsWithIds.put(R.id.anim_like, 27);
        sViewsWithIds.put(R.id.profile_data, 28);
        sViewsWithIds.put(R.id.loading_messaje, 29);
        sViewsWithIds.put(R.id.btn_liked_me, 30);
        sViewsWithIds.put(R.id.txt_liked_me, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds a bound view the parent class does not expose; it is kept so executeBindings can set
     * its visibility, text or click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each wrapper field carries the number given to it in the constructor, and that number need
     * not match the field's suffix: mCallback124 carries 1 and mCallback135 carries 12.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * Walks the inflated root once and fills an array of 32 slots, numbered 0 to 31, that the
     * private constructor then unpacks.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass in the order it expects; the 0 passed first means no
     * observable fields are tracked, which is why onFieldChange has nothing to handle.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (com.daldaria.mobile.widget.MenuButton) bindings[22]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (com.daldaria.mobile.widget.UnSwipeViewPager) bindings[21]
            );
        // The layout tags only served mapBindings in finding these views, so each is cleared once
        // the view is held in a field.
        this.btnChat.setTag(null);
        this.btnDislike.setTag(null);
        this.btnLike.setTag(null);
        this.btnMessaje.setTag(null);
        this.btnRetry.setTag(null);
        this.btnUndo.setTag(null);
        this.btnViewMore.setTag(null);
        this.btnViewPictures.setTag(null);
        this.buttonPanel.setTag(null);
        this.description.setTag(null);
        this.layLikedMe.setTag(null);
        // Slot 0 is the root RelativeLayout of the layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback128 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        // Numbers 1 to 12 are what _internalCallbackOnClick switches on; for example, 1 ends in
        // handler.undo() and 12 in handler.goToLikedMed().
        mCallback124 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 9);
        mCallback129 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback125 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 10);
        mCallback126 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback134 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 11);
        mCallback130 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        mCallback127 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback135 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 12);
        mCallback131 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 8);
        // Forces the first pass to bind every view and attach every listener, since no setter has
        // been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (89 == variableId) {
            setProfile((com.daldaria.mobile.models.User) variable);
        }
        else if (82 == variableId) {
            setNoMoreProfiles((boolean) variable);
        }
        else if (16 == variableId) {
            setConnectionError((boolean) variable);
        }
        else if (83 == variableId) {
            setNoProfileComplete((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.SearchFragment.SearchHandler) variable);
        }
        else {
            // An id this layout does not use is left alone and reported with false, so a caller
            // can tell it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 feeds only the mask 0x49, which drives the loading panel mboundView12.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears in most masks, since the profile affects the texts, the pictures button, the
     * button panel, the no-more-profiles panel and the description.
     */
    public void setProfile(@Nullable com.daldaria.mobile.models.User Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds only the mask 0x4e, which drives the no-more-profiles panel mboundView13.
     */
    public void setNoMoreProfiles(boolean NoMoreProfiles) {
        this.mNoMoreProfiles = NoMoreProfiles;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in almost every panel mask, because each panel except the pictures button and
     * texts is hidden while a connection error is shown.
     */
    public void setConnectionError(boolean ConnectionError) {
        this.mConnectionError = ConnectionError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds only the mask 0x58, which drives the incomplete-profile panel mboundView15.
     */
    public void setNoProfileComplete(boolean NoProfileComplete) {
        this.mNoProfileComplete = NoProfileComplete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Clicks read mHandler at the moment they happen, so a new handler takes effect for clicks at
     * once; bit 0x20 only makes the description text be recomputed through handler.toLines.
     */
    public void setHandler(@Nullable com.daldaria.mobile.fragment.SearchFragment.SearchHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so the whole pass works from one set of values even
        // if a setter changes a field meanwhile.
        boolean Loading = mLoading;
        com.daldaria.mobile.models.User profile = mProfile;
        boolean NoMoreProfiles = mNoMoreProfiles;
        boolean ConnectionError = mConnectionError;
        boolean NoProfileComplete = mNoProfileComplete;
        com.daldaria.mobile.fragment.SearchFragment.SearchHandler handler = mHandler;
        java.lang.String profileGeoCountry = null;
        java.lang.String profileGeoCity = null;
        java.lang.String profileFullname = null;
        java.lang.String profileBirthDate = null;
        java.util.ArrayList<com.daldaria.mobile.models.Image> profileImages = null;
        java.lang.String profileDescription = null;
        java.lang.String profileGeoCityProfileGeoCountryStringCityCountry = null;
        java.lang.String handlerToLinesProfileDescription = null;
        boolean profileNotNull = false;
        boolean profileGeoCityNull = false;
        boolean profileImagesNull = false;
        boolean noMoreProfilesAndProfileNull = false;
        boolean connectionErrorNot = false;
        boolean profileGeoCityIsEmpty = false;
        boolean profileImagesSizeZero = false;
        boolean profileGeoCityOrCountryMissing = false;
        boolean profileGeoCountryIsEmpty = false;
        // Starts at true so the location line stays hidden unless both city and country are shown
        // to be present and non-empty.
        boolean hideCityCountry = true;
        int connectionErrorViewVISIBLEViewGONE = 0;
        int profileImagesViewGONEViewVISIBLE = 0;
        int noProfileCompleteViewVISIBLEViewGONE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        int buttonPanelViewVISIBLEViewGONE = 0;
        int noMoreProfilesViewVISIBLEViewGONE = 0;
        int cityCountryViewGONEViewVISIBLE = 0;

        // Records which way Loading went; a true Loading sets 0x40000000, which later makes the
        // pass compute !connectionError for the loading panel.
        if ((dirtyFlags & 0x49L) != 0) {
            if(Loading) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            // profile != null is needed for the button panel under 0x4a. Its true branch,
            // 0x4000000000, likewise asks for !connectionError to be computed.
            if ((dirtyFlags & 0x4aL) != 0) {
                // read profile != null
                profileNotNull = (profile) != (null);
                if((dirtyFlags & 0x4aL) != 0) {
                    if(profileNotNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (profile != null) {
                    profileGeoCountry = profile.getGeoCountry();
                    profileFullname = profile.getFullname();
                    profileGeoCity = profile.getGeocity();
                    profileImages = profile.getImages();
                    profileBirthDate = profile.getBirthDate();
                }
                // The location string is formatted even when city or country is null; the
                // visibility steps further down hide the view in that case.
                profileGeoCityProfileGeoCountryStringCityCountry = this.mboundView8.getResources().getString(R.string.city_country, profileGeoCity, profileGeoCountry);
                // read profile.geocity == null
                profileGeoCityNull = (profileGeoCity) == (null);
                // read profile.images == null
                profileImagesNull = (profileImages) == (null);
                if((dirtyFlags & 0x42L) != 0) {
                    if(profileGeoCityNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(profileImagesNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // The description is read whenever the profile or the handler changes, because both
            // feed handler.toLines.
            if((dirtyFlags & 0x62L) != 0) {
                if (profile != null) {
                    // read profile.description
                    profileDescription = profile.getDescription();
                }
            }
        }
        // A true NoMoreProfiles sets 0x1000000000, the only case in which the pass checks whether
        // the profile is null.
        if((dirtyFlags & 0x4eL) != 0) {
            if(NoMoreProfiles) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
        }
        // The connection error panel needs nothing else, so its visibility is settled here: true
        // gives VISIBLE, false gives GONE.
        if((dirtyFlags & 0x48L) != 0) {
            if(ConnectionError) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
                // read connectionError ? VISIBLE : GONE
                connectionErrorViewVISIBLEViewGONE = ((ConnectionError) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0x58L) != 0) {
            if(NoProfileComplete) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // With no handler the text stays null, so the description view is cleared rather than
        // showing the raw description.
        if((dirtyFlags & 0x62L) != 0) {
            if (handler != null) {
                // read handler.toLines(profile.description)
                handlerToLinesProfileDescription = handler.toLines(profileDescription);
            }
        }
        // Reached only when NoMoreProfiles is true, so the no-more-profiles panel can require both
        // that flag and a null profile.
        if((dirtyFlags & 0x1000000000L) != 0) {
                // read profile == null
                noMoreProfilesAndProfileNull = ((profile) == (null));
        }
        // !connectionError is computed only when some later step needs it. That is when Loading is
        // true (0x40000000), the profile is non-null (0x4000000000) or NoProfileComplete is true
        // (0x4000). When none hold, it stays false, and the panels that use it end up GONE
        // regardless.
        if((dirtyFlags & 0x4040004000L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(ConnectionError) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read !connectionError
                connectionErrorNot = !(ConnectionError);
        }
        // Reached only for a non-null city, bit 0x80; a null city is treated as empty a few steps
        // further on.
        if((dirtyFlags & 0x80L) != 0) {
            if (profileGeoCity != null) {
                // read profile.geocity.isEmpty()
                profileGeoCityIsEmpty = profileGeoCity.isEmpty();
            }
        }
        // Reached only for a non-null image list, bit 0x200000000.
        if((dirtyFlags & 0x200000000L) != 0) {
                // read profile.images.size() == 0
                profileImagesSizeZero = ((profileImages != null ? profileImages.size() : 0) == (0));
        }
        // Example: images null gives sizeZero true and the pictures button GONE, while a list of 3
        // images gives size()==0 false and VISIBLE. Likewise a null city forces
        // profileGeoCityIsEmpty true.
        if((dirtyFlags & 0x42L) != 0) {
            // a missing city counts as empty, missing images as none
            if(profileGeoCityNull) {
                profileGeoCityIsEmpty = true;
            }
            if(profileImagesNull) {
                profileImagesSizeZero = true;
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(profileGeoCityIsEmpty) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(profileImagesSizeZero) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
                // read (profile.images == null || profile.images.size() == 0) ? GONE : VISIBLE
                profileImagesViewGONEViewVISIBLE = ((profileImagesSizeZero) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // With the profile bits clean the city check is not needed, so it is reset to false
            // for the steps below.
            profileGeoCityIsEmpty = false;
        }
        if((dirtyFlags & 0x58L) != 0) {
            // The incomplete-profile panel shows only if NoProfileComplete is true and there is no
            // connection error; otherwise the false branch of the ternary gives GONE.
            boolean noProfileCompleteAndNoConnectionError = (NoProfileComplete) ? (connectionErrorNot) : (false);
            if((dirtyFlags & 0x58L) != 0) {
                if(noProfileCompleteAndNoConnectionError) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
                // read (noProfileComplete && !connectionError) ? VISIBLE : GONE
                noProfileCompleteViewVISIBLEViewGONE = ((noProfileCompleteAndNoConnectionError) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0x49L) != 0) {
            // Example: Loading true and ConnectionError false means 0x40000000 was set,
            // !connectionError was computed as true, and the loading panel becomes VISIBLE. With
            // Loading false the result is GONE whatever connectionErrorNot holds.
            boolean loadingAndNoConnectionError = (Loading) ? (connectionErrorNot) : (false);
            if((dirtyFlags & 0x49L) != 0) {
                if(loadingAndNoConnectionError) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
                // read (loading && !connectionError) ? VISIBLE : GONE
                loadingViewVISIBLEViewGONE = ((loadingAndNoConnectionError) ? (View.VISIBLE) : (View.GONE));
        }
        // When NoMoreProfiles is false the profile null check was skipped, so the combined value
        // is forced false. Bit 0x400 then marks the case that still needs !connectionError.
        if((dirtyFlags & 0x4eL) != 0) {
            if(!NoMoreProfiles) {
                noMoreProfilesAndProfileNull = false;
            }
            if((dirtyFlags & 0x4eL) != 0) {
                if(noMoreProfilesAndProfileNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            noMoreProfilesAndProfileNull = false;
        }
        if((dirtyFlags & 0x4aL) != 0) {
            // The button panel is VISIBLE only with a non-null profile and no connection error.
            boolean profileAndNoConnectionError = (profileNotNull) ? (connectionErrorNot) : (false);
            if((dirtyFlags & 0x4aL) != 0) {
                if(profileAndNoConnectionError) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
                // read (profile != null && !connectionError) ? VISIBLE : GONE
                buttonPanelViewVISIBLEViewGONE = ((profileAndNoConnectionError) ? (View.VISIBLE) : (View.GONE));
        }
        // Covers the one consumer the earlier step did not, the no-more-profiles case with a null
        // profile.
        if((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(ConnectionError) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read !connectionError
                connectionErrorNot = !(ConnectionError);
        }
        // Reached only when the city is present and non-empty, bit 0x80000, so a missing country
        // alone can still hide the location line.
        if((dirtyFlags & 0x80000L) != 0) {
                // read profile.geoCountry == null
                profileGeoCityOrCountryMissing = ((profileGeoCountry) == (null));
        }
        if((dirtyFlags & 0x4eL) != 0) {
            // The no-more-profiles panel needs three conditions: NoMoreProfiles true, a null
            // profile and no connection error.
            boolean noMoreProfilesAndNoConnectionError = (noMoreProfilesAndProfileNull) ? (connectionErrorNot) : (false);
            if((dirtyFlags & 0x4eL) != 0) {
                if(noMoreProfilesAndNoConnectionError) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
                // read (noMoreProfiles && profile == null && !connectionError) ? VISIBLE : GONE
                noMoreProfilesViewVISIBLEViewGONE = ((noMoreProfilesAndNoConnectionError) ? (View.VISIBLE) : (View.GONE));
        }
        // An empty or null city counts as missing, whatever the country holds.
        if((dirtyFlags & 0x42L) != 0) {
            if(profileGeoCityIsEmpty) {
                profileGeoCityOrCountryMissing = true;
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(profileGeoCityOrCountryMissing) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            profileGeoCityOrCountryMissing = false;
        }
        // Country emptiness is checked only when neither city nor country was found missing, bit
        // 0x200000.
        if((dirtyFlags & 0x200000L) != 0) {
            if (profileGeoCountry != null) {
                // read profile.geoCountry.isEmpty()
                profileGeoCountryIsEmpty = profileGeoCountry.isEmpty();
            }
        }
        // Example: city and country both non-empty give missing false and empty false, so
        // hideCityCountry becomes false and mboundView8 is VISIBLE. A null country keeps it true
        // and GONE.
        if((dirtyFlags & 0x42L) != 0) {
            if(!profileGeoCityOrCountryMissing) {
                hideCityCountry = profileGeoCountryIsEmpty;
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(hideCityCountry) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
                // read (city or country missing or empty) ? GONE : VISIBLE
                cityCountryViewGONEViewVISIBLE = ((hideCityCountry) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a full pass (bit 0x40), so they are set once after
            // invalidateAll and not again on ordinary variable changes.
            this.btnChat.setOnClickListener(mCallback131);
            this.btnDislike.setOnClickListener(mCallback126);
            this.btnLike.setOnClickListener(mCallback127);
            this.btnMessaje.setOnClickListener(mCallback125);
            this.btnRetry.setOnClickListener(mCallback133);
            this.btnUndo.setOnClickListener(mCallback124);
            this.btnViewMore.setOnClickListener(mCallback128);
            this.btnViewPictures.setOnClickListener(mCallback130);
            this.description.setOnClickListener(mCallback129);
            this.layLikedMe.setOnClickListener(mCallback135);
            this.mboundView16.setOnClickListener(mCallback132);
            this.mboundView19.setOnClickListener(mCallback134);
        }
        // Name, age and location are all refreshed together whenever the profile changes; with a
        // null profile the texts receive null values.
        if((dirtyFlags & 0x42L) != 0) {
            this.btnViewPictures.setVisibility(profileImagesViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, profileFullname);
            // The birth date string is handed to ViewUtil.age together with the view, rather than
            // set as text directly.
            com.daldaria.mobile.util.ViewUtil.age(this.mboundView7, profileBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profileGeoCityProfileGeoCountryStringCityCountry);
            this.mboundView8.setVisibility(cityCountryViewGONEViewVISIBLE);
        }
        if((dirtyFlags & 0x4aL) != 0) {
            // Updated when the profile or the connection error changes.
            this.buttonPanel.setVisibility(buttonPanelViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x62L) != 0) {
            // Updated when the profile or the handler changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, handlerToLinesProfileDescription);
        }
        if((dirtyFlags & 0x49L) != 0) {
            // Updated when Loading or the connection error changes.
            this.mboundView12.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x4eL) != 0) {
            // Updated when the profile, NoMoreProfiles or the connection error changes.
            this.mboundView13.setVisibility(noMoreProfilesViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x58L) != 0) {
            // Updated when NoProfileComplete or the connection error changes.
            this.mboundView15.setVisibility(noProfileCompleteViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0x48L) != 0) {
            // Updated only when the connection error flag changes.
            this.mboundView17.setVisibility(connectionErrorViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null
        com.daldaria.mobile.fragment.SearchFragment.SearchHandler handler = mHandler;
        // handler
        com.daldaria.mobile.fragment.SearchFragment.SearchHandler handler1 = mHandler;



        // mHandler is read into locals once, so the null check and the call use the same
        // reference. A null handler makes a click do nothing, and a number outside 1 to 12 matches
        // no case and is ignored.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.undo();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.message();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.dislike();
                }
                break;
            }
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.like();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.showGallery();
                }
                break;
            }
            case 6: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.expandDescription();
                }
                break;
            }
            case 7: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.pictures();
                }
                break;
            }
            case 8: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.chat();
                }
                break;
            }
            case 9: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.profile();
                }
                break;
            }
            case 10: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.retry();
                }
                break;
            }
            case 11: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.covid();
                }
                break;
            }
            case 12: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if(handlerJavaLangObjectNull) {
                    // handler
                    handler1.goToLikedMed();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered with the superclass, so there is never a field change to
     * react to and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
