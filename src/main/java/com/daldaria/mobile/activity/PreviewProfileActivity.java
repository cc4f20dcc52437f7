/*
 * Shows another user's profile with a banner photo, a grid of their pictures, a menu of actions
 * and a timed ad banner. onCreate runs a fixed sequence: it resolves the user, sizes the header
 * and builds the adapter and menu, then starts the image load and observes the ViewModel, which
 * fills the banner and grid. A partial user built from loose intent extras is shown first and
 * replaced when the full profile arrives from the server. A background lookup in the local match
 * store decides whether the unmatch action is wired. The ad timer and ad view are released in
 * onDestroy.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.PicturesAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityPreviewProfileBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ProfileUtils;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.PreviewProfileViewModel;
import com.daldaria.mobile.widget.HeartProgressBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PreviewProfileActivity extends BaseActivity implements PicturesAdapter.OnClickImageListener {
    /**
     * Header height as a percentage of screen width: on a 1080 px wide screen the top container is
     * 1080 * 140 / 100 = 1512 px.
     */
    private static final int PERCENT = 140;
    /**
     * Static, so it is shared by every instance and refreshed by each init call.
     */
    private static int SCREEN_WIDTH;
    private static double ITEM_HEIGHT;
    private PopupWindow popupWindow;
    private PicturesAdapter adapter;
    private ActivityPreviewProfileBinding binding;
    private PreviewProfileViewModel model;
    /**
     * Created lazily on the first loaded ad and reused for later loads.
     */
    private Timer adTimer;
    /**
     * Package-visible, and replaced in place when the full profile response arrives.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_profile);
        model = ViewModelProviders.of(this).get(PreviewProfileViewModel.class);
        binding.setContext(activity);
        binding.setHandler(new PreviewProfileHandler());
        // The user must be resolved before init and observe, because both read its id.
        createUserData();
        init();
        // observe must run after init, since its observer appends to the adapter that setupImages
        // creates.
        observe();
        initAds();
    }

    /**
     * Sets the loading flag, which the images observer clears when a list (or null) arrives.
     */
    public void loadData() {
        binding.setLoading(true);
        model.loadImages(user.getIdUsers());
    }

    private void observe() {
        // Starts the request before the observer is attached; the LiveData delivers the result
        // whenever it is ready.
        loadData();
        model.getImages().observe(this, list -> {
            // The first image becomes the banner; an empty or null list falls back to the pattern
            // drawable.
            if (list != null && list.size() >= 1) {
                GlideImageLoader imageLoader = new GlideImageLoader(binding.banner, binding.progressBar);
                imageLoader.load(list.get(0).getName(), new RequestOptions());
            } else {
                binding.banner.setImageDrawable(getResources().getDrawable(R.drawable.pattern_background));
            }
            binding.setLoading(false);
            // Only non-empty lists are appended, so a null or empty result leaves the grid with
            // just what the adapter already holds.
            if (list != null && list.size() > 0) {
                adapter.appendAll(list);
            }
        });
    }

    private void setupImages() {
        // The adapter is seeded with the profile picture; loaded images are appended after it.
        adapter = new PicturesAdapter(user.getProfilePic());
        adapter.setOnClickImageListener(this);
        binding.recyclerViewImages.setAdapter(adapter);
    }

    private void setupRecyclerViewSize(double height) {
        int space = ViewUtil.dpToPx(this, 20);
        // three columns with a 4:3 aspect ratio
        double itemSize = ((SCREEN_WIDTH - (double) space) / 3.0) * (4.0 / 3.0);
        ITEM_HEIGHT = itemSize - space;
        binding.recyclerViewImages.getLayoutParams().height = (int) (itemSize * height + space / 2);
    }

    private void createUserData() {
        // Preferred path: a whole serialized User in the intent. Otherwise one is assembled from
        // separate extras.
        user = (User) getIntent().getSerializableExtra("user");
        if (user == null) {
            String fullName = getIntent().getStringExtra("full_name");
            String profilePic = getIntent().getStringExtra("profile_pic");
            String birthDate = getIntent().getStringExtra("birth_date");
            String description = getIntent().getStringExtra("description");
            String createdAt = getIntent().getStringExtra("created_at");
            String geoCity = getIntent().getStringExtra("geo_city");
            String geoCountry = getIntent().getStringExtra("geo_country");
            String gender = getIntent().getStringExtra("gender");
            // A missing id extra yields -1, which is then used as-is for the profile and image
            // requests.
            int userId = getIntent().getIntExtra("user_id", -1);

            user = new User();
            user.setFullname(fullName);
            user.setProfilePic(profilePic);
            user.setIdUsers(userId);
            user.setGender(gender);
            user.setDescription(description);
            user.setBirthDate(birthDate);
            user.setCreatedAt(createdAt);
            user.setGeoCity(geoCity);
            user.setGeoCountry(geoCountry);
            // The partial user is bound immediately below; this request swaps in the complete
            // profile later.
            getFullUserData();
        }
        binding.setUser(user);
    }

    private void getFullUserData() {
        RestClient.get().viewProfile(String.valueOf(user.getIdUsers())).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    // Replaces the whole user object, so fields only present in the partial copy
                    // are lost if the response lacks them.
                    user = response.body();
                    binding.setUser(user);
                    // Storing the full user back in the intent lets later readers of the intent,
                    // such as the chat screen launched in messaje, get the complete object.
                    getIntent().putExtra("user", user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        SCREEN_WIDTH = metrics.widthPixels;
        // requestLayout is needed because the layout params height is changed directly rather than
        // through setLayoutParams.
        binding.topContainer.getLayoutParams().height = SCREEN_WIDTH * PERCENT / 100;
        binding.topContainer.requestLayout();
        setupImages();
        createPopupWindow();

        // The match repository is queried off the main thread; only the binding update is posted
        // back to the UI thread.
        AsyncTask.execute(() -> {
            Match match = AppController.getMatchRepository().findByUserId(user.getIdUsers());
            runOnUiThread(() -> binding.setIsMatch(match != null));
            if (match != null) {
                // This wires unmatch when the lookup finds a match, complementing the check in
                // createPopupWindow, which only sees isMatch as it stands when init runs.
                binding.btnMenu.setDislikeListener(v -> {
                    ProfileUtils.unmatch(binding.getUser(), activity,
                            () -> runOnUiThread(this::finish),
                            null);
                });
            }
        });
    }

    private void initAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Timber.e("onAdLoaded");
                // One timer thread serves every load; it is cancelled in onDestroy.
                if (adTimer == null) {
                    adTimer = new Timer();
                }
                // Timer callbacks run on the timer's own thread, so hiding and destroying the ad
                // view is posted to the UI thread.
                adTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            Timber.e("TERMINO" + binding.adView.getVisibility());
                            // The ad is destroyed and hidden once AD_BANNER_TIME milliseconds have
                            // passed after it loaded.
                            if (binding != null && binding.adView != null) {
                                binding.adView.destroy();
                                binding.adView.setVisibility(View.GONE);
                            }
                        });
                    }
                }, AppConstant.AD_BANNER_TIME);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Timber.e("onAdFailedToLoad" + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Timber.e("onAdOpened");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Timber.e("onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Timber.e("onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Timber.e("onAdClosed");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A report (REQUEST_REPORT) with RESULT_OK reports a match to the main activity and closes
        // this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_REPORT) {
                AppController.mainActivity().notifyMatchOccurred();
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void createPopupWindow() {
        // The popup is kept so onBackPressed can close it before leaving the screen.
        popupWindow = binding.btnMenu.getPopupWindow();
        binding.btnMenu.setReportListener(v -> {
            activity.report(binding.getUser());
        });
        // Reads isMatch at setup time, before the asynchronous match lookup in init may have
        // finished.
        if (binding.getIsMatch()) {
            binding.btnMenu.setDislikeListener(v -> {
                ProfileUtils.unmatch(binding.getUser(), activity,
                        () -> runOnUiThread(this::finish),
                        null);
            });
        }

        binding.btnMenu.setShareListener(v -> binding.getHandler().share());


        // Recharge action: with a phone number on the profile it sends a recharge directly;
        // otherwise a confirm dialog offers to message the user asking for their number.
        binding.btnMenu.addElement(R.drawable.ic_recarga, R.string.recarga, 0, v -> {
            if (user != null && user.getPhoneNumber() != null) {
                ChatUtil.sendRecarga(user, PreviewProfileActivity.this);
            } else {
                new ConfirmDialog(this,
                        getString(R.string.app_name),
                        getString(R.string.profile_without_cell_number),
                        getString(R.string.cancel),
                        getString(R.string.accept),
                        new ConfirmDialog.OnActionListener() {
                            @Override
                            public void onButtonAcceptClicked() {
                                // On successful send the private chat opens; on failure an error
                                // message is shown.
                                ChatUtil.sendMessage(getString(R.string.i_need_your_cell_number),
                                        user,
                                        () -> ChatUtil.gotoPrivChat(user, PreviewProfileActivity.this),
                                        () -> showErrorOccurred(getString(R.string.message_not_send), null),
                                        PreviewProfileActivity.this);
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
    }

    @Override
    public void onClickImage(int position) {
        List<Image> images = new ArrayList<>();
        // The viewer opens at this image's place among the named ones.
        int start = 0;
        // Worked case: images [A, null, B] with position 2 gives start 1, because only A was added
        // before index 2. A tap on the null item at index 1 also gives start 1, opening on B, the
        // next named image.
        for (int k = 0; k < adapter.getImages().size(); k++) {
            Image image = adapter.getImages().get(k);
            if (k == position) {
                start = images.size();
            }
            if (image != null && !TextUtils.isEmpty(image.getName())) {
                images.add(image);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        ImageViewerFragment.newInstance(images, start).show(transaction, null);
    }

    @Override
    public void onBackPressed() {
        // A visible menu popup consumes the first back press.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        Timber.i("onPause: ");
        super.onPause();
        if (binding != null && binding.adView != null) {
            binding.adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.adView != null) {
            binding.adView.resume();
        }
        Timber.i("onResume: ");
        // firstTime makes the feature hint appear only on the first resume, two seconds after it.
        if (firstTime) {
            firstTime = false;
            handler.postDelayed(showNewFeatureToast, TimeUnit.SECONDS.toMillis(2));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a pending ad-hide task from touching the ad view after
        // destruction.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (binding != null && binding.adView != null) {
            binding.adView.destroy();
        }
        super.onDestroy();
    }

    private Runnable showNewFeatureToast = new Runnable() {
        @Override
        public void run() {
            // Removing any queued copy of itself keeps one pending post from showing the hint a
            // second time.
            handler.removeCallbacks(showNewFeatureToast);
            try {
                binding.btnMenu.showNewFeatureToast();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    public class PreviewProfileHandler extends BaseHandler {
        /**
         * Builds a 100 dp yellow oval heart progress bar with 8 dp padding above a legend text,
         * centred in a vertical layout, and shows it inside an error-style dialog with only a
         * close button.
         */
        public void progressHeartLeyend() {
            HeartProgressBar heartProgressBar = new HeartProgressBar(PreviewProfileActivity.this);
            int dpToPx = ViewUtil.dpToPx(PreviewProfileActivity.this, 100);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, dpToPx);
            int padding = ViewUtil.dpToPx(PreviewProfileActivity.this, 8);
            heartProgressBar.setPadding(padding, padding, padding, padding);
            heartProgressBar.setLayoutParams(layoutParams);
            heartProgressBar.setBackgroundResource(R.drawable.shape_oval_yellow);

            LinearLayout linearLayout = new LinearLayout(PreviewProfileActivity.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(PreviewProfileActivity.this);
            textView.setText(R.string.progress_heart_leyend);
            linearLayout.addView(heartProgressBar);
            linearLayout.addView(textView);
            linearLayout.setGravity(Gravity.CENTER);

            ErrorDialog dialog = new ErrorDialog(PreviewProfileActivity.this, getString(R.string.friendship_progress), null, linearLayout, getString(R.string.close), null);
            dialog.setImage(null);
            dialog.show();
        }

        /**
         * Plays the bounce animation, then opens ChatActivity with this screen's extras only when
         * the parent extra names MainActivity. It finishes this screen in every case.
         */
        public void messaje() {
            binding.btnChat.startAnimation(AnimationUtils.loadAnimation(PreviewProfileActivity.this, R.anim.bounce));
            String parent = getIntent().getStringExtra("parent");
            if (parent != null) {
                if (parent.equals(MainActivity.class.getName())) {
                    Intent intent = new Intent(PreviewProfileActivity.this, ChatActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                }
            }
            finish();
        }


        public void share() {
            ChatUtil.shareOut(binding.getUser(), activity);
        }

    }
}
