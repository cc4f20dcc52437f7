/*
 * Shows a splash screen that either offers an app update or moves on to the login or main screen.
 * init reads the update state from the "update" intent extra, or else from the stored
 * "<versionCode>:<NeedUpdate>" preference, and passes it to initTimer. initTimer shows the update
 * panel or calls offLineStart, which waits and then opens LoginActivity or MainActivity depending
 * on the "isLogged" preference. SplashHandler backs the update and later buttons, and
 * "DELAY_UPDATE" holds the time the user last chose to postpone an optional update.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivitySplashBinding;
import com.daldaria.mobile.models.Version;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.ViewUtil;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    /**
     * True only when no "update" extra was passed. later() uses it to decide whether to continue
     * into the app or just close.
     */
    private boolean byLauncher = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        init();
    }

    private void init() {
        binding.setHandler(new SplashHandler());
        AppController.loadProfiles(false, false);
        Serializable obj = getIntent().getSerializableExtra("update");
        if(obj != null){
            Version.NeedUpdate needUpdate = Version.NeedUpdate.valueOf(obj.toString());
            initTimer(needUpdate);
        }else{
            byLauncher = true;
            try{
                // Stored as "<versionCode>:<NeedUpdate>"
                String version = mPrefs.getString("update", 2800 + ":" + Version.NeedUpdate.NO);
                String [] split = version.split(Pattern.quote(":"));
                Version.NeedUpdate v = Version.NeedUpdate.valueOf(split[1]);
                // An update prompt is shown only when the stored code equals 2800 and the state is
                // not NO. For example, "2800:FORCED" prompts, while "2700:FORCED" or "2800:NO"
                // throws and is caught below.
                if(2800 == Integer.parseInt(split[0]) && v != Version.NeedUpdate.NO) {
                    initTimer(Version.NeedUpdate.valueOf(v.toString()));
                }else{
                    throw new NormalContinueException("No update");
                }
            }catch(Exception e){
                offLineStart();
            }
        }
        binding.logoHq.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce1));
    }

    private void initTimer(Version.NeedUpdate needUpdate) {
        switch (needUpdate){
            case OPTIONAL:
                long lastDelay = mPrefs.getLong("DELAY_UPDATE", 0L);
                long now = Calendar.getInstance().getTimeInMillis();
                // DAYS.convert truncates, so the prompt reappears only after at least 4 whole
                // days. A postponement 3.9 days ago converts to 3, which is not greater than 3, so
                // the app starts instead.
                if(0 == lastDelay || Math.abs(TimeUnit.DAYS.convert(now - lastDelay, TimeUnit.MILLISECONDS)) > 3) {
                    binding.buttonLater.setVisibility(View.VISIBLE);
                }else{
                    offLineStart();
                    break;
                }
            // OPTIONAL falls through to here once the later button is visible. Both cases show the
            // update panel and reset the postponement time to 0.
            case FORCED:
                mPrefs.save("DELAY_UPDATE", 0L);
                binding.layUpdate.setVisibility(View.VISIBLE);
                binding.layUpdate.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
                break;
            default:
                offLineStart(0);
                break;
        }
    }

    private void offLineStart() {
        // The delay is 200 ms for a logged-in user and 2000 ms otherwise.
        offLineStart(mPrefs.getBoolean("isLogged", false) ? 200 : 2000);
    }

    private void offLineStart(int delay){
        new Handler().postDelayed(() -> {
            // "isLogged" is read again when the delayed task runs, not when it was scheduled.
            if(!mPrefs.getBoolean("isLogged", false)){
                startActivity(new Intent(this, LoginActivity.class));
            }else{
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }, delay);
    }

    public class SplashHandler {

        public void update(){
            ViewUtil.btnDownAnimation(binding.buttonUpdate, SplashActivity.this);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.daldaria.mobile"));
            startActivity(intent);
            finish();
        }

        /**
         * Records the current time as the postponement that initTimer checks. When the splash was
         * opened with an "update" extra, it only finishes itself.
         */
        public void later(){
            ViewUtil.btnDownAnimation(binding.buttonLater, SplashActivity.this);
            mPrefs.save("DELAY_UPDATE", Calendar.getInstance().getTimeInMillis());
            if(byLauncher) {
                offLineStart(1);
            }
            finish();
        }

    }

}
