/*
 * Shows and saves the signed-in user's profile, match filter, photo grid and night-mode times.
 * Start-up fills the fields from stored prefs. EditProfileViewModel then fills any field still
 * empty, unless the profile is marked updated. Spinner positions and text go into a
 * ProfileViewModel. Save validates those values, sends the profile and, only when changeFilters is
 * set, posts the interest. Grid slot 0 holds the profile picture and later slots hold gallery
 * images, which are mirrored in own_images and the "own_images" pref. Every flag for the caller
 * goes onto one shared result Intent.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.ProfilePicturesAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityEditProfileBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.fragment.FindLocationFragment;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.models.DeleteImage;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.LocationData;
import com.daldaria.mobile.models.PostInterest;
import com.daldaria.mobile.models.ProfilePicture;
import com.daldaria.mobile.models.SuccessImage;
import com.daldaria.mobile.models.UpdateProfile;
import com.daldaria.mobile.models.UploadImage;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.models.UserPutBody;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.EditProfileViewModel;
import com.daldaria.mobile.viewmodels.ProfileViewModel;
import com.daldaria.mobile.widget.GenderView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing the profile and also the adapter's image listener. onAdd, onDelete and open
 * receive grid slots. Slot 0 is the profile picture, and slot n from 1 on matches own_images index
 * n - 1.
 */
public class EditProfileActivity extends BaseActivity implements ProfilePicturesAdapter.OnActionImageListener {

    /**
     * Both values are written in onCreate, by init and setupRecyclerViewSize. They are static, so
     * every instance shares the last values computed. ITEM_HEIGHT reaches the adapter with the
     * spacing already taken off.
     */
    private static double ITEM_HEIGHT;
    private static int SCREEN_WIDTH;
    private static final DateFormatSymbols FORMAT_SYMBOLS = new DateFormatSymbols();
    /**
     * Month names in the default locale. initMonths capitalizes this shared static array in place.
     * Twelve, as on Android: the JVM's getMonths() adds an empty 13th that capitalize cannot take.
     */
    private static final String[] MONTHS = Arrays.copyOf(FORMAT_SYMBOLS.getMonths(), 12);
    public static final int REQUEST_IMAGE = 100;
    /**
     * Built by the init methods before the spinners are set up. Index 0 of days, months, years and
     * gender is a prompt, so position 0 means nothing chosen and positions from 1 hold real
     * values.
     */
    private List<String> days, months, years;
    private List<String> gender;
    /**
     * Ages 18 to 90 with no prompt, so an index is the age minus 18. For example, age 25 sits at
     * index 7 and age 90 at index 72.
     */
    private List<String> ages;
    /**
     * Gallery images without the profile picture, in grid order. Each successful upload or delete
     * changes this list and then saves it to the "own_images" pref, so the two stay in step.
     */
    private List<Image> own_images;
    /**
     * Match filter shown in the gender and age spinners and the distance. It comes from prefs
     * first, else from the view model, else from the defaults built in onLoadEnd.
     */
    private Interest interestData;
    /**
     * Grid slot picked in the last onAdd, and -1 before any. onActivityResult reads it to choose
     * between a profile-picture upload (0) and a gallery upload.
     */
    private int currentImage = -1;
    private EditProfileViewModel model;
    private ActivityEditProfileBinding binding;
    private ProfilePicturesAdapter adapter;
    /**
     * Read from the "user" pref in setupProfileImages. updateProfile copies the edited values into
     * it before sending, and the success paths save it back, so it follows what the server
     * accepted.
     */
    private User userData;
    private ProfileViewModel profileViewModel;
    /**
     * One result Intent shared by every method that reports back. UPDATE_SEARCH,
     * UPDATE_USER_IMAGES and BROADCAST_UPDATE_THEME collect on it. Each setResult passes this same
     * object, so the caller gets every flag set during the visit, even from calls made before a
     * later error.
     */
    private Intent data = new Intent();
    /**
     * Set by locationChanged, and by any ProfileViewModel property change once
     * observeChangesProperty has registered its callback. When true, a successful profile save
     * goes on to updateInterest instead of closing.
     */
    Boolean changeFilters = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style.AppThemeDark4Login;
        light = R.style.AppTheme4Login;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        // Auto location counts as on unless the pref was saved as false.
        binding.setAutoLocation(mPrefs.getBoolean("auto_location", true));
        model = ViewModelProviders.of(this).get(EditProfileViewModel.class);
        // Runs once the view model's load ends, and hides the progress that loadData showed. With
        // no interest from the server, defaults are built from the loaded user: the opposite
        // gender, distance 2000 and ages 18 to 90. Without a loaded user there are no defaults and
        // no edit watch.
        model.setOnLoadEndListener(new EditProfileViewModel.OnLoadEndListener() {
            @Override
            public void onLoadEnd() {
                hideLoading();
                if (model.getInterest().getValue() == null) {
                    User user = model.getUser().getValue();
                    interestData = new Interest();
                    if (user != null) {
                        if (!TextUtils.isEmpty(user.getGender()))
                            interestData.setGender(user.getGender().equals("F") ? "M" : "F");
                        interestData.setDistance(2000);
                        interestData.setAgeBegin(18);
                        interestData.setAgeEnd(90);
                        fillInterestFields();
                        observeChangesProperty();
                    }
                } else {
                    observeChangesProperty();
                }
            }

            @Override
            public void onLoadError(String message) {
                hideLoading();
                // On a load error the message is shown and edits are still watched, so the screen
                // stays usable with the stored data.
                showErrorOccurred(message, null);
                observeChangesProperty();
            }
        });
        profileViewModel = new ProfileViewModel();
        binding.setViewModel(profileViewModel);
        binding.setHandler(new EditProfileHandler());
        // The lists must exist before init, because setupSpinners builds its adapters from them
        // and fillUserFields looks birth-date parts up in them.
        initDays();
        initMonths();
        initYears();
        initGender();
        initAges();
        // init fills userData and interestData from prefs. observe fills only the ones still null,
        // so stored values win over values the view model loads later.
        init();
        // The server is asked only while the profile is not marked updated. Otherwise only stored
        // data is shown and the edit watch starts straight away.
        if (!AppController.getProfileUpdated()) {
            loadData();
        } else {
            observeChangesProperty();
        }
        // Night-mode spinner and times are set up on every start, whichever branch ran above.
        loadLocalData();
        observe();

    }

    private void loadData() {
        showProgress();
        model.loadData();
    }

    private void observe() {
        // Each observer applies a value only if its field is still null, so a loaded value never
        // overwrites data already taken from prefs. Images are added to the adapter whenever the
        // list is non-null.
        model.getUser().observe(this, user -> {
            if (user != null && userData == null) {
                this.userData = user;
                fillUserFields();
            }
        });
        model.getInterest().observe(this, interest -> {
            if (interest != null && interestData == null) {
                interestData = interest;
                fillInterestFields();
            }
        });
        model.getImages().observe(this, images -> {
            if (images != null)
                adapter.addAll(images);
        });
    }

    private void observeChangesProperty() {
        // The callback is registered only after three seconds. Property changes made in that time
        // by filling the fields and by the spinners' first selection callbacks therefore do not
        // set changeFilters. Only later edits count.
        new Handler().postDelayed(() -> {
            profileViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    changeFilters = true;
                }
            });
        }, 3000);
    }

    private void init() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width in pixels. It must be read before setupProfileImages, which sizes the grid cells
        // from it.
        SCREEN_WIDTH = displayMetrics.widthPixels;

        // The spinners come first because setupProfileImages calls fillUserFields, which selects
        // positions in them.
        setupSpinners();
        setupProfileImages();
        setupInterest();
    }

    private void setupProfileImages() {
        setupRecyclerViewSize();
        binding.recyclerViewImages.setHasFixedSize(true);
        // Three columns; the grid's height is fixed to two rows in setupRecyclerViewSize.
        binding.recyclerViewImages.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ProfilePicturesAdapter(ITEM_HEIGHT);
        adapter.setOnActionImageListener(this);
        // fillUserFields finishes the activity when no user is stored.
        userData = mPrefs.getObject("user", User.class);
        fillUserFields();
        Image[] own_images = mPrefs.getObject("own_images", Image[].class);
        // The stored array is copied into a growable list so uploads can insert and deletes can
        // remove.
        this.own_images = new ArrayList<>();
        if (own_images != null && own_images.length > 0) {
            for (Image image : own_images)
                this.own_images.add(image);
            adapter.addAll(this.own_images);
        }
        binding.recyclerViewImages.setAdapter(adapter);
    }

    private void setupInterest() {
        interestData = mPrefs.getObject("interest", Interest.class);
        fillInterestFields();
    }

    private void setupRecyclerViewSize() {
        // Worked example with a width of 1080 and a 20 dp space of 60 pixels. Each column is (1080
        // - 60) / 3 = 340 and a cell is 340 × 4/3 ≈ 453.3. The grid is (int)(906.7 + 30) = 936
        // pixels tall for two rows, and the adapter gets 453.3 - 60 ≈ 393.3.
        int space = ViewUtil.dpToPx(this, 20);
        double height = (SCREEN_WIDTH - space) / 3.0;
        ITEM_HEIGHT = height * 1.3333333333333333;
        // space / 2 is integer division, so an odd space loses half a pixel here.
        binding.recyclerViewImages.getLayoutParams().height = (int) (ITEM_HEIGHT * 2 + space / 2);
        ITEM_HEIGHT -= space;
    }

    private void setupSpinners() {
        setupDays();
        setupMonths();
        setupYears();
        setupGender();
        setupAges();
    }

    private void setupDays() {
        ArrayAdapter<String> daysAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, days);
        daysAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.day.setAdapter(daysAdapter);
        binding.day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each spinner listener stores the raw position in profileViewModel. A prompt
                // position of 0 is stored as 0, which isValidData and updateProfile read as not
                // chosen.
                profileViewModel.setSelectedDay(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupMonths() {
        ArrayAdapter<String> monthsAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, months);
        monthsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.month.setAdapter(monthsAdapter);
        binding.month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                profileViewModel.setSelectedMonth(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupYears() {
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, years);
        yearsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.year.setAdapter(yearsAdapter);
        binding.year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                profileViewModel.setSelectedYear(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupGender() {
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, gender);
        genderAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.gender.setAdapter(genderAdapter);
        binding.gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                profileViewModel.setSelectedGender(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupAges() {
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, ages);
        ageAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // Both age spinners share one adapter. The minimum starts at index 0 (age 18) and the
        // maximum at the last index, 72 (age 90), until fillInterestFields moves them.
        binding.ageMin.setAdapter(ageAdapter);
        binding.ageMin.setSelection(0);
        binding.ageMin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                profileViewModel.setSelectedMin(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.ageMax.setAdapter(ageAdapter);
        binding.ageMax.setSelection(ages.size() - 1);
        binding.ageMax.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                profileViewModel.setSelectedMax(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initDays() {
        days = new ArrayList<>();
        days.add(getString(R.string.day));
        // Days are padded to two digits, "01" to "31", so a position equals the day number and
        // matches a stored birth date's day part as text.
        for (int i = 1; i <= 31; i++)
            this.days.add(String.format(Locale.ENGLISH, "%02d", i));
    }

    private void initMonths() {
        months = new ArrayList<>();
        months.add(getString(R.string.month));
        // Capitalizes the shared array in place, so the names fillUserFields looks up are the same
        // strings the list holds. Position n is month n; for example, index 3 holds MONTHS[2].
        for (int i = 0; i < MONTHS.length; i++)
            MONTHS[i] =  ViewUtil.capitalize(MONTHS[i]);
        months.addAll(Arrays.asList(MONTHS));
    }

    private void initYears() {
        years = new ArrayList<>();
        years.add(getString(R.string.year));
        // Years run newest first, from the current year minus 18 down to minus 90. That gives 73
        // entries after the prompt, so index 1 is the latest allowed birth year and index 73 the
        // earliest.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int minYear = currentYear - 90;
        int maxYear = currentYear - 18;
        for (int i = maxYear; i >= minYear; i--)
            years.add(String.valueOf(i));
    }

    private void initGender() {
        gender = new ArrayList<>();
        // A prompt and then four choices. updateInterest uses positions 1 to 4 directly as indexes
        // into GenderView.Gender.values(), and fillInterestFields gets positions from
        // GenderView.indexOf.
        gender.add(getString(R.string.pick_gender));
        gender.add(getString(R.string.female));
        gender.add(getString(R.string.male));
        gender.add(getString(R.string.comunity));
        gender.add(getString(R.string.trans));
    }

    private void initAges() {
        ages = new ArrayList<>();
        for (int i = 18; i <= 90; i++)
            ages.add(String.valueOf(i));
    }

    private void fillUserFields() {
        // Without a user the activity finishes and no field is filled.
        if (userData == null) {
            finish();
            return;
        }
        // Grid slot 0 always shows the profile picture.
        adapter.setImage(0, userData.getProfilePic(), false);
        profileViewModel.setFullName(userData.getFullname());
        try {
            // valueOf throws for a null gender or one that is not a GenderView.Gender name. Both
            // cases fall back to F.
            binding.genderView.setGender(GenderView.Gender.valueOf(userData.getGender().toUpperCase()));
        } catch (Exception e) {
            binding.genderView.setGender(GenderView.Gender.F);
        }
        binding.genderView.setTextPosition(GenderView.TextPosition.GONE);
        binding.genderView.setIconSpace(R.dimen.spacing_xlarge);
        profileViewModel.setDescription(userData.getDescription());
        profileViewModel.setGeoCity(userData.getGeoCity());
        profileViewModel.setGeoCountry(userData.getGeoCountry());
        profileViewModel.setLatitude(userData.getLatitude());
        profileViewModel.setLongitude(userData.getLongitude());
        profileViewModel.updateAddress();
        if (userData.getBirthDate() != null) {
            // The birth date is split on "-" as year, month and day, and each part is matched as
            // text. Month part "03" parses to 3, picks MONTHS[2], and that is found at index 3.
            // Day part "07" is at index 7. A part missing from its list gives -1 from indexOf.
            String[] birthDate = userData.getBirthDate().split("-");
            int yearIndex = years.indexOf(birthDate[0]);
            int monthIndex = months.indexOf(MONTHS[Integer.parseInt(birthDate[1]) - 1]);
            int dayIndex = days.indexOf(birthDate[2]);
            // Each index goes to both the spinner and the view model, so the model holds it before
            // the spinner callbacks run.
            binding.year.setSelection(yearIndex);
            profileViewModel.setSelectedYear(yearIndex);
            binding.month.setSelection(monthIndex);
            profileViewModel.setSelectedMonth(monthIndex);
            binding.day.setSelection(dayIndex);
            profileViewModel.setSelectedDay(dayIndex);
        }
    }

    private void fillInterestFields() {
        if (interestData != null) {
            if (interestData.getGender() != null) {
                // The gender text is trimmed and upper-cased before the lookup, so " f" and "F"
                // select the same position.
                int genderIndex = GenderView.indexOf(interestData.getGender().trim().toUpperCase());
                binding.gender.setSelection(genderIndex);
                profileViewModel.setSelectedGender(genderIndex);
            }
            int ageMin = interestData.getAgeBegin();
            // Ages outside 18–90 fall back to the ends. For example, ageBegin 25 gives index 7,
            // ageBegin 10 gives 0, and ageEnd 95 gives 72.
            int indexMin = ageMin >= 18 && ageMin <= 90 ? ages.indexOf(String.valueOf(ageMin)) : 0;
            binding.ageMin.setSelection(indexMin);
            profileViewModel.setSelectedMin(indexMin);
            int ageMax = interestData.getAgeEnd();
            int indexMax = ageMax >= 18 && ageMax <= 90 ? ages.indexOf(String.valueOf(ageMax)) : ages.size() - 1;
            binding.ageMax.setSelection(indexMax);
            profileViewModel.setSelectedMax(indexMax);
            profileViewModel.setDistance(interestData.getDistance());
        }
    }

    private void hideLoading() {
        dismissProgress();
    }

    private void showImagePickerOptions() {
        // Either choice opens ImagePickerActivity under REQUEST_IMAGE, and its result comes back
        // to onActivityResult.
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    private void launchCameraIntent() {
        Intent intent = new Intent(EditProfileActivity.this, ImagePickerActivity.class);
        // The extra tells the picker which source to use: the camera here, the gallery in
        // launchGalleryIntent.
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void launchGalleryIntent() {
        Intent intent = new Intent(EditProfileActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void submitData() {
        // The progress stays up through updateProfile. When filters changed it also stays up
        // through updateInterest, which dismisses it.
        showProgress(getString(R.string.sending_data));
        updateProfile();
    }

    private void updateProfile() {
        // Each edited value goes into both the request body and userData, so the local copy
        // matches what was sent and can be saved on success.
        UserPutBody user = new UserPutBody();
        user.setFullname(profileViewModel.getFullName());
        userData.setFullname(user.getFullname());
        int day = profileViewModel.getSelectedDay();
        int month = profileViewModel.getSelectedMonth();
        int year = profileViewModel.getSelectedYear();
        // A birth date is sent only when all three spinners hold a real choice. For example, day
        // 7, month 3 and year index 1 give "<current year - 18>-03-07". Because index 0 is the
        // prompt, the month position is the month number.
        if (day != 0 && month != 0 && year != 0) {
            String monthString = String.format(Locale.ENGLISH, "%02d", month);
            String birthDate = years.get(year) + "-" + monthString + "-" + days.get(day);
            user.setBirthDate(birthDate);
            userData.setBirthDate(birthDate);
        }
        // Descriptions over 254 characters are cut to 254 and get a one-character ellipsis, 255 in
        // all. Shorter ones pass unchanged. getDescription must not be null here; isValidData has
        // already rejected an empty one.
        user.setDescription(profileViewModel.getDescription().length() > 254 ? profileViewModel.getDescription().substring(0, 254) + "\u2026" : profileViewModel.getDescription());
        userData.setDescription(user.getDescription());
        userData.setGender(binding.genderView.getGenderString());
        user.setGender(binding.genderView.getGenderString());
        RestClient.get().updateProfile(user).enqueue(new Callback<UpdateProfile>() {
            @Override
            public void onResponse(@NotNull Call<UpdateProfile> call, @NotNull Response<UpdateProfile> response) {
                try {
                    if (response.isSuccessful()) {
                        // On success the result is set and userData is saved locally and in
                        // UserSingleton. With changed filters the interest is posted next, and
                        // that call closes the progress and the screen; otherwise both close here.
                        setResult(Activity.RESULT_OK, data);
                        saveData(userData, false);
                        UserSingleton.getInstance().setUser(userData);
                        if(changeFilters) updateInterest();
                        else {
                            dismissProgress();
                            finish();
                        }
                    } else {
                        dismissProgress();
                        // The error body is parsed as ApiError. A missing message is filled from
                        // the HTTP status text, and the code is set before conversion to the shown
                        // text. Any exception in either branch, such as an unreadable body, goes
                        // to the catch, which shows text built from the status code alone.
                        ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (apiError == null) apiError = new ApiError();
                        if (apiError.message() == null)
                            apiError.setMessage(response.message());
                        apiError.setCode(response.code());
                        String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                        showErrorOccurred(convertedError, null);
                    }
                } catch (Exception e) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(response.code());
                    String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                    showErrorOccurred(convertedError, null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<UpdateProfile> call, @NotNull Throwable t) {
                // On a network failure a snackbar shows and the screen stays open, so Save can be
                // pressed again.
                dismissProgress();
                String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void updateInterest() {
        Interest interest = new Interest();
        // The interest is built fresh from the spinners. The gender prompt (0) leaves its gender
        // unset.
        int genderSelected = profileViewModel.getSelectedGender();
        if (genderSelected != 0)
            interest.setGender(GenderView.Gender.values()[genderSelected].toString());
        // Age positions go back to numbers: index 7 gives 25, and index 72 gives 90.
        interest.setAgeBegin(Integer.parseInt(ages.get(profileViewModel.getSelectedMin())));
        interest.setAgeEnd(Integer.parseInt(ages.get(profileViewModel.getSelectedMax())));
        interest.setDistance(profileViewModel.getDistance());
        RestClient.get().postInterest(interest).enqueue(new Callback<PostInterest>() {
            @Override
            public void onResponse(@NotNull Call<PostInterest> call, @NotNull Response<PostInterest> response) {
                dismissProgress();
                try {
                    if (response.isSuccessful()) {
                        // On success the main activity's search is cleared when it exists and
                        // profiles are reloaded. The result carries UPDATE_SEARCH, the interest is
                        // stored under "interest" for setupInterest next time, and the screen
                        // closes.
                        if (AppController.mainActivity() != null)
                            AppController.mainActivity().clearSearch();
                        AppController.loadProfiles(true, true);
                        data.putExtra("UPDATE_SEARCH", true);
                        setResult(Activity.RESULT_OK, data);
                        mPrefs.save("interest", interest);
                        finish();
                    } else {
                        ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (apiError == null) apiError = new ApiError();
                        if (apiError.message() == null)
                            apiError.setMessage(response.message());
                        apiError.setCode(response.code());
                        String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                        showErrorOccurred(convertedError, null);
                    }
                } catch (Exception e) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(response.code());
                    String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                    showErrorOccurred(convertedError, null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<PostInterest> call, @NotNull Throwable t) {
                dismissProgress();
                String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void deleteImage(Image image, int position) {
        // Deletes one gallery image by its id while a progress dialog is shown. The list, the pref
        // and the grid change only after the server succeeds.
        showProgress(getString(R.string.deleting_image));
        RestClient.get().deleteImage(image.getIdImages()).enqueue(new Callback<DeleteImage>() {
            @Override
            public void onResponse(@NotNull Call<DeleteImage> call, @NotNull Response<DeleteImage> response) {
                dismissProgress();
                try {
                    if (response.isSuccessful()) {
                        data.putExtra("UPDATE_USER_IMAGES", true);
                        setResult(Activity.RESULT_OK, data);
                        // The removal index, slot minus one, is clamped to the list bounds. For
                        // example, position 5 with three images removes index 2, and a position of
                        // 0 or lower removes index 0.
                        own_images.remove(position - 1 > own_images.size() - 1 ? own_images.size() - 1 : position - 1 < 0 ? 0 : position - 1);
                        // The pref is saved before the grid changes, so the stored list and the
                        // grid both drop the image.
                        mPrefs.save("own_images", own_images);
                        adapter.removeImage(position);
                    } else {
                        ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (apiError == null) apiError = new ApiError();
                        if (apiError.message() == null)
                            apiError.setMessage(response.message());
                        apiError.setCode(response.code());
                        String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                        showErrorOccurred(convertedError, null);
                    }
                } catch (Exception e) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(response.code());
                    String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                    showErrorOccurred(convertedError, null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<DeleteImage> call, @NotNull Throwable t) {
                dismissProgress();
                String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void submitProfilePicture(Uri imagePath) {
        File file = new File(imagePath.getPath());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("profilepic", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        // No progress dialog here. The failure paths clear the sending state of slot 0 instead.
        RestClient.get().profilePicture(builder.build()).enqueue(new Callback<ProfilePicture>() {
            @Override
            public void onResponse(@NotNull Call<ProfilePicture> call, @NotNull Response<ProfilePicture> response) {
                try {
                    if (!response.isSuccessful()) {
                        adapter.setSending(0, false);
                        // The server's error reaches the catch below, which shows its text.
                        ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (apiError == null) apiError = new ApiError();
                        apiError.setCode(response.code());
                        String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                        throw new NormalContinueException(convertedError);
                    }
                    data.putExtra("UPDATE_USER_IMAGES", true);
                    setResult(Activity.RESULT_OK, data);
                    // The file name from the response becomes the profile picture in userData, is
                    // saved, and is shown in slot 0. isValidData checks this field before any
                    // save.
                    userData.setProfilePic(response.body().getFile());
                    saveData(userData, false);
                    adapter.setImage(0, response.body().getFile(), false);
                } catch (Exception e) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(response.code());
                    String convertedError = e instanceof NormalContinueException ? e.getMessage() : ErrorUtil.convertErrorApiMessage(apiError);
                    showErrorOccurred(convertedError, null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<ProfilePicture> call, @NotNull Throwable t) {
                adapter.setSending(0, false);
                String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    /**
     * The currentImage parameter holds the slot as it was at call time. The callback works on that
     * slot even if a later onAdd changes the field first.
     */
    private void submitGalleryImage(Uri imagePath, int currentImage) {
        File file = new File(imagePath.getPath());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Sent under "files[]". Only the first entry of the returned success list is used.
        builder.addFormDataPart("files[]", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RestClient.get().uploadImage(builder.build()).enqueue(new Callback<UploadImage>() {
            @Override
            public void onResponse(@NotNull Call<UploadImage> call, @NotNull Response<UploadImage> response) {
                try {
                    if (response.isSuccessful()) {
                        data.putExtra("UPDATE_USER_IMAGES", true);
                        setResult(Activity.RESULT_OK, data);
                        List<SuccessImage> uploadImages = response.body().getSuccess();
                        if (uploadImages != null && uploadImages.size() > 0) {
                            SuccessImage uploadImage = uploadImages.get(0);
                            Image img = new Image();
                            img.setName(uploadImage.getFile());
                            img.setOrder(uploadImage.getOrder());
                            img.setIdImages(uploadImage.getId());
                            img.setSending(false);
                            // The insertion index is clamped like the removal in deleteImage. Slot
                            // 1 or less inserts at 0, and a slot past the list size appends. For
                            // example, with two images, slot 5 appends at index 2 and slot 2
                            // inserts at index 1.
                            if (currentImage - 1 < 0) {
                                own_images.add(0, img);
                            } else if (currentImage > own_images.size()) {
                                own_images.add(img);
                            } else {
                                own_images.add(currentImage - 1, img);
                            }

                            mPrefs.save("own_images", own_images);

                            // The grid slot gets the new image with sending off.
                            adapter.setImage(currentImage, img, false);
                        }
                    } else {
                        adapter.setSending(currentImage, false);
                        ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (apiError == null) apiError = new ApiError();
                        if (apiError.message() == null)
                            apiError.setMessage(response.message());
                        apiError.setCode(response.code());
                        String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                        showErrorOccurred(convertedError, null);
                    }
                } catch (Exception e) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(response.code());
                    String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                    showErrorOccurred(convertedError, null);
                }
            }

            @Override
            public void onFailure(@NotNull Call<UploadImage> call, @NotNull Throwable t) {
                adapter.setSending(currentImage, false);
                String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns its Uri under "path". Slot 0 uploads a profile picture; any other
            // slot uploads a gallery image.
            Uri uri = data.getParcelableExtra("path");
            if (currentImage == 0) {
                submitProfilePicture(uri);
            } else {
                submitGalleryImage(uri, currentImage);
            }
        }
    }

    @Override
    public void onDelete(Image image, int position) {
        // Slot 0, the profile picture, has no delete. Other slots ask first and delete only on
        // accept.
        if (position != 0)
            showConfirmation(getString(R.string.delete_image_question), new ConfirmDialog.OnActionListener() {
                @Override
                public void onDialogDismiss() {

                }

                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onLeftNeutralButtonClicked() {

                }

                @Override
                public void onButtonAcceptClicked() {
                    deleteImage(image, position);
                }

                @Override
                public void onButtonCancelClicked() {

                }
            });
    }

    @Override
    public void onAdd(int currentImage) {
        // The slot is stored before the permission check because the picked image arrives later,
        // in onActivityResult, which reads this field.
        this.currentImage = currentImage;
        checkPermissions();
    }

    @Override
    public void open(Image image, int position) {
        // The viewer gets a one-image list along with the grid position.
        List<Image> images = new ArrayList<>();
        images.add(image);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        ImageViewerFragment.newInstance(images, position).show(ft, null);
    }

    private void checkPermissions() {
        // The picker shows only when camera and storage are both granted. Any permanent denial
        // opens the settings; a plain denial does nothing.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest>
                                                                           permissions, PermissionToken token) {
                        // The rationale step is skipped and the request goes on straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Permissions refused for good: as in ChatActivity, a toast, then this app's system settings,
     * the only place left to grant them.
     */
    private void showSettingsDialog() {
        Toast.makeText(this, R.string.request_denied_permisions, Toast.LENGTH_SHORT).show();
        openAppSettings(getPackageName());
    }

    /**
     * Checks run in a fixed order, and only the first failing rule's message is shown. The order
     * is profile picture, name present, name length 6 to 100, full birth date, description, gender
     * chosen, then non-zero distance.
     */
    private boolean isValidData() {
        int selectedDay = profileViewModel.getSelectedDay();
        int selectedMonth = profileViewModel.getSelectedMonth();
        int selectedYear = profileViewModel.getSelectedYear();

        String message = "";
        boolean valid;
        if (userData.getProfilePic() == null || userData.getProfilePic().isEmpty()) {
            message = getResources().getString(R.string.add_some_profile_pics);
            valid = false;
        } else if (TextUtils.isEmpty(profileViewModel.getFullName())) {
            message = getResources().getString(R.string.error_fullname_empty);
            valid = false;
        } else if (profileViewModel.getFullName().length() < 6 || profileViewModel.getFullName().length() > 100) {
            message = getResources().getString(R.string.error_fullname_length);
            valid = false;
        } else if (selectedDay == 0 || selectedMonth == 0 || selectedYear == 0) {
            message = getResources().getString(R.string.error_birthday_empty);
            valid = false;
        } else if (TextUtils.isEmpty(profileViewModel.getDescription())) {
            message = getResources().getString(R.string.error_description_empty);
            valid = false;
        } else if (profileViewModel.getSelectedGender() == 0) {
            message = getResources().getString(R.string.error_gender_empty);
            valid = false;
        } else if (profileViewModel.getDistance() == 0) {
            message = getResources().getString(R.string.error_distance_empty);
            valid = false;
        } else {
            valid = true;
        }
        if (!valid)
            ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
        return valid;
    }

    /**
     * Set on the binding in onCreate. Its public methods are the screen's click and text-format
     * hooks, and they act on the activity's fields and prefs.
     */
    public class EditProfileHandler {

        /**
         * Minutes since midnight become a 12-hour string. For example, 420 gives "7:00" plus the
         * am string and 1140 gives "7:00" plus the pm string; 750 gives "12:30" pm, 15 "12:15" am.
         */
        public String humanize(int minutes) {
            int hours = (int) TimeUnit.MINUTES.toHours(minutes);
            return String.format(new StringBuilder().append("%d:%02d").append(" ").append(getString(hours >= 12 ? R.string.pm : R.string.am)).toString(), (hours + 11) % 12 + 1, minutes % 60);
        }

        /**
         * Minutes since midnight are split into hour and minute to seed a 12-hour picker. The
         * chosen time is stored back as minutes since midnight, so 22:30 gives 1350, under
         * NIGHTMODE_START, and a theme update is flagged.
         */
        public void getMinTime(int minutes) {
            int hours = (int) TimeUnit.MINUTES.toHours(minutes);
            TimePickerDialog time = new TimePickerDialog(EditProfileActivity.this, (timePicker, hourOfDay, minute) -> {
                binding.setMinHour(hourOfDay * 60 + minute);
                mPrefs.save("NIGHTMODE_START", binding.getMinHour());
                emitUpdateTheme();
            }, hours, minutes % 60, false);
            time.show();
        }

        /**
         * Same as getMinTime for the end of night mode, saved under NIGHTMODE_ENDS.
         */
        public void getMaxTime(int minutes) {
            int hours = (int) TimeUnit.MINUTES.toHours(minutes);
            TimePickerDialog time = new TimePickerDialog(EditProfileActivity.this, (timePicker, hourOfDay, minute) -> {
                binding.setMaxHour(hourOfDay * 60 + minute);
                mPrefs.save("NIGHTMODE_ENDS", binding.getMaxHour());
                emitUpdateTheme();
            }, hours, minutes % 60, false);
            time.show();
        }

        public void cancel() {
            // The bounce starts, but finish runs at once, and the result set so far goes back
            // unchanged.
            binding.btnCancel.startAnimation(AnimationUtils.loadAnimation(EditProfileActivity.this, R.anim.bounce));
            finish();
        }

        public void accept() {
            binding.btnSave.startAnimation(AnimationUtils.loadAnimation(EditProfileActivity.this, R.anim.bounce));
            // Data is sent only when isValidData passes; a failure shows its own snackbar.
            if (isValidData())
                submitData();
        }

        public void changeLocation(View v) {
            // The auto row turns auto location on, in the binding and the pref, and returns the
            // current result. The manual row opens FindLocationFragment.
            if (v.getId() == R.id.auto_location_row) {
                binding.setAutoLocation(true);
                mPrefs.save("auto_location", true);
                setResult(RESULT_OK, data);
            } else if (v.getId() == R.id.manual_location_row) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                new FindLocationFragment().show(ft, null);
            }
        }

        public void deleteUser(){
            // The account deletion request is sent from onButtonCancelClicked, and the accept
            // callback does nothing. On success cerrarSession runs; errors are shown as in the
            // other calls.
            new ConfirmDialog(EditProfileActivity.this, getString(R.string.eliminar_cuenta), getString(R.string.are_you_shure_to_delete_your_user), getString(R.string.cancel), getString(R.string.eliminar), null, null, new ConfirmDialog.OnActionListener() {
                @Override
                public void onDialogDismiss() {

                }

                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onLeftNeutralButtonClicked() {

                }

                @Override
                public void onButtonAcceptClicked() {

                }

                @Override
                public void onButtonCancelClicked() {
                    RestClient.get().deleteProfile().enqueue(new Callback<UpdateProfile>() {
                        @Override
                        public void onResponse(@NotNull Call<UpdateProfile> call, @NotNull Response<UpdateProfile> response) {
                            try {
                                if (response.isSuccessful()) {
                                    cerrarSession();
                                } else {
                                    dismissProgress();
                                    ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                                    if (apiError == null) apiError = new ApiError();
                                    if (apiError.message() == null)
                                        apiError.setMessage(response.message());
                                    apiError.setCode(response.code());
                                    String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                                    showErrorOccurred(convertedError, null);
                                }
                            } catch (Exception e) {
                                ApiError apiError = new ApiError();
                                apiError.setCode(response.code());
                                String convertedError = ErrorUtil.convertErrorApiMessage(apiError);
                                showErrorOccurred(convertedError, null);
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<UpdateProfile> call, @NotNull Throwable t) {
                            dismissProgress();
                            String message = EditProfileActivity.this.getString(R.string.connection_error_general);
                            ViewUtil.showSnackBar(EditProfileActivity.this, message, ViewUtil.TYPE_ERROR, null);
                        }
                    });

                }
            }).setImage(getResources().getDrawable(R.drawable.sad1)).show();
        }


    }

    @Override
    public void onBackPressed() {
        // Back only finishes, so the caller gets whatever result was set before.
        finish();
    }

    /**
     * The new location is written to the stored user from prefs and to userData. It also turns
     * off auto location and sets changeFilters so saving posts the interest.
     */
    public void locationChanged(LocationData locationData) {
        String city = locationData.getCity().getLong();
        String country = locationData.getCountry().getLong();
        double latitude = locationData.getGeolocation().getLat();
        double longitude = locationData.getGeolocation().getLng();
        profileViewModel.setGeoCity(city);
        profileViewModel.setGeoCountry(country);
        profileViewModel.setLatitude(latitude);
        profileViewModel.setLongitude(longitude);
        profileViewModel.updateAddress();
        mPrefs.save("auto_location", false);
        // The stored user is read and saved apart from userData, so the new coordinates persist
        // even if Save is never pressed.
        User user = mPrefs.getObject("user", User.class);
        user.setLatitude(latitude);
        user.setLongitude(longitude);
        saveData(user, false);
        userData.setLatitude(latitude);
        userData.setLongitude(longitude);
        binding.setAutoLocation(false);
        changeFilters = true;
        // UPDATE_SEARCH goes into the result at once, for the same reason.
        data.putExtra("UPDATE_SEARCH", true);
        setResult(RESULT_OK, data);
    }

    /*
     * Night mode
     * */

    private void loadLocalData() {
        // Night-mode choices come from a string array. The selected index comes from the
        // KEY_NIGHT_MODE_SELECTED pref, with the AppConstant default.
        ArrayAdapter<String> nightMode = new ArrayAdapter<>(this, R.layout.simple_spinner_item, getResources().getStringArray(R.array.nightModes));
        nightMode.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        binding.setNightModeSelected(mPrefs.getInt("KEY_NIGHT_MODE_SELECTED", AppConstant.KEY_NIGHT_MODE_SELECTED_DEF));
        binding.nightMode.setAdapter(nightMode);
        binding.nightMode.setSelection(binding.getNightModeSelected());
        binding.setMinHour(mPrefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF));
        binding.setMaxHour(mPrefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF));
        binding.nightMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.setNightModeSelected(position);
                // The choice is saved and a theme update flagged only when the position differs
                // from the pref. The callback that follows setSelection at load therefore emits
                // nothing.
                if (mPrefs.getInt("KEY_NIGHT_MODE_SELECTED", AppConstant.KEY_NIGHT_MODE_SELECTED_DEF) != position) {
                    mPrefs.save("KEY_NIGHT_MODE_SELECTED", position);
                    emitUpdateTheme();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.setMinHour(mPrefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF));
        binding.setMaxHour(mPrefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF));
    }

    private void emitUpdateTheme() {
        // The flag is added to the shared Intent and the result is set at once, keeping any flags
        // added earlier.
        data.putExtra("BROADCAST_UPDATE_THEME", true);
        setResult(RESULT_OK, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String message = getIntent().getStringExtra("text");
        // The message shows once. The extra is then set to an empty string, so a later onStart of
        // the same Intent shows nothing.
        if (message != null && !message.isEmpty()) {
            getIntent().putExtra("text", "");
            ViewUtil.showSnackBar(this, message, ViewUtil.TYPE_SUCCESS, true, null);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // BAT_OPTIMIZE keeps the time of the first post-create that found it unset; later visits
        // leave it unchanged.
        if (mPrefs.getLong("BAT_OPTIMIZE", 0L) == 0L) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            mPrefs.save("BAT_OPTIMIZE", currentTime);
        } else {
            Calendar.getInstance().getTimeInMillis();
        }
    }
}
