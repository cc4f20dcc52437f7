/*
 * Collects a four-digit verification code, sends it to the activation endpoint for the user stored
 * under "user" in the host's preferences and, on success, logs in by email and opens the tutorial.
 * The code can arrive as an intent extra, a "verify" deep link, a clipboard paste or typed input,
 * which the CodeViewModel mirrors into four digit views. A CountDownTimer keeps the resend button
 * disabled, and each restart uses a longer wait. onCreate must run first to set the activity and
 * model, and onCreateView then creates the binding that every later step uses. Progress and errors
 * are shown through the host LoginActivity.
 */
package com.daldaria.mobile.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentVerificationCodeBinding;
import com.daldaria.mobile.models.LoginEmail;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.CodeViewModel;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationCodeFragment extends Fragment {
    private FragmentVerificationCodeBinding binding;
    private LoginActivity activity;
    private CodeViewModel model;
    private TextView[] textViews;
    /**
     * The wait starts at 300000 ms (five minutes). initCounterDown adds five minutes after each
     * start, so the first timer runs five minutes and the second runs ten.
     */
    private long wait = TimeUnit.MINUTES.toMillis(5);
    private CountDownTimer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment can only be hosted by LoginActivity; any other host throws
        // ClassCastException here.
        activity = (LoginActivity) getActivity();

        model = ViewModelProviders.of(this).get(CodeViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification_code, container, false);

        // A long press on any digit opens a paste menu. Clipboard text is used only if it is
        // exactly four digits: "1234" fills the views and is submitted, while "12a4" or "12345" is
        // ignored.
        final View.OnLongClickListener listener = v -> {
            PopupMenu popup = new PopupMenu(activity, binding.digits);
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.paste, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null && clipboardManager.getText() != null) {
                    String ps = clipboardManager.getText().toString();
                    if (TextUtils.isDigitsOnly(ps) && ps.length() == 4)
                        setCode(ps);
                }
                return true;
            });
            popup.show();
            return true;
        };

        binding.digit1.setOnLongClickListener(listener);
        binding.digit2.setOnLongClickListener(listener);
        binding.digit3.setOnLongClickListener(listener);
        binding.digit4.setOnLongClickListener(listener);

        // A code passed in the intent extra is validated by setCode and submitted at once, before
        // the timer and observers are set up.
        if (activity.getIntent().getStringExtra("verification_code") != null)
            setCode(activity.getIntent().getStringExtra("verification_code"));

        String[] permissions = {"android.permission.BROADCAST_SMS", "android.permission.RECEIVE_SMS",
                "android.permission.READ_SMS"};
        boolean permissionMissing = false;
        // If any one of the three permissions is missing, all three are requested together, with
        // request code 42.
        for (String s : permissions) {
            int res = ActivityCompat.checkSelfPermission(activity, s);
            if (res != PackageManager.PERMISSION_GRANTED)
                permissionMissing = true;
        }
        if (permissionMissing)
            ActivityCompat.requestPermissions(activity, permissions, 42);

        return binding.getRoot();
    }

    /**
     * Null, non-digit or wrong-length input is ignored. A valid code is written straight into the
     * digit views rather than going through textInput and the model, and is then submitted.
     */
    private void setCode(@Nullable String code) {
        if (code != null && TextUtils.isDigitsOnly(code) && code.length() == 4) {
            binding.digit1.setText(String.valueOf(code.charAt(0)));
            binding.digit2.setText(String.valueOf(code.charAt(1)));
            binding.digit3.setText(String.valueOf(code.charAt(2)));
            binding.digit4.setText(String.valueOf(code.charAt(3)));
            confirmRegistration(code);
        }
    }

    private void initCounterDown() {
        // Development builds count down 10 s instead of the current wait, ticking once a second.
        timer = new CountDownTimer(ValidatorUtil.isDev() ? 10000 : wait, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 125000 ms left gives tmp 125. Since that is over 59, the minutes
                // format gets 2 and "05". With 7 s left, only "07" is formatted.
                long tmp = millisUntilFinished / 1000;

                String strOne = activity.getString(tmp > 59 ? R.string.more_of_59_seg : R.string._0_59_seg);
                int seg = (int) (tmp % 60);

                String counter = tmp > 59 ? String.format(strOne, tmp / 60, seg >= 10 ? seg : "0" + seg)
                        : String.format(strOne, seg >= 10 ? seg : "0" + seg);

                binding.counter.setText(counter);
                // Resend stays disabled on every tick and is enabled again only in onFinish.
                binding.setResendEnable(false);
            }

            public void onFinish() {
                binding.counter.setText("");
                binding.btnResend.setBackgroundResource(R.drawable.button_background);
                binding.setResendEnable(true);
            }
        }.start();

        // Each resend waits five minutes longer than the previous one
        wait += TimeUnit.MINUTES.toMillis(5);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops later ticks from writing to the binding of a destroyed view.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setHandler(new VerificationCodeFragmentHandler());
        initCounterDown();
        observe();
        setupTextViews();

        // A link whose path is /verify/1234 submits "1234". If there is no data or too few path
        // segments, the exception is caught and the link is ignored.
        try {
            Uri data = activity.getIntent().getData();
            List<String> segments = data.getPathSegments();
            switch (segments.get(0)) {
                case "verify":
                    setCode(segments.get(1));
                    break;
            }
        } catch (Exception ignored) {

        }
    }

    private void setupTextViews() {
        // fillTextViews indexes this array, so it must be assigned before the first code reaches
        // the observer.
        textViews = new TextView[]{binding.digit1, binding.digit2, binding.digit3, binding.digit4};
    }

    private void observe() {
        // Every change to the model's code redraws the four views. Only a value of exactly four
        // characters is submitted, so five typed characters show four digits but send nothing.
        model.getCode().observe(getViewLifecycleOwner(), code -> {
            fillTextViews(code);

            if (code.length() == 4)
                confirmRegistration(model.getCodeValue());
        });

        binding.textInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to textInput replaces the model value, which then triggers the
                // observer above.
                model.getCode().setValue(s.toString());
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The code is cut to four characters, all views are cleared and then the views are filled from
     * the left: "12" gives "1", "2", "" and "".
     */
    private void fillTextViews(@NonNull String code) {
        if (code.length() > 4)
            code = code.substring(0, 4);

        for (TextView textView : textViews)
            textView.setText("");

        for (int i = 0; i < code.length(); i++)
            textViews[i].setText(String.valueOf(code.charAt(i)));
    }

    /**
     * The progress indicator shown here is not dismissed on success, because loginByEmail
     * dismisses it. It therefore stays visible across both requests.
     */
    private void confirmRegistration(@NonNull String code) {
        activity.showProgress();

        User u = activity.mPrefs.getObject("user", User.class);
        RestClient.get().activate(u.getEmail(), code).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) loginByEmail(u);
                else {
                    activity.dismissProgress();

                    try {
                        // A 402 response means a wrong code. Otherwise an error body with an
                        // "errors" key also shows the wrong-code message, a body without that key
                        // shows nothing more, and an unreadable body shows the generic error.
                        if (response.code() == 402)
                            ViewUtil.showSnackBar(activity, activity.getString(R.string.error_codigo_incorrecto), ViewUtil.TYPE_ERROR, null);
                        else {
                            JSONObject obj = new JSONObject(response.errorBody().string());
                            if (obj.has("errors"))
                                activity.showErrorOccurred(activity.getString(R.string.error_codigo_incorrecto), null);
                        }
                    } catch (Exception ignored) {
                        activity.showErrorOccurred(activity.getString(R.string.error_occurred_message), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Connection failures only show a snackbar; the digits are kept, so the user can
                // retry.
                activity.dismissProgress();

                String msg = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void resendVerificationCode() {
        activity.showProgress();

        User u = activity.mPrefs.getObject("user", User.class);

        // On success the timer restarts with the longer wait. An error body with "errors" shows
        // the wrong-phone snackbar and returns; any other error falls through to the generic
        // message.
        RestClient.get().resendConfirmationCode(u.getEmail()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                activity.dismissProgress();

                if (response.isSuccessful()) {
                    initCounterDown();
                    ViewUtil.showSnackBar(activity, activity.getString(R.string.success_request), ViewUtil.TYPE_SUCCESS, null);
                } else {
                    try {
                        JSONObject obj = new JSONObject(response.errorBody().string());
                        if (obj.has("errors")) {
                            ViewUtil.showSnackBar(activity, activity.getString(R.string.error_telefono_incorrecto), ViewUtil.TYPE_ERROR, null);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    activity.showErrorOccurred(activity.getString(R.string.error_occurred_message), null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                activity.dismissProgress();

                String msg = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void loginByEmail(final User u) {
        // Logs in with the stored email and password, platform "android" and the device token.
        RestClient.get().loginEmail(u.getEmail(), u.getPassword(), "android", ViewUtil.getDeviceToken(activity))
                .enqueue(new Callback<LoginEmail>() {
                    @Override
                    public void onResponse(Call<LoginEmail> call, Response<LoginEmail> response) {
                        activity.dismissProgress();

                        if (response.isSuccessful()) {
                            // The returned hash replaces the user's password field and is also
                            // saved as "user_token" before the user is persisted. A non-success
                            // response sends the user back to email sign-in.
                            u.setPassword(response.body().getHash());
                            activity.mPrefs.save("user_token", response.body().getHash());
                            activity.saveData(u, false);
                            activity.goToTutorial();
                        } else activity.goToSignInEmail();
                    }

                    @Override
                    public void onFailure(Call<LoginEmail> call, Throwable t) {
                        activity.dismissProgress();

                        String msg = activity.getString(R.string.connection_error_general);
                        ViewUtil.showSnackBar(activity, msg, ViewUtil.TYPE_ERROR, null);
                    }
                });
    }

    /**
     * Set as the binding's handler in onViewCreated; its methods are the actions available to the
     * layout.
     */
    public class VerificationCodeFragmentHandler {
        public void resend() {
            // The button's enabled state gates resends, so clicks during the countdown do nothing.
            if (binding.btnResend.isEnabled()) {
                binding.btnResend.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
                resendVerificationCode();
            }
        }

        public void showKeyboard() {
            binding.textInput.requestFocus();
            // The cursor moves to the end so new digits append to the existing input before the
            // soft keyboard is requested.
            binding.textInput.setSelection(binding.textInput.getText().length());
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.textInput, InputMethodManager.SHOW_IMPLICIT);
        }

        public void back() {
            activity.goToSignInEmail();
        }
    }
}
