/*
 * Supplies behavior shared by the activities that extend it. It restores the saved user into
 * UserSingleton, registers the push token with the backend, picks a light or dark theme, and signs
 * out when the API answers 401. The theme can follow a stored schedule: a minute-tick receiver
 * re-checks it and, when the result changes, broadcasts a theme update that makes each instance
 * with a registered receiver recreate itself. Sign-out runs the BeldeTro logout first;
 * resetAllData then wipes preferences and singletons and restarts at the splash screen. The rest
 * are helpers for progress and error dialogs, group join, leave and delete, reporting, profile
 * previews and launching other apps.
 */
package com.daldaria.mobile.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.AppEntity;
import com.beldetro.pro.models.Group;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.SearchProfileAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.fragment.MatchFragment;
import com.daldaria.mobile.models.DeviceToken;
import com.daldaria.mobile.models.DeviceTokenBody;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.receiver.MyFirebaseMessagingService;
import com.daldaria.mobile.singleton.CometUserSingleton;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.AnimationsUtils;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ViewUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds per-instance dialog and theme state; the static helpers take an explicit Context so they
 * can be called without an instance.
 */
public class BaseActivity extends AppCompatActivity {

    public FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseCrashlytics mFirebaseCrashlytics;
    /**
     * Request code that both report screens are started with, so a subclass's onActivityResult can
     * recognize the report result.
     */
    public final static int REQUEST_REPORT = 1;
    public Prefs mPrefs;
    /**
     * Points at this instance from onCreate or onResume until onPause and is null while paused, so
     * code holding it can tell whether the screen is in the foreground.
     */
    protected BaseActivity activity;
    private ConfirmDialog confirmDialog;
    private ErrorDialog errorDialog;
    /**
     * Night state that the current theme was chosen for under scheduled mode. onCreate sets it
     * from applyTheme, and startUiUpdating compares against it every minute to detect when the
     * schedule crosses a boundary.
     */
    private boolean applied = false;
    /**
     * Theme styles passed to applyTheme in onCreate. Because they are protected instance fields, a
     * subclass can replace them in its own field initializers, which run during construction and
     * so before onCreate reads them.
     */
    protected int dark = R.style.AppThemeDark_NoActionBar;
    protected int light = R.style.AppTheme_NoActionBar;
    private final static String TAG = BaseActivity.class.getSimpleName();
    /**
     * Single progress dialog shared by both showProgress variants and by dismissProgress.
     */
    private Dialog progressDialog;
    protected boolean firstTime = true;
    /**
     * Set to true when a group leave starts, and back to false by both error methods.
     */
    protected Boolean loading = false;


    protected Handler handler = new Handler();
    /**
     * Guards the 401 handler so each instance opens at most one invalid-token dialog. Nothing in
     * this class resets it, so later 401s on the same instance only log out of BeldeTro and drop
     * topic subscriptions.
     */
    private boolean showingInvalidToken = false;
    /**
     * Receives the system minute tick (ACTION_TIME_TICK, which is delivered only to receivers
     * registered at runtime) and re-checks the night-mode schedule.
     */
    private BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.startUiUpdating();
        }

    };

    /**
     * Inner, non-static class, so each handler is tied to one activity instance and back()
     * finishes that activity; subclasses supply the rest.
     */
    public abstract class BaseHandler {
        public void back() {
            finish();
        }
    }

    /**
     * Opens the group preview screen from a Group already in memory, copying its fields into
     * extras with chat_type set to group; the context must be able to start activities.
     */
    protected static void previewGroup(Group group, final Context context) {
        Intent intent = new Intent(context, PreviewGroupActivity.class);
        intent.putExtra("full_name", group.getName());
        intent.putExtra("description", group.getDescription());
        intent.putExtra("profile_pic", group.getIcon());
        intent.putExtra("ownerId", group.getOwner());
        intent.putExtra("guid", group.getGuid());
        intent.putExtra("group_type", group.getGroupType());
        intent.putExtra("chat_type", "group");
        context.startActivity(intent);
    }


    /**
     * Looks the group up by id through BeldeTro asynchronously and opens its preview on success.
     * On failure the optional callback runs, and a null callback makes the failure silent.
     */
    protected static void previewGroup(String uId, final Runnable onLookupFail, final Context context)  {
        BeldeTro.getGroup(uId, new BeldeTro.CallbackListener<Group>() {
            @Override
            public void onSuccess(Group group) {
                BaseActivity.previewGroup(group, context);
            }

            @Override
            public void onError(BeldeTroException e) {
                if (onLookupFail != null)
                    onLookupFail.run();
            }
        });
    }

    /**
     * Order matters here. The user is restored into UserSingleton before registerToken, which does
     * nothing without a user. applyTheme runs so the theme is in place for views a subclass
     * inflates after calling super.onCreate. Receivers are registered here and unregistered in
     * onDestroy; registration errors are swallowed, so a failed registration just leaves that
     * feature inactive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mPrefs = Prefs.with(this);
        // Preferences are read only when the singleton is empty; if no user was saved, the
        // singleton stays null.
        if (UserSingleton.getInstance().getUser() == null) {
            User user = mPrefs.getObject("user", User.class);
            UserSingleton.getInstance().setUser(user);
        }
        registerToken(mPrefs, this);
        // In scheduled mode this stores whether night is active right now; in the other modes
        // applied keeps its previous value, which is false on a new instance.
        applied = applyTheme(mPrefs, applied, this, light, dark);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
        try {
            registerReceiver(reciber, new IntentFilter(getPackageName() + ".BROADCAST_UPDATE_THEME"));
        } catch (Exception e) {
        }
        try {
            registerReceiver(timerReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        } catch (Throwable e) {
        }
        observe();
    }

    /**
     * Watches the last API response code shared through AppController for the lifetime of this
     * activity. A 401 with a saved user logs out of BeldeTro, drops the push topic subscriptions
     * and shows the invalid-token dialog; dismissing that dialog runs the full logoutUser flow.
     */
    private void observe() {

        AppController.getLastApiResponseObserver().observe(this, responseCode -> {
            if (responseCode == 401) {
                try {
                    User actual = mPrefs.getObject("user", User.class);
                    // With no saved user there is nothing to sign out of, so a 401 that arrives
                    // after a reset is ignored.
                    if (actual != null) {
                        if (BeldeTro.getLoggedInUser() != null) {
                            // Both callbacks are empty, so this logout is not waited on;
                            // logoutUser later calls logout again only if BeldeTro still reports a
                            // logged-in user.
                            BeldeTro.logout(new BeldeTro.CallbackListener<String>() {
                                @Override
                                public void onError(BeldeTroException e) {
                                }

                                @Override
                                public void onSuccess(String s) {
                                }
                            });
                        }
                        MyFirebaseMessagingService.unsubscribeForAllTopics();
                        String message = getString(R.string.error_invalid_token);
                        if (!showingInvalidToken) {
                            showingInvalidToken = true;
                            showErrorOccurred(message, new ErrorDialog.OnActionListener() {
                                @Override
                                public void onButtonClicked() {
                                }

                                @Override
                                public void onDialogDismiss() {
                                    logoutUser();
                                }
                            });
                        }
                    }
                } catch (Exception f) {

                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        activity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // checkUserLogued runs on every resume, so the chat login in loginUser repeats each time a
        // screen returns to the foreground.
        checkUserLogued();
    }

    /**
     * Recreates the activity when the theme-update broadcast arrives, including the one this same
     * instance sends from startUiUpdating. A broadcast with no action throws inside the try and is
     * ignored.
     */
    private final BroadcastReceiver reciber = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().contains("BROADCAST_UPDATE_THEME"))
                    runOnUiThread(BaseActivity.this::recreate);
            } catch (Exception ex) {
            }

        }
    };

    /**
     * Called every minute by timerReceiver. Only scheduled mode (2) is handled here, because the
     * other modes do not depend on the clock.
     */
    protected void startUiUpdating() {
        if (mPrefs.getInt("KEY_NIGHT_MODE_SELECTED", AppConstant.KEY_NIGHT_MODE_SELECTED_DEF) == 2) {

            int hornight = mPrefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF);
            int horday = mPrefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF);
            Date now = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            int minutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
            // Minutes since midnight checked against the configured schedule
            boolean nightMode =
                    ((hornight > horday) && (minutes >= horday) && (minutes <= hornight)) ||
                            (hornight < horday) && ((minutes >= horday) || (minutes <= hornight));
            // Acts only when the computed state differs from the state the theme was applied for,
            // so the broadcast and recreate happen once per boundary crossing rather than every
            // minute. Example: applied is false and the tick computes true, so applied becomes
            // true and the activity recreates; on the next tick both are true and nothing happens.
            if (applied != nightMode) {
                applied = nightMode;
                Intent intentUpdateTheme = new Intent();
                // Every other open activity registered for this action recreates as well, so the
                // whole back stack switches theme together.
                intentUpdateTheme.setAction(getPackageName() + ".BROADCAST_UPDATE_THEME");
                sendBroadcast(intentUpdateTheme);
                runOnUiThread(BaseActivity.this::recreate);
            }
        }
    }


    /**
     * Requires a user in UserSingleton. With no cached token it fetches one from Firebase, saves
     * it and sends it. With a cached token it resends only while KEY_PUSH_TOKEN_REGISTERED is not
     * true; sendDeviceToken sets that flag after a successful upload, so a failed upload is
     * retried on the next onCreate.
     */
    public void registerToken(Prefs prefs, Context context) {
        if (UserSingleton.getInstance().getUser() != null) {
            final String token = prefs.getString("KEY_PUSH_TOKEN", null);
            if (token == null) {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                            @Override
                            public void onComplete(Task<InstanceIdResult> task) {
                                // A failed fetch only logs; nothing is saved, so the fetch runs
                                // again on the next onCreate.
                                if (!task.isSuccessful()) {
                                    Timber.e("getInstanceId failed" + task.getException());
                                    return;
                                }
                                final String token = task.getResult().getToken();
                                prefs.save("KEY_PUSH_TOKEN", token);
                                Timber.d("Token de FCM obtenido");
                                sendDeviceToken(token);
                            }
                        });
            } else {
                boolean registered = prefs.getBoolean("KEY_PUSH_TOKEN_REGISTERED", false);
                if (!registered) {
                    sendDeviceToken(token);
                }
            }
        }
    }


    private static void searchProfile(int idUser, boolean hideNav, Context context) {
        searchProfile(String.valueOf(idUser), hideNav, context);
    }

    /**
     * Opens MainActivity with a URI whose last two path segments are user and the id, plus the
     * hideNav flag; the int overload above just converts the id to decimal text.
     */
    private static void searchProfile(String uId, boolean hideNav, Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.setData(Uri.withAppendedPath(Uri.withAppendedPath(Uri.parse("https://app.example/"), "user"), uId));
        i.putExtra("hideNav", hideNav);
        context.startActivity(i);
    }

    /**
     * Prompts for a group password in a ConfirmDialog with a masked text field styled for the
     * current theme. Accept calls joinGroup with whatever was typed, empty text included; the
     * other callbacks do nothing here.
     */
    protected void askPassJoinGroup(Group g) {
        EditText editTextReasonReport = new EditText(this);
        editTextReasonReport.setBackgroundResource(isNigthModeEnabled(mPrefs, this) ? R.drawable.edit_text_background_10_dark : R.drawable.edit_text_background_10);
        editTextReasonReport.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editTextReasonReport.setElevation(ViewUtil.dpToPx(this, 5));
        editTextReasonReport.setHint(R.string.password);
        editTextReasonReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Sizes are converted from dp, so the field is 42dp high with 10dp side margins and 20dp
        // vertical margins at any density; the padding below is in raw pixels.
        LinearLayout.LayoutParams reportlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dpToPx(this, 42));
        int marginTop = ViewUtil.dpToPx(this, 20);
        int margin = ViewUtil.dpToPx(this, 10);
        reportlayoutParams.setMargins(margin, marginTop, margin, marginTop);
        editTextReasonReport.setLayoutParams(reportlayoutParams);
        editTextReasonReport.setPadding(20, 20, 20, 20);
        ConfirmDialog d = new ConfirmDialog(this, getString(R.string.insert_group_pass), null, editTextReasonReport, getString(R.string.cancel), getString(R.string.accept), new ConfirmDialog.OnActionListener() {
            @Override
            public void onButtonAcceptClicked() {
                joinGroup(g, editTextReasonReport.getText().toString());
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
        AnimationsUtils.animateLock(d.getImageView());
        d.show();
    }

    /**
     * Joins using the password already held on the Group object, without prompting.
     */
    protected void joinGroup(Group group) {
        joinGroup(group, group.getPassword());
    }

    /**
     * Builds a new non-cancelable, untitled dialog with a transparent background only when none is
     * showing, so repeated calls keep a single spinner; any exception while building or showing it
     * is ignored.
     */
    public void showProgress() {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new Dialog(this);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.dialog_indeterminate);

                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing when no dialog is showing; errors from dismiss are ignored.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {

        }
    }


    /**
     * Uses the field's window token, so the field must be attached to a window for the keyboard to
     * close.
     */
    public void hideSoftKeyboard(EditText ediTxt) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ediTxt.getWindowToken(), 0);
    }

    /**
     * Retrofit error responses are turned into text by ErrorUtil and shown under the default error
     * title.
     */
    public void showErrorOccurred(Response response, ErrorDialog.OnActionListener listener) {
        String errorMessage = ErrorUtil.convertErrorApiMessage(response);
        showErrorOccurred(errorMessage, listener);
    }

    public void showErrorOccurred(Response response) {
        String errorMessage = ErrorUtil.convertErrorApiMessage(response);
        showErrorOccurred(errorMessage, null);
    }

    /**
     * For raw OkHttp responses, the HTTP status message is inserted into the general_error string
     * resource.
     */
    public void showErrorOccurred(okhttp3.Response response, ErrorDialog.OnActionListener onActionListener) {
        dismissProgress();
        String errorMessage = getString(R.string.general_error, response.message());
        showErrorOccurred(errorMessage, onActionListener);
    }

    /**
     * Every string-based error ends here or in the three-argument form. A dialog that is already
     * showing wins, so a second error while one is open is dropped and its listener is not called.
     */
    public void showErrorOccurred(String errorMessage, final ErrorDialog.OnActionListener onActionListener) {
        dismissProgress();
        if (this.errorDialog == null || !this.errorDialog.isShowing())
            showErrorOccurred(getString(R.string.error_occurred_title), errorMessage, onActionListener);

    }

    public void showErrorOccurred(String title, String errorMessage, final ErrorDialog.OnActionListener onActionListener) {
        dismissProgress();
        // When the window is not active nothing is shown and the listener is not invoked.
        if (!getWindow().isActive())
            return;
        try {
            if (this.errorDialog == null || !this.errorDialog.isShowing()) {
                String btnTitle = getString(R.string.close);
                // Kept in errorDialog so the isShowing checks can suppress duplicates.
                this.errorDialog = new ErrorDialog(this, title, errorMessage, btnTitle, onActionListener, false);
                this.errorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one generic confirmation at a time with Cancel and Accept labels. An
     * IllegalStateException from show is printed, and the dialog then does not appear.
     */
    public void showConfirmation(String message, ConfirmDialog.OnActionListener listener) {
        if (this.confirmDialog == null || !this.confirmDialog.isShowing()) {
            String title = getString(R.string.confirmation_title);
            String cancel = getString(R.string.cancel);
            String accept = getString(R.string.accept);
            this.confirmDialog = new ConfirmDialog(this, title, message, cancel, accept, listener);
            try {
                confirmDialog.show();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the token asynchronously. Only a successful HTTP response marks it registered; error
     * codes and network failures leave the flag unset, so registerToken retries later.
     */
    public void sendDeviceToken(String token) {
        DeviceTokenBody body = new DeviceTokenBody();
        body.setDeviceToken(token);
        RestClient.get().deviceToken(body).enqueue(new Callback<DeviceToken>() {
            @Override
            public void onResponse(Call<DeviceToken> call, Response<DeviceToken> response) {
                if (response.isSuccessful()) {
                    mPrefs.save("KEY_PUSH_TOKEN_REGISTERED", true);
                }
            }

            @Override
            public void onFailure(Call<DeviceToken> call, Throwable t) {
            }
        });
    }


    /**
     * Logs out only when a user is saved in preferences, so a call after resetAllData, which
     * clears preferences, does nothing.
     */
    public void cerrarSession() {
        User user = mPrefs.getObject("user", User.class);
        if (user == null)
            return;
        logoutUser();
    }

    /**
     * Shows a labelled progress dialog, then signs out of BeldeTro when a chat user is logged in.
     * resetAllData runs from the success callback, or at once when no chat user is logged in.
     */
    public void logoutUser() {
        showProgress(getString(R.string.cerrar_sesi_n_wait));
        // BeldeTro logout comes first, and local data is reset only after it succeeds. On an
        // error, the progress is dismissed and all local data and the session stay as they were.
        try {
            if (BeldeTro.getLoggedInUser() != null) {
                BeldeTro.logout(new BeldeTro.CallbackListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        resetAllData();
                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        dismissProgress();
                        ViewUtil.showSnackBar(BaseActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                    }
                });
            } else
                resetAllData();
        } catch (Exception e) {
            // A synchronous exception from BeldeTro is reported like an asynchronous error, with
            // its raw message in a snackbar.
            dismissProgress();
            ViewUtil.showSnackBar(BaseActivity.this, e.getMessage(), ViewUtil.TYPE_ERROR, null);
        }
    }


    /**
     * Clears the session in a fixed order. Push topics and analytics go first, then all
     * preferences, including the cached push token, its registered flag and the joined flag, so
     * the next login fetches and uploads a token and joins again. The two user singletons follow.
     * The splash screen then starts as a new task that clears the top of the stack, and both the
     * main activity and this one finish.
     */
    public void resetAllData() {
        MyFirebaseMessagingService.unsubscribeForAllTopics();
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.resetAnalyticsData();
        mPrefs.removeAll();
        AppController.cleanAllUserData();
        UserSingleton.getInstance().setUser(null);
        CometUserSingleton.getInstance().setUser(null);
        dismissProgress();
        Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Replaces the shared search-results value with a new adapter, so results from the
        // previous account are not reused.
        AppController.getSearchResults().setValue(new SearchProfileAdapter(this));
        startActivity(intent);
        try {
            // Finishing through AppController also closes the main activity when this is a
            // different screen; any exception from the lookup or the finish is ignored.
            AppController.mainActivity().finish();
        } catch (Exception ex) {

        }
        finish();
    }

    /**
     * Routes an untyped item to the matching overload by its runtime type; any other type does
     * nothing.
     */
    public void report(Object obj) {
        if (obj instanceof User)
            report((User) obj);
        else if (obj instanceof Match)
            report((Match) obj);
        else if (obj instanceof com.beldetro.pro.models.User)
            report((com.beldetro.pro.models.User) obj);
        else if (obj instanceof Group)
            report((Group) obj);

    }

    /**
     * Match, and LikedMe in the next overload, are reported as a minimal User that carries only
     * the full name and the id copied here.
     */
    public void report(Match user) {
        User user1 = new User();
        user1.setFullname(user.getFullname());
        user1.setIdUsers(user.getIdUsers());
        report(user1);
    }

    public void report(LikedMe user) {
        User user1 = new User();
        user1.setFullname(user.getFullname());
        user1.setIdUsers(user.getIdUsers());
        report(user1);
    }

    /**
     * Converts a BeldeTro user into a local User with its name and numeric id; for example, uid
     * "42" becomes idUsers 42.
     */
    public void report(AppEntity appEntity) {
        if (appEntity instanceof com.beldetro.pro.models.User) {
            com.beldetro.pro.models.User user = (com.beldetro.pro.models.User) appEntity;
            User user1 = new User();
            user1.setFullname(user.getName());
            // The BeldeTro uid must be a decimal integer, or parseInt throws
            // NumberFormatException. Any entity that is not a BeldeTro user is cast to Group.
            user1.setIdUsers(Integer.parseInt(user.getUid()));
            this.report(user1);
        } else
            this.report((Group) appEntity);
    }

    /**
     * The whole User goes into the user_id extra, whereas report(Group) puts only the guid string
     * under the same key; chat_type set to user or group tells the two forms apart. Results return
     * to onActivityResult with REQUEST_REPORT.
     */
    public void report(User myUser) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("user_id", myUser);
        intent.putExtra("chat_type", "user");
        startActivityForResult(intent, REQUEST_REPORT);
    }


    public void report(Group group) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("user_id", group.getGuid());
        intent.putExtra("full_name", group.getName());
        intent.putExtra("chat_type", "group");
        startActivityForResult(intent, REQUEST_REPORT);
    }

    /**
     * Joins a fixed public group once. The joined flag is saved only on success, so an error
     * leaves it false and the next call retries; resetAllData clears the flag along with the other
     * preferences.
     */
    public void initialJoinGroup() {
        if (!mPrefs.getBoolean("joined", false))
            BeldeTro.joinGroup("daldaria", "public", null, new BeldeTro.CallbackListener<Group>() {
                @Override
                public void onSuccess(Group group) {
                    mPrefs.save("joined", true);
                }

                @Override
                public void onError(BeldeTroException e) {

                }
            });
    }

    /**
     * Takes a system feature name, such as a PackageManager FEATURE_ constant, and asks the
     * package manager whether the device has it.
     */
    public boolean isFeatureInstalled(String featureName) {
        PackageManager packageManager = getPackageManager();
        return packageManager.hasSystemFeature(featureName);
    }

    /**
     * Accepts either a package name or a package/class string and checks only the part before the
     * first slash; for example, p/q.Main looks up package p. A missing package returns false.
     */
    public static boolean isAppInstalled(String pack) {
        PackageManager pm = AppController.getAppContext().getPackageManager();
        try {
            pm.getPackageInfo(pack.split(Pattern.quote("/"))[0], PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns false both for a disabled app and for a package that is not installed, so the result
     * cannot tell the two apart.
     */
    public boolean isAppEnabled(String packageName) {
        boolean appStatus = false;
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                appStatus = applicationInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    /**
     * Tries the Play Store app through a market URI first and, if no activity handles it, opens
     * the store's web page instead. closeAfter finishes this activity after either attempt.
     */
    public void openFromGooglePlay(String pacname, boolean closeAfter) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pacname)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pacname)));
        }
        if (closeAfter)
            finish();
    }

    /**
     * Expects package/class in order to start a specific activity. Without a slash, or with an
     * empty class part, the lookup throws and the catch falls back to the launch intent for the
     * whole input. A null launch intent means nothing starts. NEW_TASK is added because the start
     * comes from the application context rather than from an activity.
     */
    public static void openApp(String pack) {
        Intent intent = new Intent();
        try {
            String packageName;
            String className;
            packageName = pack.split(Pattern.quote("/"))[0];
            className = pack.split(Pattern.quote("/"))[1];
            if (className == null || className.isEmpty())
                throw new Exception("just package name run");
            intent.setClassName(packageName, className);
        } catch (Exception e) {
            e.printStackTrace();
            PackageManager mgr = AppController.getAppContext().getPackageManager();
            intent = mgr.getLaunchIntentForPackage(pack);
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(AppController.getAppContext().getPackageName());
            AppController.getAppContext().startActivity(intent);
        }

    }

    /**
     * Opens the system App info screen for the given package through a package: URI.
     */
    public void openAppSettings(String pack) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", pack, null));
        startActivity(intent);
    }

    /**
     * Maps the stored mode to a night flag: 0 is off, 1 follows the system configuration, 2 checks
     * the stored schedule against the current local time, and 3 is on. Any other stored value
     * counts as off.
     */
    public static boolean isNigthModeEnabled(Prefs prefs, Context context) {
        switch (prefs.getInt("KEY_NIGHT_MODE_SELECTED", AppConstant.KEY_NIGHT_MODE_SELECTED_DEF)) {
            case 0: //Desactivado
                return false;
            case 1: //Elegir segun el dispositivo
                return isSystemNightModeEnabled(context);
            case 2: //Horario
                int hornight = prefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF);
                int horday = prefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF);
                Date now = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                int minutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
                // The stored start and end values are compared directly with minutes since
                // midnight (0 to 1439). When start is greater than end, the result is true only
                // for minutes from end through start inclusive. When start is less than end, it is
                // true at or after end, or at or before start. Equal values give false. Example:
                // start 600 and end 300 give true at 450 and false at 700.
                return ((hornight > horday) && (minutes >= horday) && (minutes <= hornight)) ||
                        (hornight < horday) && ((minutes >= horday) || (minutes <= hornight));
            case 3:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads the night bits of the current configuration's uiMode; both undefined and no count as
     * false.
     */
    public static boolean isSystemNightModeEnabled(Context context) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:

            default:
                return false;
        }
    }

    /**
     * Sets the context's theme to dark or light according to isNigthModeEnabled. It returns the
     * value to store as applied: in scheduled mode (2), the schedule's current result; otherwise
     * the applied argument unchanged. setTheme affects only views inflated afterwards, so this has
     * to run before layouts are inflated.
     */
    public static boolean applyTheme(Prefs mPrefs, boolean applied, Context context, int light, int dark) {
        if (isNigthModeEnabled(mPrefs, context))
            context.setTheme(dark);
        else
            context.setTheme(light);
        boolean res = applied;
        if (mPrefs.getInt("KEY_NIGHT_MODE_SELECTED", AppConstant.KEY_NIGHT_MODE_SELECTED_DEF) == 2) {
            int hornight = mPrefs.getInt("NIGHTMODE_START", AppConstant.KEY_NIGHTMODE_START_DEF);
            int horday = mPrefs.getInt("NIGHTMODE_ENDS", AppConstant.KEY_NIGHTMODE_ENDS_DEF);
            Date now = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            int minutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
            boolean nightMode =
                    ((hornight > horday) && (minutes >= horday) && (minutes <= hornight)) ||
                            (hornight < horday) && ((minutes >= horday) || (minutes <= hornight));

            res = nightMode;
        }
        return res;
    }


    /**
     * With overwrite true, or with no saved user, newUser replaces the stored user whole.
     * Otherwise its fields are merged into the saved user. Strings are copied only when non-null
     * and non-empty, id and ranking only when above 0, distance only above 0.0, and geoLocation
     * only when non-null. The result is saved, isLogged is set to true and UserSingleton is
     * updated.
     */
    public void saveData(User newUser, boolean overwrite) {
        User oldUser = this.mPrefs.getObject("user", User.class);
        if (oldUser != null) {
            if (!overwrite) {
                if (newUser.getIdUsers() > 0)
                    oldUser.setIdUsers(newUser.getIdUsers());
                if (newUser.getFacebookId() != null && !newUser.getFacebookId().isEmpty())
                    oldUser.setFacebookId(newUser.getFacebookId());
                if (newUser.getFullname() != null && !newUser.getFullname().isEmpty())
                    oldUser.setFullname(newUser.getFullname());
                if (newUser.getInstagramId() != null && !newUser.getInstagramId().isEmpty())
                    oldUser.setInstagramId(newUser.getInstagramId());
                if (newUser.getGender() != null && !newUser.getGender().isEmpty())
                    oldUser.setGender(newUser.getGender());
                if (newUser.getBirthDate() != null && !newUser.getBirthDate().isEmpty())
                    oldUser.setBirthDate(newUser.getBirthDate());
                if (newUser.getEmail() != null && !newUser.getEmail().isEmpty())
                    oldUser.setEmail(newUser.getEmail());
                if (newUser.getPhoneNumber() != null && !newUser.getPhoneNumber().isEmpty())
                    oldUser.setPhoneNumber(newUser.getPhoneNumber());
                if (newUser.getPassword() != null && !newUser.getPassword().isEmpty())
                    oldUser.setPassword(newUser.getPassword());
                if (newUser.getFacebookToken() != null && !newUser.getFacebookToken().isEmpty())
                    oldUser.setFacebookToken(newUser.getFacebookToken());
                if (newUser.getDescription() != null && !newUser.getDescription().isEmpty())
                    oldUser.setDescription(newUser.getDescription());
                // These three are copied even when newUser leaves them unset, so a partial update
                // that carries only a name still overwrites the saved coordinates and active
                // state.
                oldUser.setLatitude(newUser.getLatitude());
                oldUser.setLongitude(newUser.getLongitude());
                oldUser.setActive(newUser.getActive());
                if (newUser.getGeoLocation() != null)
                    oldUser.setGeoLocation(newUser.getGeoLocation());
                if (newUser.getProfilePic() != null && !newUser.getProfilePic().isEmpty())
                    oldUser.setProfilePic(newUser.getProfilePic());
                if (newUser.getDeletedAt() != null && !newUser.getDeletedAt().isEmpty())
                    oldUser.setDeletedAt(newUser.getDeletedAt());
                if (newUser.getCreatedAt() != null && !newUser.getCreatedAt().isEmpty())
                    oldUser.setCreatedAt(newUser.getCreatedAt());
                if (newUser.getRanking() > 0)
                    oldUser.setRanking(newUser.getRanking());
                if (newUser.getDistance() > 0.0)
                    oldUser.setDistance(newUser.getDistance());
                if (newUser.getDeviceToken() != null && !newUser.getDeviceToken().isEmpty())
                    oldUser.setDeviceToken(newUser.getDeviceToken());
                if (newUser.getGeoCity() != null && !newUser.getGeoCity().isEmpty())
                    oldUser.setGeoCity(newUser.getGeoCity());
                if (newUser.getGeocity() != null && !newUser.getGeocity().isEmpty())
                    oldUser.setGeocity(newUser.getGeocity());
                if (newUser.getGeoCountry() != null && !newUser.getGeoCountry().isEmpty())
                    oldUser.setGeoCountry(newUser.getGeoCountry());
                if (newUser.getVerificationCode() != null && !newUser.getVerificationCode().isEmpty())
                    oldUser.setVerificationCode(newUser.getVerificationCode());
                // newUser now points to the merged saved object, which is what gets persisted and
                // published below.
                newUser = oldUser;
            }
        }
        this.mPrefs.save("user", newUser);
        this.mPrefs.save("isLogged", true);
        UserSingleton.getInstance().setUser(newUser);
    }

    /**
     * Stores the user without setting isLogged or updating UserSingleton, unlike saveData.
     */
    public void saveDataUserVerification(User user) {
        this.mPrefs.save("user", user);

    }

    /**
     * Runs on every resume while UserSingleton holds a user. Analytics user id and properties, and
     * the Crashlytics user id, are set only while AppController's initialized flags are false, and
     * each flag is set only once its instance exists, so a null instance leaves the work for a
     * later resume. The chat login happens on each such resume.
     */
    public void checkUserLogued() {
        User user = UserSingleton.getInstance().getUser();
        if (user != null) {
            String userId = String.valueOf(user.getIdUsers());
            if (!AppController.getAnalyticsInitialized())
                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics.setUserId(userId);
                    mFirebaseAnalytics.setUserProperty("userId", userId);
                    mFirebaseAnalytics.setUserProperty("userFullname", user.getFullname());
                    mFirebaseAnalytics.setUserProperty("userGender", user.getGender());
                    mFirebaseAnalytics.setUserProperty("userBirthDate", user.getBirthDate());
                    mFirebaseAnalytics.setUserProperty("userEmail", user.getEmail());
                    mFirebaseAnalytics.setUserProperty("userPhoneNumber", user.getPhoneNumber());
                    mFirebaseAnalytics.setUserProperty("userDescription", user.getDescription());
                    AppController.setAnalyticsInitialized(true);
                }
            if (!AppController.getCrashlyticsInitialized())
                if (mFirebaseCrashlytics != null) {
                    mFirebaseCrashlytics.setUserId(userId);
                    AppController.setCrashlyticsInitialized(true);
                }
            loginUser(userId);
        }
    }

    public void loginUser(String userId) {
        ChatUtil.loginUser(userId);
    }

    /**
     * Unregisters both receivers that onCreate registered. Unregistering a receiver that was never
     * registered throws IllegalArgumentException, which the empty catches ignore.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(reciber);
        } catch (Exception ex) {
        }
        try {
            unregisterReceiver(timerReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    /**
     * The id must be decimal text; otherwise parseInt throws NumberFormatException before any work
     * starts.
     */
    public static void viewProfile(String idUser, boolean hideNav, Context context) {
        viewProfile(Integer.parseInt(idUser), hideNav, context);
    }

    /**
     * Runs the local match lookup off the main thread through AsyncTask's default executor. A
     * known match opens its preview from local data. Otherwise the profile is fetched from the API
     * and, on a successful response with a body, opened through searchProfile using the id the
     * server returned. Failures and empty responses do nothing.
     */
    public static void viewProfile(int idUser, boolean hideNav, Context context) {
        AsyncTask.execute(() -> {
            Match match = AppController.getMatchRepository().findByUserId(idUser);
            if (match != null)
                previewProfile(match, context);
            else
                RestClient.get().viewProfile(String.valueOf(idUser)).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful())
                            if (response.body() != null) {
                                searchProfile(response.body().getIdUsers(), hideNav, context);
                            }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {

                    }
                });
        });
    }

    /**
     * Builds the preview from a stored match's fields; chat_type user and the parent class name go
     * along as extras.
     */
    public static void previewProfile(Match friend, Context context) {
        Intent intent = new Intent(context, PreviewProfileActivity.class);
        intent.putExtra("parent", MainActivity.class.getName());
        intent.putExtra("user_id", friend.getIdUsers());
        intent.putExtra("full_name", friend.getFullname());
        intent.putExtra("profile_pic", friend.getProfilePic());
        intent.putExtra("birth_date", friend.getBirthDate());
        intent.putExtra("description", friend.getDescription());
        intent.putExtra("created_at", friend.getCreatedAt());
        intent.putExtra("geo_city", friend.getGeoCity());
        intent.putExtra("geo_country", friend.getGeoCountry());
        intent.putExtra("gender", friend.getGender());
        intent.putExtra("chat_type", "user");
        context.startActivity(intent);
    }


    /**
     * Sends the same extras as the Match overload, plus the whole User under the user key.
     */
    public static void previewProfile(final User friend, final Context context) {
        Intent intent = new Intent(context, PreviewProfileActivity.class);
        intent.putExtra("user", friend);
        intent.putExtra("parent", MainActivity.class.getName());
        intent.putExtra("user_id", friend.getIdUsers());
        intent.putExtra("full_name", friend.getFullname());
        intent.putExtra("profile_pic", friend.getProfilePic());
        intent.putExtra("birth_date", friend.getBirthDate());
        intent.putExtra("description", friend.getDescription());
        intent.putExtra("created_at", friend.getCreatedAt());
        intent.putExtra("geo_city", friend.getGeoCity());
        intent.putExtra("geo_country", friend.getGeoCountry());
        intent.putExtra("gender", friend.getGender());
        intent.putExtra("chat_type", "user");
        context.startActivity(intent);
    }


    /**
     * Reads the subscribed group ids from preferences, then joins through BeldeTro with the
     * group's type and the given password. On success it opens the group chat, subscribes to the
     * group's push topic if the group is not already listed, refreshes the main activity's chat
     * when one is available, returns the group's data through setResult and finishes.
     */
    protected void joinGroup(Group group, String password) {
        final List<String> groups = new ArrayList<String>(Arrays.asList(mPrefs.getStringArray("KEY_GROUPS_SUBSCRIBED", new String[]{})));
        showProgress(getString(R.string.uniendote_al_grupo));
        final Group g = group;
        BeldeTro.joinGroup(group.getGuid(), group.getGroupType(), password, new BeldeTro.CallbackListener<Group>() {
            @Override
            public void onSuccess(Group group) {
                ChatUtil.gotoGroup(group, BaseActivity.this, null);
                // The snapshot taken before the join decides whether to subscribe, so a group
                // already in the list is not subscribed again.
                if (!groups.contains(group.getGuid()))
                    MyFirebaseMessagingService.subscribeGroup(mPrefs, groups, group.getGuid());
                try {
                    AppController.mainActivity().updateChat();
                } catch (Exception e) {
                }
                // getIntent is the intent that started this activity; its extras are overwritten
                // with the joined group's data and handed back as the result.
                Intent i = getIntent();
                i.putExtra("full_name", group.getName());
                i.putExtra("profile_pic", group.getIcon());
                i.putExtra("description", group.getDescription());
                i.putExtra("guid", group.getGuid());
                i.putExtra("ownerId", group.getOwner());
                i.putExtra("group_type", group.getGroupType());
                setResult(RESULT_OK, i);
                finish();
            }

            @Override
            public void onError(BeldeTroException e) {
                dismissProgress();
                final String mes = e.getMessage();
                // Two error messages are treated as a successful join and continue with the group
                // passed in rather than a server copy; any other error is shown with the converted
                // message.
                if (mes.contains("Client is not, or no longer, connected"))
                    onSuccess(g);
                else if (mes.contains("already joined the group"))
                    onSuccess(g);
                else
                    showErrorOccurred("Imposible unirse " + ErrorUtil.convertErrorCometMessage(e), new ErrorDialog.OnActionListener() {
                        @Override
                        public void onButtonClicked() {
                        }

                        @Override
                        public void onDialogDismiss() {
                            // A password-related failure opens the password prompt again, once:
                            // the button also dismisses the dialog.
                            if (mes.contains("password"))
                                askPassJoinGroup(g);
                        }
                    });
            }
        });
    }

    /**
     * Reuses the dialog when one is already showing, so calling again only replaces the text. If
     * the layout lacks the text view, the exception is ignored and the dialog shows without a
     * message.
     */
    public void showProgress(String message) {
        showProgress();
        try {
            TextView textView = progressDialog.findViewById(R.id.loading_messaje);
            textView.setText(message);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } catch (Exception e) {
        }
    }

    public void showMatch(User friend, String message, boolean isNewMatch) {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            // Applies the same slide animations on enter, exit, pop enter and pop exit.
            ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
            MatchFragment newInstance = MatchFragment.newInstance(friend, message, isNewMatch);
            newInstance.show(ft, null);
            // Forces the transaction to run now. An IllegalStateException, such as one raised
            // after the activity's state is saved, is printed, and the match is then not shown.
            supportFragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears loading before showing the message, so a subclass's busy state is released even when
     * the error dialog is suppressed.
     */
    protected void error(Exception e) {
        this.loading = false;
        showErrorOccurred(e.getMessage(), null);
        Timber.d("onError: " + e.getMessage());
    }

    protected void error(String e) {
        this.loading = false;
        showErrorOccurred(e, null);
        Timber.d("onError: " + e);
    }

    /**
     * Asks for confirmation first. Accept sets loading and leaves the group through BeldeTro; on
     * success it drops the group's push topic, returns SHOULD_CLOSE, DELETE_CHAT_CONVERSATION and
     * the guid with RESULT_OK, then finishes. A failure goes through error(String), which clears
     * loading and shows the message. Cancel only shows a toast.
     */
    protected void leaveGroup(final String guid) {
        // Snapshot of subscribed group ids from preferences, passed to unsubscribeGroup after the
        // leave succeeds.
        final List<String> groups = new ArrayList<String>(Arrays.asList(mPrefs.getStringArray("KEY_GROUPS_SUBSCRIBED", new String[]{})));
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.app_name), getString(R.string.ask_leave_group), getString(R.string.cancel), getString(R.string.accept), new ConfirmDialog.OnActionListener() {
            @Override
            public void onButtonAcceptClicked() {
                loading = true;
                BeldeTro.leaveGroup(guid, new BeldeTro.CallbackListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        MyFirebaseMessagingService.unsubscribeGroup(mPrefs, groups, guid);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("SHOULD_CLOSE", true);
                        returnIntent.putExtra("DELETE_CHAT_CONVERSATION", true);
                        returnIntent.putExtra("guid", guid);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        error(ErrorUtil.convertErrorCometMessage(e));
                    }
                });
            }

            @Override
            public void onButtonCancelClicked() {
                Toast.makeText(BaseActivity.this, R.string.uf_q_susto, Toast.LENGTH_SHORT).show();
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
        // Tints the dialog icon white in night mode and black otherwise, so it contrasts with the
        // theme's background.
        int color = isNigthModeEnabled(Prefs.with(this), this) ? Color.WHITE : Color.BLACK;
        confirmDialog.setImage(ViewUtil.setTint(getResources().getDrawable(R.drawable.ic_leave), color));

        confirmDialog.show();
    }

    /**
     * Follows the same flow and result extras as leaveGroup but deletes the group. It shows a
     * progress dialog while the request runs, and on failure it dismisses the progress and shows
     * the error dialog without touching loading.
     */
    protected void deleteGroup(final String guid) {
        final List<String> groups = new ArrayList<String>(Arrays.asList(mPrefs.getStringArray("KEY_GROUPS_SUBSCRIBED", new String[]{})));
        ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.app_name), getString(R.string.ask_delete_group), getString(R.string.cancel), getString(R.string.accept), new ConfirmDialog.OnActionListener() {
            @Override
            public void onButtonAcceptClicked() {
                showProgress(getString(R.string.deleting_group));
                BeldeTro.deleteGroup(guid, new BeldeTro.CallbackListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        MyFirebaseMessagingService.unsubscribeGroup(mPrefs, groups, guid);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("SHOULD_CLOSE", true);
                        returnIntent.putExtra("DELETE_CHAT_CONVERSATION", true);
                        returnIntent.putExtra("guid", guid);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                    @Override
                    public void onError(BeldeTroException e) {
                        dismissProgress();
                        showErrorOccurred(ErrorUtil.convertErrorCometMessage(e), null);
                    }
                });
            }

            @Override
            public void onButtonCancelClicked() {
                Toast.makeText(BaseActivity.this, R.string.uf_q_susto, Toast.LENGTH_SHORT).show();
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
        int color = isNigthModeEnabled(Prefs.with(this), this) ? Color.WHITE : Color.BLACK;
        confirmDialog.setImage(ViewUtil.setTint(getResources().getDrawable(R.drawable.ic_del_chat), color));
        confirmDialog.show();
    }

    /**
     * Reports the screen name to Firebase Analytics when the instance exists; it is skipped before
     * onCreate has set it.
     */
    protected void setCurrentScreen(String title) {
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.setCurrentScreen(this, title, null);
    }

}
