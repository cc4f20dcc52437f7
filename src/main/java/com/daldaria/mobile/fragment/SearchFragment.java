/*
 * Shows candidate profiles one at a time and lets the user like, dislike, message, undo, report,
 * share or view pictures of the shown card. The candidates come from a search list shared through
 * AppController: observe() binds its head into the local adapter, and each action goes through
 * next(). next() removes the shown profile from that shared list and appends the new head to the
 * adapter, so the adapter keeps a history that prev() walks back for undo. onViewCreated runs
 * checkCompleteProfile() before observe(); loading then follows a liked-me id, a deep-link id or
 * the normal search. The done LiveData is given to the like and dislike sends: after
 * resetDoneObserver() it schedules a "connecting" progress, and a later true value cancels it.
 */
package com.daldaria.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.SearchGalleryActy;
import com.daldaria.mobile.adapter.SearchProfileAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.databinding.FragmentSearchBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.ProfileComplete;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.repository.LikedMeRepository;
import com.daldaria.mobile.util.AnimationsUtils;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ProfileUtils;
import com.daldaria.mobile.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends BaseFragment {

    /**
     * Intent extra key for a user id to show first; -1 means none, and loadProfiles() writes -1
     * back after using it so the id is used once.
     */
    public static final String LIKED_ME_FIRST = "LIKED_ME_FIRST";
    /**
     * Request code for SearchGalleryActy; a RESULT_OK reply moves on to the next profile.
     */
    private static final int REQUEST_VIEW_GALLERY = 2;
    /**
     * Set by newInstance(), or in onCreate() from getActivity() when the fragment was built
     * without it.
     */
    MainActivity activity;
    private SearchProfileAdapter adapter;
    /**
     * Adapter index of the card now shown; observe() clamps it to the last adapter item and treats
     * null as 0.
     */
    private Integer currentItem = 0;
    private FragmentSearchBinding binding;
    private Handler handler;
    /**
     * Fades out the undo button; posted 15 seconds after each next() and run at once by undo().
     */
    private Runnable hideBntUndo;
    /**
     * Shows the "connecting" progress once the done observer's 2 second delay passes.
     */
    private Runnable showLoading;
    /**
     * Passed to ProfileUtils sends; see the observer in observe() for how its values drive the
     * progress dialog.
     */
    private MutableLiveData<Boolean> done = new MutableLiveData<>();
    /**
     * Set true when the delayed progress is shown; reset to false by each like, dislike, message
     * and by a true done value.
     */
    private boolean undedByTime = false;
    /**
     * True right after resetDoneObserver(), so the observer treats the reset emission as the start
     * of a send, not its end.
     */
    private boolean doneFirstTime = true;
    /**
     * Set when next() finds the shared list empty; observe() then calls next() once profiles
     * arrive.
     */
    private boolean waitingForMore = false;
    /**
     * Last location seen by normalize(); a change triggers a profile refresh.
     */
    private Location location;
    /**
     * Profiles advanced since the last ad; incrementOrShowAds() shows one at 10.
     */
    private int profileCount4Ads = 0;

    /**
     * Hands the activity to the fragment directly; onCreate() falls back to getActivity() when
     * this path was not used.
     */
    public static SearchFragment newInstance(MainActivity activity) {
        SearchFragment fragment = new SearchFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    private void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init(), which attaches the adapter to binding.viewPager.
        binding = (FragmentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        binding.setLoading(true);
        binding.setHandler(new SearchHandler());
        init();
        activity.updateLocation();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Profiles load first; observe() registers afterwards and still receives the latest shared
        // list value on registration.
        checkCompleteProfile();
        observe();
    }

    private void init() {
        adapter = new SearchProfileAdapter(activity);
        binding.viewPager.setAdapter(adapter);
        handler = new Handler();
        // Removes its own pending post first, so an undo that runs it early is not followed by a
        // second fade 15 seconds later.
        hideBntUndo = () -> activity.runOnUiThread(() -> {
            handler.removeCallbacks(hideBntUndo);
            binding.btnUndo.clearAnimation();
            binding.btnUndo.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
        });
        // Removes itself from the handler so a single scheduled post shows the progress only once.
        showLoading = () -> {
            activity.showProgress(activity.getString(R.string.connecting));
            handler.removeCallbacks(showLoading);
            undedByTime = true;
        };
        createPopupWindow();
    }

    private void createPopupWindow() {
        popupWindow = binding.btnMenu.getPopupWindow();
        // The recarga entry sends a recarga when the shown profile has a phone number; otherwise
        // it asks whether to send that user a message requesting the number.
        binding.btnMenu.addElement(R.drawable.ic_recarga, R.string.recarga, 0, v -> {
            User profile = binding.getProfile();
            if (profile != null && profile.getPhoneNumber() != null) {
                ChatUtil.sendRecarga(profile, activity);
            } else {
                new ConfirmDialog(activity, getString(R.string.app_name), getString(R.string.profile_without_cell_number),
                        getString(R.string.cancel), getString(R.string.accept), new ConfirmDialog.OnActionListener() {
                    @Override
                    public void onButtonAcceptClicked() {
                        ChatUtil.sendMessage(getString(R.string.i_need_your_cell_number), profile, null, null, activity);
                    }

                    @Override
                    public void onButtonCancelClicked() {
                    }

                    @Override
                    public void onDialogDismiss() {
                    }

                    @Override
                    public void onLeftNeutralButtonClicked() {
                    }

                    @Override
                    public void onRightButtonClicked() {

                    }
                }).show();
            }
        }, 2750);
        // Report and share both act on whatever profile is bound when the menu is used.
        binding.btnMenu.setReportListener(v -> activity.report(binding.getProfile()));
        binding.btnMenu.setShareListener(v -> binding.getHandler().share());
    }

    /**
     * A cached "profile_complete" flag skips the server check; otherwise the server decides, and
     * only a successful reply caches the flag, loads profiles and joins the initial group.
     */
    public void checkCompleteProfile() {
        binding.setLoading(true);
        if (activity.mPrefs.getBoolean("profile_complete", false)) {
            binding.setNoProfileComplete(false);
            loadProfiles();
            return;
        }
        RestClient.get().profileComplete().enqueue(new Callback<ProfileComplete>() {
            @Override
            public void onResponse(Call<ProfileComplete> call, Response<ProfileComplete> response) {
                if (response.isSuccessful()) {
                    binding.setNoProfileComplete(false);
                    activity.mPrefs.save("profile_complete", true);
                    loadProfiles();
                    activity.initialJoinGroup();
                } else {
                    // Any non-success reply is treated as an incomplete profile and sends the user
                    // to the edit screen.
                    setNoProfileComplete();
                }
            }

            @Override
            public void onFailure(Call<ProfileComplete> call, Throwable t) {
                // Only the connection error flag is set here; loading stays on until retry() calls
                // loadProfiles().
                binding.setConnectionError(true);
            }
        });
    }

    private void setNoProfileComplete() {
        binding.setNoProfileComplete(true);
        binding.setLoading(false);
        activity.goToEditProfile();
    }

    /**
     * Fetches one profile by its id as text and inserts it at the current position; any non-200
     * reply or network failure shows the not-found error, and loading is cleared in every case.
     */
    private void showProfile(String rawUrl) {
        binding.setLoading(true);
        RestClient.get().viewProfile(rawUrl).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.code() == 200) {
                    showProfileInCurrent(response.body());
                } else {
                    showError_Profile_NotFound();
                }
                binding.setLoading(false);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                showError_Profile_NotFound();
                binding.setLoading(false);
            }
        });
    }

    /**
     * Starts a normal search reload before the dialog, so the list is refilled whichever way the
     * dialog closes; with the navigation hidden, either closing path finishes the activity.
     */
    private void showError_Profile_NotFound() {
        AppController.loadProfiles(false, false);
        activity.showErrorOccurred(getString(R.string.error), getString(R.string.error_view_profile), new ErrorDialog.OnActionListener() {
            @Override
            public void onButtonClicked() {
                if (activity.isNavHiden()) {
                    activity.finish();
                }
            }

            @Override
            public void onDialogDismiss() {
                if (activity.isNavHiden()) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Uses exceptions to pick the path: with no LIKED_ME_FIRST id and no intent data, the
     * NullPointerException thrown below falls to the normal load loadProfiles(false, false). Any
     * other exception, such as a non-numeric id or a missing second path segment, falls to
     * loadProfiles(true, false).
     */
    private void loadProfiles() {
        if (AppController.getSearchResults().getValue() == null || AppController.getSearchResults().getValue().size() == 0) {
            binding.setLoading(true);
        }
        binding.setConnectionError(false);
        try {
            int profile = activity.getIntent().getIntExtra(LIKED_ME_FIRST, -1);
            if (profile == -1) {
                Uri data = activity.getIntent().getData();
                if (data != null) {
                    List<String> pathSegments = data.getPathSegments();
                    // The id is the second path segment: a link whose segments are [s, 42] gives
                    // 42.
                    int id = Integer.parseInt(Objects.requireNonNull(pathSegments.get(1)));
                    if (id == -1) {
                        throw new NormalContinueException("no se pudo localizar usuario");
                    } else {
                        binding.setLoading(true);
                        LiveData<List<LikedMe>> likedIdLive = DaldariaRoomDatabase.getDatabase(activity).matchDao().findLikedId(Integer.parseInt(pathSegments.get(1)));
                        // The observer removes itself on the first value, so the database answer
                        // is acted on once. With no match row, the intent data is cleared and the
                        // profile is fetched; with a match, the normal search loads instead.
                        likedIdLive.observe(this, likedMeUsers -> {
                            likedIdLive.removeObservers(this);
                            if (likedMeUsers.size() == 0) {
                                activity.getIntent().setData(null);
                                showProfile(String.valueOf(id));
                            } else {
                                AppController.loadProfiles(false, false);
                            }
                        });
                    }
                } else {
                    throw new NullPointerException("data is null a por el normal load");
                }
            } else {
                // Resetting the extra before observing means a later reload takes the normal path
                // even if this lookup shows nothing.
                activity.getIntent().putExtra(LIKED_ME_FIRST, -1);
                LiveData<List<LikedMe>> likedIdLive = DaldariaRoomDatabase.getDatabase(activity).likedMeDao().getAll();
                likedIdLive.observe(this, likedMeUsers -> {
                    likedIdLive.removeObservers(this);
                    // Shows the first liked-me row whose user id equals the requested id; if no
                    // row matches, no card is inserted here.
                    for (LikedMe user : likedMeUsers) {
                        if (user.getIdUsers() == profile) {
                            showProfileInCurrent(user.getUser());
                            break;
                        }
                    }
                });
            }
        } catch (NullPointerException nEx) {
            AppController.loadProfiles(false, false);
        } catch (Exception e) {
            AppController.loadProfiles(true, false);
        }
    }

    /**
     * Inserts the user at currentItem and binds whatever the adapter then holds at that index.
     */
    private void showProfileInCurrent(User user) {
        adapter.add(currentItem, user);
        binding.setProfile(adapter.get(currentItem));
        binding.setLoading(false);
    }

    private void observe() {
        currentItem = currentItem == null ? 0 : currentItem;
        // A null list means the search failed and an empty list means no more profiles. Otherwise
        // the adapter is seeded with the list head when empty and currentItem is clamped to the
        // last card, e.g. 5 with 3 cards becomes 2.
        AppController.getSearchResults().observe(this, usersMatches -> {
            if (usersMatches == null) {
                binding.setConnectionError(true);
            } else {
                binding.setConnectionError(false);
                binding.setLoading(false);
                if (usersMatches.size() > 0) {
                    if (adapter.getCount() == 0) {
                        adapter.add(usersMatches.get(0));
                    }
                    if (currentItem >= adapter.getCount()) {
                        currentItem = adapter.getCount() - 1;
                    }
                    showProfileInCurrent(adapter.get(currentItem));
                    binding.setNoMoreProfiles(false);
                    // Completes a next() that found no profiles, but only while the navigation is
                    // shown.
                    if (!activity.isNavHiden() && waitingForMore) {
                        waitingForMore = false;
                        next();
                    }
                } else {
                    binding.setProfile(null);
                    binding.setNoMoreProfiles(true);
                }
            }
            binding.setLoading(false);
        });
        // After resetDoneObserver(), the false emission posts showLoading 2 seconds ahead. A true
        // value arriving before then cancels it, and any true value dismisses the progress.
        // Observed with the activity as lifecycle owner.
        done.observe(activity, aBoolean -> {
            if (doneFirstTime) {
                doneFirstTime = false;
                handler.postDelayed(showLoading, TimeUnit.SECONDS.toMillis(2));
            } else {
                if (aBoolean) {
                    handler.removeCallbacks(showLoading);
                    activity.dismissProgress();
                    undedByTime = false;
                }
            }
        });
    }

    /**
     * Runs before each move: in the hidden-navigation mode the activity ends after one action, and
     * otherwise the description collapses and the intent data is replaced.
     */
    private void normalize() {
        if (activity.isNavHiden()) {
            activity.finish();
            return;
        }
        binding.description.setMaxLines(2);
        activity.getIntent().setData(Uri.parse(""));
        // The reference check passes for a first location against a null field; a changed location
        // is stored and triggers notifyProfileChanged(true).
        if (location != activity.getLocation() && !activity.getLocation().equals(location)) {
            location = activity.getLocation();
            activity.notifyProfileChanged(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A report (REQUEST_REPORT) with RESULT_OK dislikes the shown profile. A gallery result
        // with RESULT_OK moves to the next profile.
        if (requestCode == BaseActivity.REQUEST_REPORT && resultCode == Activity.RESULT_OK) {
            dislikeHiden();
        } else if (requestCode == REQUEST_VIEW_GALLERY && resultCode == Activity.RESULT_OK) {
            next();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Moves to the next profile. Example: with the shared list [A, B, C] and A shown, A is
     * removed, B is appended to the adapter and shown, and currentItem becomes the adapter's last
     * index. C's picture is then prefetched, and since 2 are left, under 5, more are requested.
     */
    private void next() {
        // Every advance counts toward the ad interval, including advances after like, dislike and
        // message.
        incrementOrShowAds(false);
        normalize();
        binding.btnUndo.setVisibility(View.VISIBLE);
        binding.btnUndo.clearAnimation();
        binding.btnUndo.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce1));
        // Each advance re-arms the 15 second fade of the undo button.
        handler.postDelayed(hideBntUndo, TimeUnit.SECONDS.toMillis(15));
        SearchProfileAdapter profiles = AppController.getSearchResults().getValue();
        binding.setLoading(false);
        if (profiles != null) {
            try {
                profiles.remove(binding.getProfile());
                adapter.add(profiles.get(0));
                binding.setProfile(adapter.getLast());
                currentItem = adapter.getCount() - 1;
                binding.viewPager.setCurrentItem(currentItem);
                List<Image> images = binding.getProfile().getImages();
                binding.btnViewPictures.setVisibility(images == null || images.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                AsyncTask.execute(() -> {
                    try {
                        // With fewer than two profiles left, get(1) throws and the prefetch is
                        // skipped silently.
                        AppController.downloadCacheImage(profiles.get(1).getProfilePic());
                    } catch (Exception ignored) {
                    }
                });
                if (profiles.size() < 5) {//si quedan menos de 5 perfiles en memoria los vamos a buscar
                    AppController.loadProfiles(true, false);
                }
            } catch (IndexOutOfBoundsException iex) {
                // An empty shared list after removal leaves loading on and sets waitingForMore, so
                // observe() completes this advance when profiles arrive.
                if (profiles.size() == 0) {
                    binding.setLoading(true);
                    waitingForMore = true;
                }
                loadProfiles();
            } catch (Exception e) {
                loadProfiles();
            }
        }
    }

    /**
     * Pre-increments, so the 10th advance after a reset reaches 10, shows an ad and resets to 0;
     * forcing shows one at any count and also resets it.
     */
    public void incrementOrShowAds(boolean forcing) {
        try {
            if (++profileCount4Ads >= 10 || forcing) { //mostrar un anuncio cada 10 perfiles o cuando se fuerza
                profileCount4Ads = 0;
                AppController.showAdd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back through the adapter's history: index 0 stays at 0, an index past the end clamps
     * to the last card, and otherwise it goes back by one. Example: 3 cards at index 2 move to 1.
     */
    private void prev() {
        normalize();
        if (currentItem == 0) {
            currentItem = 0;
        } else if (currentItem > adapter.getCount() - 1) {
            currentItem = adapter.getCount() - 1;
        } else {
            currentItem--;
        }
        binding.setProfile(adapter.get(currentItem));
        binding.viewPager.setCurrentItem(currentItem);
    }

    /**
     * Opens the viewer as a dialog at the first image; exceptions while creating or showing it are
     * swallowed.
     */
    private void showImages(List<Image> images) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        try {
            ImageViewerFragment newFragment = ImageViewerFragment.newInstance(images, 0);
            newFragment.show(ft, null);
        } catch (Exception ignored) {
        }
        // Re-enables the pictures button after 500 ms; pictures() disables it to stop repeated
        // taps.
        new Handler().postDelayed(() -> binding.btnViewPictures.setEnabled(true), 500);
    }

    /**
     * A positive count shows the badge with that number and a bounce; zero or less hides and
     * clears it. Exceptions are caught, so a call made before the view exists only prints a stack
     * trace.
     */
    public void setRecentLikedMe(int occurred) {
        try {
            if (occurred > 0) {
                binding.layLikedMe.setVisibility(View.VISIBLE);
                binding.txtLikedMe.setText(String.valueOf(occurred));
                binding.layLikedMe.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce1));
            } else {
                binding.layLikedMe.clearAnimation();
                binding.layLikedMe.setVisibility(View.GONE);
                binding.txtLikedMe.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call before the view is created: it does nothing until both the binding and the
     * adapter exist, then empties the local history and shows loading.
     */
    public void clearSearch() {
        if (binding != null && adapter != null) {
            binding.setLoading(true);
            adapter.setUsers(new ArrayList<>());
        }
    }

    /**
     * Must run on the main thread, because setValue is used. The false value reaches the done
     * observer while doneFirstTime is true, which starts the 2 second progress timer.
     */
    private void resetDoneObserver() {
        doneFirstTime = true;
        done.setValue(false);
    }

    /**
     * Shared by the dislike button and a successful report. The done observer is armed before the
     * send so the send's result is not taken as the reset emission. The local liked-me entry is
     * deleted before the card advances.
     */
    public void dislikeHiden() {
        undedByTime = false;
        AnimationsUtils.animateBlinking(binding.animDislike);
        User profile = binding.getProfile();
        if (profile != null) {
            int profileId = profile.getIdUsers();
            resetDoneObserver();
            ProfileUtils.sendDislike(profileId, activity, done);
            AppController.deleteLikeMe(profileId, activity);
            next();
        }
    }

    @Override
    public void onResume() {
        // Redraws the liked-me badge on resume, then readies ads for the next
        // incrementOrShowAds().
        binding.layLikedMe.invalidate();
        super.onResume();
        AppController.getReadyAds();
    }

    /**
     * Set on the binding in onCreateView(); the layout calls these methods on clicks, and they
     * read the bound profile at the time of the click.
     */
    public class SearchHandler {

        public void showGallery() {
            binding.btnViewMore.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            Intent intent = new Intent(activity, SearchGalleryActy.class);
            intent.putExtra("user", binding.getProfile());
            // The result comes back through onActivityResult(), where RESULT_OK advances to the
            // next profile.
            startActivityForResult(intent, REQUEST_VIEW_GALLERY);
        }

        public void message() {
            showTextDialog("", binding.getProfile().getIdUsers());
        }

        /**
         * The target id is fixed when the dialog opens, so re-opening after an error or an empty
         * entry still addresses the same user with the typed text.
         */
        public void showTextDialog(String text, int id) {
            EditText edit = new EditText(activity);
            boolean isNigth = BaseActivity.isNigthModeEnabled(Prefs.with(activity), activity);
            edit.setBackgroundResource(isNigth ? R.drawable.edit_text_background_30_dark : R.drawable.edit_text_background_30);
            edit.setElevation(ViewUtil.dpToPx(activity, 5));
            edit.setHint(R.string.presentation_msj_sample);
            edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            edit.setText(text);
            // Para poder agregar margenes,
            // junto con el ancho MATCH_PARENT
            // Definir LinearLayout.LayoutParams:
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtil.dpToPx(activity, 100)
            );
            // Definir en esos params el margen:
            int size = (int) activity.getResources().getDimension(R.dimen.spacing_middle);
            // Margins need LinearLayout.LayoutParams; the horizontal padding adds the margin size
            // to 5 dp.
            params.setMargins(size, size, size, size);
            // Agregar esos params al EditText:
            edit.setLayoutParams(params);
            int px = ViewUtil.dpToPx(activity, 5);
            edit.setMaxEms(100);
            edit.setPadding(px + size, px, px + size, px);

            ConfirmDialog dialog = new ConfirmDialog(activity, activity.getString(R.string.wirte_presentation_msj),
                    null, edit, getString(R.string.cancel), getString(R.string.send), new ConfirmDialog.OnActionListener() {
                @Override
                public void onButtonAcceptClicked() {

                    String message = edit.getText().toString();
                    // An empty entry shows a hint and opens a fresh dialog with the same empty
                    // text.
                    if (message.length() == 0) {
                        Toast.makeText(activity, R.string.wirte_presentation_msj, Toast.LENGTH_SHORT).show();
                        showTextDialog(edit.getText().toString(), id);
                    } else if (binding.getProfile() != null) {
                        resetDoneObserver();
                        undedByTime = false;
                        // Advances at once; the match check and sending run in the background so
                        // the UI does not wait for the database or network. The text goes to the
                        // user of id, as the like does, not to the card next() shows.
                        User to = new User();
                        to.setIdUsers(id);
                        next();
                        AsyncTask.execute(() -> {
                            LikedMeRepository RElikedMe = new LikedMeRepository();
                            LikedMe likedMeUsers = RElikedMe.getLikedmeById(id);
                            if (likedMeUsers != null) {
                                boolean navHiden = activity.isNavHiden();
                                // A liked-me row means the other user already liked this one, so
                                // this is a match; the chat id joins their id and ours, e.g. 42
                                // and 7 give "42-7".
                                activity.showMatch(likedMeUsers.getUser(), likedMeUsers.getIdUsers() + "-" + AppController.getUser(activity).getIdUsers(), navHiden);
                                activity.runOnUiThread(() -> activity.notifyMatchOccurred());
                                binding.setLoading(false);
                            }
                            // The like is sent only after the message succeeds, with the match
                            // flag from the lookup; either failure toasts and reopens the dialog
                            // with the typed message.
                            ChatUtil.sendMessage(message, to, () -> ProfileUtils.sendLike(id, likedMeUsers != null, activity, done, null,
                                    () -> {
                                        Toast.makeText(activity, R.string.err_sending_mjs, Toast.LENGTH_SHORT).show();
                                        showTextDialog(message, id);
                                    }), () -> {
                                Toast.makeText(activity, R.string.err_sending_mjs, Toast.LENGTH_SHORT).show();
                                showTextDialog(message, id);
                            }, activity);
                        });
                    }
                }

                @Override
                public void onButtonCancelClicked() {

                }

                @Override
                public void onDialogDismiss() {

                }

                @Override
                public void onLeftNeutralButtonClicked() {

                }

                @Override
                public void onRightButtonClicked() {

                }
            });
            // The icon is tinted black in day mode and white in night mode.
            dialog.setImage(ViewUtil.setTint(getResources().getDrawable(R.drawable.ic_icons8_chat_bubble_active),
                    !BaseActivity.isNigthModeEnabled(activity.mPrefs, activity) ? Color.BLACK : Color.WHITE));
            ViewGroup vg = (ViewGroup) dialog.getDialog().getWindow().getDecorView();
            View dialogContent = vg.getChildAt(0);
            dialogContent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce1));
            dialog.show();
        }

        public void covid() {
            startActivity(new Intent(activity, CovidActivity.class));
        }

        public void share() {
            ChatUtil.shareOut(binding.getProfile(), activity);
        }

        /**
         * Arms the done observer and advances before the background work, so the next card appears
         * without waiting. The liked-me lookup then decides whether a match is shown and is passed
         * to sendLike as the match flag.
         */
        public void like() {
            binding.btnLike.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            AnimationsUtils.animateExplosion(binding.animLike);
            User profile = binding.getProfile();
            if (profile != null) {
                resetDoneObserver();
                int profileId = profile.getIdUsers();
                undedByTime = false;
                next();
                AsyncTask.execute(() -> {
                    LikedMeRepository RElikedMe = new LikedMeRepository();
                    LikedMe likedMeUsers = RElikedMe.getLikedmeById(profileId);

                    if (likedMeUsers != null) {
                        boolean navHiden = activity.isNavHiden();
                        activity.showMatch(likedMeUsers.getUser(), likedMeUsers.getIdUsers() + "-" + AppController.getUser(activity).getIdUsers(), navHiden);
                        activity.runOnUiThread(() -> activity.notifyMatchOccurred());
                        binding.setLoading(false);
                    }
                    ProfileUtils.sendLike(profileId, likedMeUsers != null, activity, done);
                });
            }
        }

        public void dislike() {
            binding.btnDislike.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            dislikeHiden();
        }

        /**
         * Runs the fade at once; the runnable also removes its pending 15 second post.
         */
        public void undo() {
            prev();
            hideBntUndo.run();
        }

        /**
         * The button stays disabled until showImages() or a failed request re-enables it. Cached
         * images open directly; otherwise the other images are fetched and the profile picture is
         * prepended, so the viewer opens on it at index 0.
         */
        public void pictures() {
            binding.btnViewPictures.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            binding.btnViewPictures.setEnabled(false);
            User profile = binding.getProfile();
            if (profile != null) {
                List<Image> images = profile.getImages();
                if (images != null) {
                    showImages(images);
                    return;
                }
                binding.setLoading(true);
                RestClient.get().getOtherImages(profile.getIdUsers()).enqueue(new Callback<List<Image>>() {
                    @Override
                    public void onResponse(Call<List<Image>> call, Response<List<Image>> response) {
                        binding.setLoading(false);
                        if (response.isSuccessful()) {
                            List<Image> images = response.body();
                            // A missing body becomes an empty list, so the viewer still opens with
                            // the profile picture alone.
                            if (images == null) {
                                images = new ArrayList<>();
                            }
                            Image profileImg = new Image();
                            profileImg.setName(profile.getProfilePic());
                            images.add(0, profileImg);
                            showImages(images);
                        } else {
                            binding.btnViewPictures.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Image>> call, Throwable t) {
                        binding.setLoading(false);
                        String error_message_to_show = activity.getString(R.string.connection_error_general);
                        ViewUtil.showSnackBar(activity, error_message_to_show, ViewUtil.TYPE_ERROR, null);
                        new Handler().postDelayed(() -> binding.btnViewPictures.setEnabled(true), 500);
                    }
                });
            }
        }

        public void chat() {
            binding.btnChat.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            activity.goToChat();
        }

        public void profile() {
            setNoProfileComplete();
        }

        /**
         * A limit of exactly 2 lines means collapsed, so the tap expands without limit; any other
         * limit collapses back to 2. normalize() collapses it on every move.
         */
        public void expandDescription() {
            boolean expand = binding.description.getMaxLines() == 2;
            binding.description.startAnimation(AnimationUtils.loadAnimation(getContext(), expand ? R.anim.scale_up : R.anim.scale_down));
            binding.description.setMaxLines(expand ? Integer.MAX_VALUE : 2);
        }

        /**
         * Appends one line break, e.g. "abc" becomes "abc\n".
         */
        public String toLines(String str) {
            return str + "\n";
        }

        public void retry() {
            binding.btnRetry.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            // Loads again by the same intent-driven path as the first load.
            loadProfiles();
        }

        public void goToLikedMed() {
            activity.goToLikedMe();
        }
    }
}
