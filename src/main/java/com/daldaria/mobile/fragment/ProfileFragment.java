/*
 * Shows the signed-in user's profile screen. Data binding renders the user, interest, pictures and
 * night-mode settings, first from values cached in activity.mPrefs and then from
 * EditProfileViewModel, whose LiveData observers save fresh values and re-run the setup methods.
 * Calling loadData, directly or by pull-to-refresh, sets the refreshing flag. While that flag is
 * set, the edit, phone-edit and phone-removal handlers do nothing, until the view model's load
 * listener clears it. Edit screens started with REQUEST_EDIT_PROFILE report changes through
 * boolean extras read in onActivityResult, and phone removal calls that method itself to reuse the
 * same path.
 */
package com.daldaria.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.ContactActivity;
import com.daldaria.mobile.activity.EditPhoneActivity;
import com.daldaria.mobile.activity.EditProfileActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.adapter.PicturesAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentProfileBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.InviteDialog;
import com.daldaria.mobile.dialog.InviteSuccessDialog;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.EditProfileViewModel;
import com.daldaria.mobile.widget.GenderView;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements PicturesAdapter.OnClickImageListener {


    /**
     * Methods the layout calls through binding.setHandler. Each uses the fragment's activity and
     * binding fields, so they work only after onCreateView has assigned both.
     */
    public class ProfileHandler {

        /**
         * A null or empty number falls back to the no-phone string resource, so the layout never
         * shows a blank.
         */
        public String phoneNumber(String number){

            return number != null && !number.isEmpty() ? number : getString(R.string.no_phone_number);
        }

        public String getTextGender(String gender){
            return GenderView.getGenderString(gender, activity);
        }

        public void share(){
            ChatUtil.shareOut(binding.getUser(), activity);
        }

        /**
         * Does nothing while refreshing is true, that is between loadData and the view model's
         * load-end or load-error callback. The same gate applies to editPhone and removePhone.
         */
        public void edit(){
            if(!refreshing){
                startEditActivity(null);
            }
        }

        public void editPhone(){
            if(!refreshing){
                startEditPhoneActivity();
            }
        }

        public void removePhone(){
            if(!refreshing){
                requestRemovePhone();
            }
        }

        public void close(){

            binding.btnCloseSession.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            // Only the accept button ends the session through activity.cerrarSession. Every other
            // button and dismissal leaves the user signed in.
            activity.showConfirmation(activity.getString(R.string.cerrar_sesi_n_question), new ConfirmDialog.OnActionListener() {
                @Override
                public void onLeftNeutralButtonClicked() {

                }

                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onButtonCancelClicked() {

                }

                @Override
                public void onButtonAcceptClicked() {

                    activity.cerrarSession();
                }

                @Override
                public void onDialogDismiss() {

                }
            });;
        }

        public void invite() {

            binding.btnInvite.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            // The dialog's callback opens ContactActivity for REQUEST_PICK_CONTACTS. A RESULT_OK
            // from it is answered in onActivityResult with the invite success dialog.
            new InviteDialog(activity, () -> {

                Intent intent = new Intent(activity, ContactActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_CONTACTS);
                }).show();

        }

        /**
         * Takes minutes since midnight. For example, 1140 gives hours 19, shown as "7:00 " plus
         * the pm string, and 420 gives "7:00 " plus the am string. Hours from 12 on are marked pm,
         * and hours 0 and 12 show as 12 (750 is "12:30 " pm, 15 is "12:15 " am).
         */
        public String humanize(int minutes){

            int hours = (int) TimeUnit.MINUTES.toHours(minutes);
            // (hours + 11) % 12 + 1 turns 0..23 into a 12-hour clock face. For hours 19 that is 30
            // % 12 + 1 = 7, and for hours 0 it is 11 % 12 + 1 = 12.
            return String.format("%d:%02d ", (hours + 11) % 12 + 1, minutes%60) + getString(hours>=12 ? R.string.pm : R.string.am);
        }
    }

    /**
     * Set true in loadData and back to false in both OnLoadEndListener callbacks. The handler
     * methods check it before starting edits.
     */
    private boolean refreshing;
    private static double ITEM_HEIGHT;
    /**
     * Screen width in pixels, recorded by init. It is static, so every instance shares the last
     * value written.
     */
    private static int SCREEN_WIDTH;

    private FragmentProfileBinding binding;
    private PicturesAdapter adapter;

    private static final int PERCENT = 140;

    private EditProfileViewModel model;

    /**
     * Holds the completed state when onActivityResult runs while binding is still null.
     * onCreateView ORs it with the "profile_complete" preference.
     */
    private boolean profileComplete = false;

    public static final int REQUEST_EDIT_PROFILE = 1234;
    /**
     * Request codes that onActivityResult uses to tell the edit screens apart from the contact
     * picker. The phone editor also uses REQUEST_EDIT_PROFILE.
     */
    private static final int REQUEST_PICK_CONTACTS = 6754;

    private MainActivity activity;

    public ProfileFragment() {
    }

    private void setActivity(MainActivity activity){

        this.activity = activity;
    }

    /**
     * Sets the activity directly. When the system recreates the fragment through the no-argument
     * constructor, activity stays null until onCreate fills it.
     */
    public static ProfileFragment newInstance(MainActivity activity) {

        ProfileFragment fragment = new ProfileFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the activity given to newInstance, or else casts getActivity. The host must be a
        // MainActivity, or the cast throws ClassCastException.
        activity = activity == null ? (MainActivity) getActivity() : activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding, handler and view model are all set up before init and loadData run. Those
        // calls write into binding and start model.loadData, so they need all three.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.setPackageName(activity.getPackageName());
        binding.setHandler(new ProfileHandler());
        binding.setContext(activity);
        binding.setVersion("2.8.0");
        binding.setProfileComplete(profileComplete || activity.mPrefs.getBoolean("profile_complete", false));
        binding.keep.setVisibility(activity.isNavHiden() ? View.GONE : View.VISIBLE);

        model = ViewModelProviders.of(this).get(EditProfileViewModel.class);

        // Both outcomes clear refreshing and stop the spinner and loading state. Success records
        // AppController.setProfileUpdated(true), and an error records false.
        model.setOnLoadEndListener(new EditProfileViewModel.OnLoadEndListener() {
            @Override
            public void onLoadEnd() {
                refreshing = false;
                binding.refresh.setRefreshing(refreshing);
                binding.setLoading(refreshing);

                AppController.setProfileUpdated(true);
            }

            @Override
            public void onLoadError(String error) {
                refreshing = false;
                binding.refresh.setRefreshing(refreshing);
                binding.setLoading(refreshing);

                // The error dialog appears only when the profile tab is the activity's current
                // item. A load that fails while another tab is open stays silent.
                if(activity.getCurrentItem() == AppConstant.KEY_PROFILE){

                    activity.showErrorOccurred(error, null);
                }

                AppController.setProfileUpdated(false);
            }
        });


        // init fills the screen from cached preferences first. loadData then asks the view model
        // for fresh data, whose observers replace it.
        init();

        loadData();

        return binding.getRoot();
    }

    /**
     * Share and edit in the menu go through the handler, so a menu edit is also ignored while
     * refreshing.
     */
    private void createPopupWindow(){

        popupWindow = binding.btnMenu.getPopupWindow();
        binding.btnMenu.setShareListener(view -> binding.getHandler().share());
        binding.btnMenu.setEditListener(view -> binding.getHandler().edit());
    }

    /**
     * Sends an implicit broadcast whose action is the package name followed by
     * ".BROADCAST_UPDATE_THEME", which reaches any receiver registered for that action.
     */
    private void emitUpdateTheme(){

        Intent intent = new Intent();
        intent.setAction(activity.getPackageName()+".BROADCAST_UPDATE_THEME");

        activity.sendBroadcast(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, because both calls need binding, and observe also needs model.
        createPopupWindow();

        observe();
    }

    private void init() {

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREEN_WIDTH = displayMetrics.widthPixels;

        // The top container is PERCENT percent as tall as the screen is wide
        binding.topContainer.getLayoutParams().height = SCREEN_WIDTH * PERCENT / 100;
        // requestLayout applies the new height. For example, a 1080 px wide screen gives a top
        // container of 1080 * 140 / 100 = 1512 px.
        binding.topContainer.requestLayout();

        setupImages();

        setupInterest();

        setupRefresh();

        binding.btnPhoneMenu.setEditListener(view -> binding.getHandler().editPhone());
        binding.btnPhoneMenu.setRemListener(view -> binding.getHandler().removePhone());
    }

    /**
     * The spinner background follows night mode: gray_dark when it is enabled, gray_lite
     * otherwise. A swipe gesture calls loadData.
     */
    private void setupRefresh(){

        binding.refresh.setColorSchemeResources(R.color.orange);

        Prefs prefs = Prefs.with(activity);
        if(BaseActivity.isNigthModeEnabled(prefs, activity)){
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_dark);
        }
        else{
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_lite);
        }

        binding.refresh.setOnRefreshListener(this::loadData);
    }

    /**
     * Reloads the night-mode fields from preferences and starts the view model's load. Completion
     * comes back only through the OnLoadEndListener set in onCreateView.
     */
    public void loadData(){

        refreshing = true;

        loadLocalData();

        // Hides the swipe indicator, so the binding's loading state is the only progress shown
        // during the load.
        binding.refresh.setRefreshing(false);
        binding.setLoading(true);

        model.loadData();
    }

    /**
     * Does nothing when no "user" object is cached, so adapter stays as it was.
     */
    private void setupImages() {

        User user = activity.mPrefs.getObject("user", User.class);

        if (user == null) {

            return;
        }

        binding.setUser(user);

        // Each call builds a new adapter that starts from the profile picture. Repeated calls from
        // the observers therefore replace the list rather than add to it.
        adapter = new PicturesAdapter(user.getProfilePic());
        adapter.setOnClickImageListener(this);

        binding.recyclerViewImages.setAdapter(adapter);

        List<Image> images = null;
        try {

            // If reading or wrapping "own_images" throws, the empty catch leaves images null, and
            // the adapter keeps only the profile picture.
            images = Arrays.asList(activity.mPrefs.getObject("own_images", Image[].class));
        } catch (Exception e) {

        }

        if (images != null && images.size() > 0) {

            adapter.appendAll(images);
        }
    }

    private void setupInterest(){

        Interest interest = activity.mPrefs.getObject("interest", Interest.class);
        binding.setInterest(interest);
    }

    private void setupRecyclerViewSize(final int rows){

        final int inset = ViewUtil.dpToPx(activity, 20);
        double ITEM_WIDTH = (SCREEN_WIDTH - inset) / 3.0 * (4.0 / 3.0);
        ITEM_HEIGHT = ITEM_WIDTH - inset;

        binding.recyclerViewImages.getLayoutParams().height = (int) (ITEM_WIDTH * rows + (inset/2));
    }

    /**
     * setupImages and setupInterest read from activity.mPrefs, not from the observed value. That
     * is why each observer runs its save call first. Observers are tied to this fragment's
     * lifecycle.
     */
    private void observe(){

        model.getUser().observe(this, user -> {

            if(user != null){

                activity.saveData(user, false);

                setupImages();
            }
        });

        model.getInterest().observe(this, interest -> {

            if(interest != null){

                activity.saveInterest(interest);

                setupInterest();
            }
        });

        model.getImages().observe(this, images -> {

            if(images != null){

                activity.saveOwnImages(images);

                // The first image goes into the banner through Glide, with the progress bar shown
                // while it loads. An empty list shows the pattern background instead.
                if(images != null && images.size() >= 1){

                    Image image = images.get(0);

                    new GlideImageLoader(binding.banner, binding.progressBar)
                            .load(image.getName(), new RequestOptions());
                }
                else{

                    binding.banner.setImageDrawable(getResources().getDrawable(R.drawable.pattern_background));
                }

                setupImages();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Cancelled edits and contact picks change nothing.
        if (resultCode == Activity.RESULT_OK) {

            if(requestCode == REQUEST_EDIT_PROFILE){

                try{

                    // A theme change broadcasts, refreshes the night-mode fields and returns. It
                    // skips the image, phone, notify and completed-flag steps below.
                    if(data.getBooleanExtra("BROADCAST_UPDATE_THEME", false)){

                        emitUpdateTheme();
                        loadLocalData();

                        return;
                    }

                   if(data.getBooleanExtra("UPDATE_USER_IMAGES", false)){

                        setupImages();
                    }

                    if(data.getBooleanExtra("UPDATE_PHONE_NUMBER", false)){

                        User user = activity.mPrefs.getObject("user", User.class);
                        // The phone screen and requestRemovePhone store the user in preferences.
                        // Reading it back rebinds the user, so the shown number updates.
                        binding.setUser(user);
                    }

                    // Tells the activity the profile changed. It passes the UPDATE_SEARCH extra,
                    // or false when that extra is absent.
                    activity.notifyProfileChanged(data.getBooleanExtra("UPDATE_SEARCH", false));

                    // binding is null when the result arrives before the view exists, so the flag
                    // is kept in profileComplete for onCreateView.
                    if(binding != null){
                        binding.setProfileComplete(true);
                    }
                    else{
                        profileComplete = true;
                    }

                }
                catch (Exception e){

                    // When any step above throws, the activity is still notified and the profile
                    // is still marked complete.
                    activity.notifyProfileChanged(data.getBooleanExtra("UPDATE_SEARCH", false));

                    if(binding != null){
                        binding.setProfileComplete(true);
                    }
                    else{
                        profileComplete = true;
                    }
                }
            }
            else if(requestCode == REQUEST_PICK_CONTACTS){


                // A successful contact pick only shows the success dialog. The returned data is
                // not read.
                new InviteSuccessDialog(activity).show();
            }
        }
    }

    @Override
    public void onClickImage(int position) {

        List<Image> images = new ArrayList<>();
        // Only images with a non-empty name are passed to the viewer, which opens at this image's
        // place among them.
        int start = 0;
        for(int k = 0; k < adapter.getImages().size(); k++){
            Image image = adapter.getImages().get(k);
            if(k == position){
                start = images.size();
            }

            if(image != null && !TextUtils.isEmpty(image.getName())){

                images.add(image);
            }
        }

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // The same slide-up and slide-down pair is used for enter, exit and back-stack
        // transitions. The dialog is shown through this transaction with a null tag.
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        final DialogFragment dialog = ImageViewerFragment.newInstance(images, start);
        dialog.show(transaction, null);
    }

    private void requestRemovePhone(){

        // Confirms before removing the phone number. Only the accept button calls the server.
        ConfirmDialog dialog = new ConfirmDialog(activity,
                getString(R.string.remove_phone_number),
                getString(R.string.remove_phone_number_details),
                getString(R.string.cancel),
                getString(R.string.accept),
                new ConfirmDialog.OnActionListener() {
                    @Override
                    public void onLeftNeutralButtonClicked() {

                    }

                    @Override
                    public void onRightButtonClicked() {

                    }

                    @Override
                    public void onButtonCancelClicked() {

                    }

                    @Override
                    public void onButtonAcceptClicked() {

                        activity.showProgress(activity.getString(R.string.eliminando));

                        RestClient.get().removePhoneNumber().enqueue(new Callback<JsonElement>() {
                            @Override
                            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                                // On success, the phone number is cleared on the cached user and
                                // saved. onActivityResult is then replayed with
                                // UPDATE_PHONE_NUMBER so the binding rebinds the user. The
                                // progress is dismissed before that replay.
                                if (response.isSuccessful()) {

                                    User user = activity.mPrefs.getObject("user", User.class);
                                    user.setPhoneNumber(null);

                                    activity.saveData(user, true);

                                    Intent intent = new Intent();
                                    intent.putExtra("UPDATE_PHONE_NUMBER", true);

                                    activity.dismissProgress();
                                    onActivityResult(REQUEST_EDIT_PROFILE, Activity.RESULT_OK, intent);

                                } else {

                                    activity.dismissProgress();
                                    // An unsuccessful HTTP response shows the message parsed by
                                    // ApiError. A network failure shows the general connection
                                    // error instead.
                                    ApiError error = new ApiError(response);
                                    activity.showErrorOccurred(error.message(), null);
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonElement> call, Throwable t) {

                                activity.dismissProgress();
                                String error = getString(R.string.connection_error_general);
                                activity.showErrorOccurred(error, null);
                            }
                        });
                    }

                    @Override
                    public void onDialogDismiss() {

                    }
                });

        dialog.setImage(activity.getResources().getDrawable(R.drawable.ic_del_chat));
        dialog.show();
    }

    /**
     * The message travels as the "text" extra, and the edit handler passes null. If starting the
     * activity throws, one more attempt is made 30 seconds later on the Timer's background thread.
     */
    public void startEditActivity(String message) {

        try{
            startActivityForResult(new Intent(activity, EditProfileActivity.class)
                    .putExtra("text", message), REQUEST_EDIT_PROFILE);
        }
        catch (Exception E){

            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    boolean state = true;
                    while(state) {
                        try {
                            //second request
                            startActivityForResult(new Intent(activity, EditProfileActivity.class)
                                    .putExtra("text", message), REQUEST_EDIT_PROFILE);
                            // state becomes false whether or not the attempt throws, so the loop
                            // runs once before the timer cancels itself.
                            state = false;
                        }
                        catch (Exception e){
                            state = false;
                        }
                    }
                    timer.cancel();
                }
            }, 30 * 1000);
        }
    }

    /**
     * Shares REQUEST_EDIT_PROFILE, so the phone editor's result goes through the same extras
     * handling in onActivityResult. A failure to start it is only printed.
     */
    public void startEditPhoneActivity(){

        try{
            startActivityForResult(new Intent(activity, EditPhoneActivity.class), REQUEST_EDIT_PROFILE);
        }
        catch (Exception e){

            e.printStackTrace();
        }
    }

    private void loadLocalData(){

        // Each value falls back to its AppConstant default when the preference is not set.
        int selected = activity.mPrefs.getInt("KEY_NIGHT_MODE_SELECTED",
                AppConstant.KEY_NIGHT_MODE_SELECTED_DEF);
        binding.setNightModeSelected(selected);

        boolean isNigthModeEnabled = BaseActivity.isNigthModeEnabled(activity.mPrefs, activity);
        binding.nightMode.setChecked(isNigthModeEnabled);

        binding.setMinHour(activity.mPrefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF));
        binding.setMaxHour(activity.mPrefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF));

        // Each call replaces the previous click listener. A tap saves 3 when the switch is checked
        // and 0 when it is not, then broadcasts the theme update.
        binding.nightMode.setOnClickListener(v -> {

            activity.mPrefs.save("KEY_NIGHT_MODE_SELECTED", (binding.nightMode.isChecked() ? 3 : 0));
            emitUpdateTheme();
        });
    }
}
