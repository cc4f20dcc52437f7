/*
 * Hosts the sign-in flow in one container, swapping fragments for sign-in, sign-up, password
 * change and reset, and code entry; the public goTo and data methods are the entry points the
 * screens call. A saved verification_code flag decides whether launch resumes at code entry. After
 * login, getData loads and saves the user, then checkProfile asks the server whether the profile
 * is complete and opens either the main screen or the tutorial, each as a fresh task.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daldaria.mobile.R;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.fragment.ChangePasswordFragment;
import com.daldaria.mobile.fragment.NewPasswordFragment;
import com.daldaria.mobile.fragment.SignInEmailFragment;
import com.daldaria.mobile.fragment.SignUpEmailFragment;
import com.daldaria.mobile.fragment.VerificationCodeFragment;
import com.daldaria.mobile.models.GetUserData;
import com.daldaria.mobile.models.ProfileComplete;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ViewUtil;
import com.facebook.CallbackManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @Nullable
    private Fragment current;

    /**
     * True until the first replaceFragment, so the first fragment appears without the slide
     * animation.
     */
    private boolean first = true;

    /**
     * Created once in onCreate and made available through getCallback.
     */
    private CallbackManager callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style.AppThemeDark4Login;
        light = R.style.AppTheme4Login;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        callback = CallbackManager.Factory.create();
        boolean showVerification = mPrefs.getBoolean("verification_code", false);
        String tos = getString(R.string.terms_conditions);
        // The two-argument Html.fromHtml exists only from API 24; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView)findViewById(R.id.terms_conditions)).setText(Html.fromHtml(tos ,Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView)findViewById(R.id.terms_conditions)).setText(Html.fromHtml(tos));
        }
        // saveDataVerification sets this flag, so a restarted app comes back to code entry.
        if (showVerification) {
            goToVerificationCode();
        } else {
            goToSignInEmail();
        }
    }

    public void goToSignInEmail() {
        replaceFragment(new SignInEmailFragment());
    }

    public void goToSignUpFacebook() {
        // The only difference from goToSignInEmail is the facebook=true extra placed on this
        // activity's intent.
        getIntent().putExtra("facebook", true);
        replaceFragment(new SignInEmailFragment());
    }

    public void goToSignUpEmail() {
        replaceFragment(new SignUpEmailFragment());
    }

    public void goToChangePassword() {
        replaceFragment(new ChangePasswordFragment());
    }

    public void goToVerificationCode() {
        replaceFragment(new VerificationCodeFragment());
    }

    public void goToTutorial() {
        Intent intent = new Intent(this, TutorialActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the login screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void checkProfile() {
        RestClient.get().profileComplete().enqueue(new Callback<ProfileComplete>() {
            @Override
            public void onResponse(@NonNull Call<ProfileComplete> call, @NonNull Response<ProfileComplete> response) {
                // Any successful response counts as a complete profile and is stored; an error
                // response or a network failure leads to the tutorial.
                if (response.isSuccessful()) {
                    mPrefs.save("profile_complete", true);
                    goToMain();
                } else {
                    goToTutorial();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileComplete> call, @NonNull Throwable t) {
                String msg = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);
                goToTutorial();
            }
        });
    }

    public void getData() {
        RestClient.get().getUserData().enqueue(new Callback<GetUserData>() {
            @Override
            public void onResponse(@NonNull Call<GetUserData> call, @NonNull Response<GetUserData> response) {
                if (response.isSuccessful()) {
                    // On success the user is saved before the profile check, and the progress
                    // stays up because checkProfile always moves on to another activity.
                    saveData(response.body().getData(), false);
                    checkProfile();
                } else {
                    dismissProgress();
                    showErrorOccurred(activity.getString(R.string.general_error, response.message()), null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetUserData> call, @NonNull Throwable t) {
                dismissProgress();
                String msg = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!first) {
            transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down);
        }
        transaction.replace(R.id.container, fragment);
        // commit throws IllegalStateException once state has been saved; it is caught and logged,
        // so that fragment change is lost but the logo still bounces.
        try {
            transaction.commit();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        findViewById(R.id.logo_hq).startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce1));
        first = false;
    }

    public void saveDataVerification(User user) {
        // The flag is stored before the user so that the next launch opens code entry.
        mPrefs.save("verification_code", true);
        saveDataUserVerification(user);
    }

    public CallbackManager getCallback() {
        return callback;
    }

    public void termsConditions(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.app.example/terms-and-conditions/"));
        startActivity(i);
    }

    public void goToNewPassword(String code) {
        replaceFragment(NewPasswordFragment.newInstance(code));
    }
}
