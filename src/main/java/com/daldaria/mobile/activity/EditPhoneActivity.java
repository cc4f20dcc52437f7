/*
 * Drives a two-step phone number change: the first step picks a country prefix and a local number,
 * and the second takes a four-digit code the server sends. Country choice turns the number field
 * itself into a country drop-down (showCountries, setAdapterForCountry). While it is open,
 * tmpPrefix and tmpNum hold the earlier prefix and typed number, so that dismissing the list or
 * picking a country can put them back. Sending posts prefix plus number; on success a resend
 * countdown starts and the layout moves to step 1. Typed digits then flow through the view model's
 * code LiveData, which fills the boxes and confirms at four characters, returning RESULT_OK on
 * success.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.CountryAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityEditPhoneBinding;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.ConfirmNewPhone;
import com.daldaria.mobile.models.RequestNewPhone;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.EditPhoneViewModel;
import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPhoneActivity extends BaseActivity {

    private EditPhoneViewModel viewModel;

    private ActivityEditPhoneBinding binding;

    private CountryAdapter countryAdapter;

    /**
     * The four single-digit boxes, in order; fillTextViews writes the code into them one character
     * per box.
     */
    private TextView[] textViews;

    private CountDownTimer counter;

    /**
     * Number that was typed before the country list opened; it is put back into the field when the
     * list closes or a country is chosen.
     */
    private String tmpNum = "";

    /**
     * Prefix shown before the list opened; the dismiss listener restores it, unless a unique typed
     * match has replaced it.
     */
    private String tmpPrefix = "";

    /**
     * One line of R.array.country_codes, with the prefix as its first space-separated token and
     * its last token passed on as an ISO code for the flag; while it is null, the flag is looked
     * up from the prefix alone.
     */
    private String fullLine = null;

    /**
     * Delay before resend becomes possible: five minutes at first, then five more minutes each
     * time a countdown starts.
     */
    private long wait = TimeUnit.MINUTES.toMillis(5);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style.AppThemeDark4Login;
        light = R.style.AppTheme4Login;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_phone);
        viewModel = ViewModelProviders.of(this).get(EditPhoneViewModel.class);
        // The layout's click bindings and the delete-key listener below both reach the activity
        // through this handler.
        binding.setHandler(new EditPhoneHandler());
        initCountryDropDown();
        observe();
        setupTextViews();

    }

    @Override
    public void onBackPressed() {
        // Cancelling stops the timer's ticks from writing to the binding after the screen is left.
        if (counter != null) {
            counter.cancel();
        }
        super.onBackPressed();
    }

    private void initCountryDropDown() {

        // A non-empty prefix is parsed with Integer.parseInt, so it must contain digits only.
        String pref = ViewUtil.getPhonePrefix(activity);
        binding.setCountryCode(pref);
        viewModel.getCountryCode().setValue(pref);
        if (pref != null && !pref.isEmpty())
            fullLine = CountryAdapter.getCountryLine(Integer.parseInt(pref), ViewUtil.getCountryCode(activity), activity);

        final LinkedList<String> arrCodes = new LinkedList<>(Arrays.asList(getResources().getStringArray(R.array.country_codes)));
        countryAdapter = new CountryAdapter(activity);

        // With no prefix, the list opens only after layout, because setAdapterForCountry sizes the
        // drop-down from binding.lay.getWidth(), which is still 0 before layout.
        if (binding.getCountryCode() == null) binding.lay.post(this::setAdapterForCountry);

        // Closing the list without a pick restores the earlier prefix and number and switches the
        // field back to numeric entry with the keyboard shown.
        binding.phoneEdit.setOnDismissListener(() -> {
            binding.setCountryCode(tmpPrefix);
            binding.phoneEdit.setText(tmpNum);
            viewModel.getCountryCode().setValue(tmpPrefix);
            viewModel.getPhoneNumber().setValue(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.phoneEdit.setVisibility(View.VISIBLE);
            binding.phoneEdit.requestFocus();
            ViewUtil.showSoftKeyboard(binding.phoneEdit);
        });

        // The chosen row's text is searched in "+" plus each line; every hit overwrites fullLine
        // and the prefix, so when several lines contain it, the last one in the array wins.
        binding.phoneEdit.setOnItemClickListener((parent, view, position, id) -> {

            for (String line : arrCodes) {
                if (("+" + line).contains(String.valueOf(((TextView) view).getText()))) {
                    fullLine = line;
                    binding.setCountryCode(line.split(" ")[0]);
                    viewModel.getCountryCode().setValue(line.split(" ")[0]);
                }
            }
            binding.phoneEdit.setText(tmpNum);
            viewModel.getPhoneNumber().setValue(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        });

        // Deleting on an empty number reopens the country list
        binding.phoneEdit.setOnKeyListener((v, keyCode, event) -> {
            // False is returned in every case, so the key still reaches the field and deletes as
            // usual.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        // The check runs on key down, before the delete is applied, so removing
                        // the last digit leaves the list closed; only a delete on a field that is
                        // already empty opens it.
                        if (binding.phoneEdit.getText().toString().isEmpty()) {
                            tmpNum = "";
                            binding.getHandler().showCountries();
                        }
                        break;
                }
                return false;
            }
            return false;
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The prefix is empty only while the country list is open (showCountries clears
                // it), so only then is typed text treated as a country search.
                if (binding.getCountryCode() == null || binding.getCountryCode().isEmpty()) {
                    String probablyCountry = s.toString();
                    if (!probablyCountry.replaceAll(" ", "").isEmpty()) {
                        int count = 0;
                        int index = 0;
                        // A case-insensitive substring search over each whole line, so the text
                        // can match any part of it; count tallies the hits and index keeps the
                        // last one.
                        for (int i = 0; i < arrCodes.size(); i++) {
                            if (arrCodes.get(i).toUpperCase().contains(probablyCountry.toUpperCase())) {
                                count++;
                                index = i;
                            }
                        }
                        // A country is chosen only when exactly one line matches; text that
                        // matches two lines does nothing until more letters narrow it to one.
                        if (count == 1) {
                            // The dismiss below puts tmpPrefix back, so the match goes there too
                            // (and its line, for the flag).
                            fullLine = arrCodes.get(index);
                            tmpPrefix = arrCodes.get(index).split(" ")[0];
                            binding.setCountryCode(arrCodes.get(index).split(" ")[0]);
                            viewModel.getCountryCode().setValue(arrCodes.get(index).split(" ")[0]);
                            binding.phoneEdit.setAdapter(null);
                            binding.phoneEdit.setText(tmpNum);
                            viewModel.getPhoneNumber().setValue(tmpNum);
                            binding.phoneEdit.dismissDropDown();
                            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }


    private void setAdapterForCountry() {
        binding.phoneEdit.setAdapter(countryAdapter);
        binding.phoneEdit.setDropDownAnchor(R.id.lay);
        // The list is inset by 80% of the horizontal padding on each side; for example, 20px
        // padding gives px = 16, so a 400px-wide lay yields a 368px list offset by 16px.
        int px = (int) (getResources().getDimension(R.dimen.editHorizontalPadding) * 0.80);
        binding.phoneEdit.setDropDownWidth(binding.lay.getWidth() - (2 * px));
        binding.phoneEdit.setDropDownHorizontalOffset(px);
        binding.phoneEdit.setDropDownVerticalOffset(1);
        // The field switches to text so country names can be typed, and stays invisible while the
        // drop-down is showing.
        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        ViewUtil.hideSoftKeyboard(binding.phoneEdit);
        binding.phoneEdit.setVisibility(View.INVISIBLE);
    }

    private void initCounterDown() {
        if (counter != null) counter.cancel();
        // Dev builds wait 10 seconds; otherwise the current wait value is used, with one tick per
        // second.
        counter = new CountDownTimer(ValidatorUtil.isDev() ? 10000 : wait, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Whole seconds left are split into minutes and zero-padded seconds: 125 s
                    // gives 2 and "05", and 7 s gives "07" with the short format.
                    long time = millisUntilFinished / 1000;
                    String stringFormat = getString(time > 59 ? R.string.more_of_59_seg : R.string._0_59_seg);
                    int val = (int) (time % 60);
                    String txt;
                    if (time > 59) {
                        txt = String.format(stringFormat, (time / 60), val >= 10 ? val : "0" + val);
                    } else {
                        txt = String.format(stringFormat, (val >= 10 ? val : "0" + val));
                    }
                    binding.counter.setText(txt);
                    // Resend stays disabled on every tick until onFinish enables it again.
                    binding.setResendEnable(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                binding.counter.setText("");
                binding.btnResend.setBackgroundResource(R.drawable.button_background);
                binding.setResendEnable(true);
            }
        }.start();
        // Each new request makes the next resend wait longer
        wait += TimeUnit.MINUTES.toMillis(5);
    }

    private void setupTextViews() {
        textViews = new TextView[]{binding.digit1, binding.digit2, binding.digit3, binding.digit4};
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit of the hidden input pushes its full text to the view model; the
                // observer in observe() handles both display and submission.
                viewModel.getCode().setValue(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void observe() {
        viewModel.getCode().observe(this, code -> {
            fillTextViews(code);
            // Only a length of exactly four sends the confirmation; longer input is shown cut to
            // four characters and is not sent.
            if (code.length() == 4) {
                confirmPhoneNumber(code);
            }
        });
    }

    private void fillTextViews(String code) {
        String cod = code;
        // All boxes are cleared first so that deletions shrink the display; at most four
        // characters are shown.
        if (code.length() > 4) {
            cod = code.substring(0, 4);
        }
        for (TextView textView : textViews) {
            textView.setText("");
        }
        for (int i = 0; i < cod.length(); i++) {
            textViews[i].setText(String.valueOf(cod.charAt(i)));
        }
    }

    private void confirmPhoneNumber(final String code) {
        showProgress(getString(R.string.sending_data));
        final ConfirmNewPhone body = new ConfirmNewPhone();
        // The full number is prefix and local number joined with no separator, the same form that
        // checkPhoneNumber sends.
        body.setPhoneNumber(viewModel.getCountryCodeValue() + viewModel.getPhoneNumberValue());
        body.setCode(code);
        RestClient.get().confirmNewPhone(body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    // The stored user is read back from preferences, given the new number and
                    // saved again before the success dialog appears.
                    User user = mPrefs.getObject("user", User.class);
                    user.setPhoneNumber(body.getPhoneNumber());
                    saveData(user, false);
                    ErrorDialog errorDialog = new ErrorDialog(EditPhoneActivity.this, getString(R.string.app_name),
                            getString(R.string.phone_number_updated), getString(R.string.accept), new ErrorDialog.OnActionListener() {
                        @Override
                        public void onDialogDismiss() {
                            if (counter != null) {
                                counter.cancel();
                            }
                            // Closing the dialog ends the screen with RESULT_OK and
                            // UPDATE_PHONE_NUMBER set to true.
                            Intent intent = new Intent();
                            intent.putExtra("UPDATE_PHONE_NUMBER", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onButtonClicked() {

                        }
                    }, false);
                    dismissProgress();
                    errorDialog.show();
                } else {
                    dismissProgress();
                    ApiError apiError = new ApiError(response);
                    String msg = apiError.message();
                    showErrorOccurred(msg, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                dismissProgress();
                String msg = getString(R.string.connection_error_general);
                showErrorOccurred(msg, null);
            }
        });
    }

    /**
     * Accepts only a string of exactly four digits; it fills the boxes directly and confirms
     * without going through the view model.
     */
    private void setCode(String value) {
        if (value != null && TextUtils.isDigitsOnly(value) && value.length() == 4) {
            binding.digit1.setText(String.valueOf(value.charAt(0)));
            binding.digit2.setText(String.valueOf(value.charAt(1)));
            binding.digit3.setText(String.valueOf(value.charAt(2)));
            binding.digit4.setText(String.valueOf(value.charAt(3)));
            confirmPhoneNumber(value);
        }
    }

    private boolean isValidFields() {
        String msg = "";
        boolean isValid = true;
        // The number is copied from the binding into the view model before the checks; the prefix
        // is checked first, so when both are empty only the prefix error is shown.
        viewModel.getPhoneNumber().setValue(binding.getPhone());
        if (TextUtils.isEmpty(viewModel.getCountryCodeValue())) {
            msg = getString(R.string.error_empty_country_code);
            binding.phoneEdit.requestFocus();
            isValid = false;
        } else if (TextUtils.isEmpty(viewModel.getPhoneNumberValue())) {
            msg = getString(R.string.error_empty_phone);
            binding.phoneEdit.requestFocus();
            isValid = false;
        }
        if (!isValid) {
            showErrorOccurred(msg, null);
        }
        return isValid;
    }

    private void checkPhoneNumber() {
        if (isValidFields()) {
            showProgress(getString(R.string.sending_data));
            RequestNewPhone body = new RequestNewPhone();
            body.setPhoneNumber(viewModel.getCountryCodeValue() + viewModel.getPhoneNumberValue());
            RestClient.get().requestNewPhone(body).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                    if (response.isSuccessful()) {
                        dismissProgress();
                        // The countdown, and with it the growing wait, starts only after a
                        // successful request; then the layout moves to the code step.
                        initCounterDown();
                        binding.getHandler().setCurrentSteap(1);
                    } else {
                        ApiError apiError = new ApiError(response);
                        // Falls back to the HTTP reason phrase when the body holds no message; the
                        // status code is attached so ErrorUtil can choose the text.
                        if (apiError.message() == null) apiError.setMessage(response.message());
                        apiError.setCode(response.code());
                        String message = ErrorUtil.convertErrorApiMessage(apiError);
                        showErrorOccurred(message, null);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                    dismissProgress();
                    String msg = getString(R.string.connection_error_general);
                    showErrorOccurred(msg, null);
                }
            });
        }
    }

    public class EditPhoneHandler {

        /**
         * Moves to the code step after local validation only; no request is sent from here.
         */
        public void gotoCode() {
            if (isValidFields()) {
                binding.setCurrentSteap(1);
            }
        }

        /**
         * Maps a prefix to the code text shown; null or "0" shows the placeholder icon and "---".
         * The flag comes from fullLine's last token when set, otherwise from the prefix, and flag
         * errors are ignored so the text is still returned.
         */
        public String countryCode(String code) {
            if (code != null && !code.equals("0")) {
                try {
                    if (fullLine != null) {
                        binding.flag.setImageURI(CountryAdapter.getFlagUriFromISO(fullLine.substring(fullLine.lastIndexOf(" ") + 1), activity));
                    } else {
                        binding.flag.setImageURI(CountryAdapter.getFlagUriFromCode(code, activity));
                    }
                } catch (Exception ignored) {
                }
                return CountryAdapter.getCountryCode(Integer.parseInt(code), activity);
            } else {
                binding.flag.setImageResource(R.drawable.ic_icons8_iphone_x);
            }
            return "---";
        }

        /**
         * Stores the current prefix and number, then clears the prefix so afterTextChanged treats
         * typing as a search, and opens the list on an empty field.
         */
        public void showCountries() {
            tmpPrefix = binding.getCountryCode();
            binding.setCountryCode(null);
            setAdapterForCountry();
            tmpNum = String.valueOf(binding.phoneEdit.getText());
            binding.phoneEdit.setText("");
            binding.phoneEdit.showDropDown();
        }

        public void setCurrentSteap(int currentSteap) {
            binding.setCurrentSteap(currentSteap);
        }

        public void sendPhoneNumber() {
            checkPhoneNumber();
        }

        public void resend() {
            // Clicks are ignored while the button is disabled during the countdown; otherwise the
            // same request is sent again, which restarts the countdown with a longer wait.
            if (binding.btnResend.isEnabled()) {
                binding.btnResend.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
                EditPhoneHandler.this.sendPhoneNumber();
            }
        }

        public void showKeyboard() {
            binding.textInput.requestFocus();
            binding.textInput.setSelection(binding.textInput.getText().length());
            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
            keyboard.showSoftInput(binding.textInput, 1);
        }

        public void back(){
            binding.btnBack.startAnimation(AnimationUtils.loadAnimation(EditPhoneActivity.this, R.anim.bounce));
            // Going through onBackPressed makes sure the countdown is cancelled as well.
            EditPhoneActivity.this.onBackPressed();
        }
    }
}
