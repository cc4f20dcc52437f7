/*
 * The fragment gathers sign-up data (gender, a country-prefixed phone number, name, email and a
 * password typed twice) through a data-binding layout, validates it and posts it through the REST
 * client, handing the outcome to the host LoginActivity. The phone field also works as a country
 * picker. With no prefix set, it takes text and shows a drop-down of lines from the country_codes
 * array, filtered as the user types. Once a country is chosen, it switches back to numeric entry.
 * tmpNum and tmpPrefix carry the typed number and the earlier prefix across that switch, and
 * fullLine keeps the chosen country's line for the flag lookup.
 */
package com.daldaria.mobile.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.adapter.CountryAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentSignUpEmailBinding;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.CreateEmail;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.SignUpEmailViewModel;
import com.daldaria.mobile.widget.GenderView;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpEmailFragment extends Fragment {

    /**
     * Set in onCreate by casting the host, so hosting this fragment in anything but a
     * LoginActivity throws ClassCastException; onCreateView and every handler method rely on it
     * being set first.
     */
    private LoginActivity activity;
    private SignUpEmailViewModel viewModel;
    private FragmentSignUpEmailBinding binding;
    private CountryAdapter countryAdapter;
    /**
     * A whole line from country_codes whose first space-separated token is the prefix and whose
     * last is passed on as an ISO code for the flag; while null, the flag is looked up from the
     * prefix alone.
     */
    private String fullLine = null;

    /**
     * Phone digits set aside while the field holds country search text, written back when the
     * picker closes or a country is picked.
     */
    private String tmpNum = "";
    /**
     * Prefix in force before the picker opened (or the one matched by typing), put back by the
     * dismiss listener.
     */
    private String tmpPrefix = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ((LoginActivity) getActivity());
        // A fresh view model is built on every onCreate, so field values live only as long as this
        // fragment instance.
        viewModel = new SignUpEmailViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_email, container, false);
        binding.setHandler(new SignUpEmailFragmentHandler());
        binding.setViewModel(viewModel);
        // init needs the inflated binding, so it must run after inflate and before the root is
        // returned.
        init();
        return binding.getRoot();
    }

    private void init() {
        String htmlText = getString(R.string.ya_tienes_cuenta_ingresar);
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.haveAccount.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.haveAccount.setText(Html.fromHtml(htmlText));
        }
        binding.phoneEdit.requestFocus();
        binding.genderView.setTextPosition(GenderView.TextPosition.ABOVE);
        activity.findViewById(R.id.scrollView).scrollTo(0, 0);
        initCountryDropDown();
    }

    // ---------------------------------------------------------------------------------------------
    // METHODS
    // ---------------------------------------------------------------------------------------------

    private boolean isValidFields() {
        // Checks run in a fixed order and the first failure wins: it moves focus to that field and
        // shows its message in a snackbar. For example, a 3-character name reports the length
        // error even when the email is also empty.
        String error = "";
        boolean validFields = false;
        if (binding.genderView.getGender() == GenderView.Gender.NOT_DEFINED_YET) {
            error = getString(R.string.error_pick_gender);
        } else if (binding.getCountryCode() == null) {
            binding.phoneEdit.requestFocus();
            error = getString(R.string.error_empty_country_code);
        } else if (TextUtils.isEmpty(viewModel.getPhone())) {
            binding.phoneEdit.requestFocus();
            error = getString(R.string.error_empty_phone);
        } else if (TextUtils.isEmpty(viewModel.getName())) {
            binding.name.requestFocus();
            error = getString(R.string.error_empty_name);
        } else if (viewModel.getName().length() < 6 || viewModel.getName().length() > 100) {
            binding.name.requestFocus();
            error = getString(R.string.error_fullname_length);
        } else if (TextUtils.isEmpty(viewModel.getEmail())) {
            binding.email.requestFocus();
            error = getString(R.string.error_empty_mail);
        } else if (!ValidatorUtil.isEmailValid(viewModel.getEmail())) {
            binding.email.requestFocus();
            error = getString(R.string.error_invalid_mail);
        } else if (TextUtils.isEmpty(viewModel.getPassword())) {
            binding.password.requestFocus();
            error = getString(R.string.error_empty_password);
        } else if (viewModel.getPassword().length() < 6 || viewModel.getPassword().length() > 25) {
            binding.password.requestFocus();
            error = getString(R.string.error_password_length);
        } else if (TextUtils.isEmpty(viewModel.getRepeatPassword())) {
            binding.repeatPassword.requestFocus();
            error = getString(R.string.error_empty_repeat_password);
        } else if (!viewModel.getPassword().equals(viewModel.getRepeatPassword())) {
            binding.repeatPassword.requestFocus();
            error = getString(R.string.error_empty_password_mismatch);
        } else {
            validFields = true;
        }
        // Show error
        if (!validFields) {
            ViewUtil.showSnackBar(activity, error, ViewUtil.TYPE_ERROR, null);
        }
        return validFields;
    }

    private void register(User user) {
        // Every callback path below dismisses this progress indicator before doing anything else.
        activity.showProgress();

        RestClient.get().createEmail(user).enqueue(new Callback<CreateEmail>() {
            @Override
            public void onResponse(Call<CreateEmail> call, Response<CreateEmail> response) {
                activity.dismissProgress();
                if (response.isSuccessful()) {
                    User dataVerification = response.body().getData();
                    // The user from the response is given the password that was sent before it is
                    // stored for the verification step.
                    dataVerification.setPassword(user.getPassword());

                    activity.saveDataVerification(dataVerification);
                    activity.goToVerificationCode();

                } else {
                    try {
                        // HTTP 409 gets its own dialog, whose button leads to email sign-in.
                        if (response.code() == 409) {
                            String title = activity.getString(R.string.error_account_exist_title);
                            String button = activity.getString(R.string.ingresar);
                            String message = activity.getString(R.string.error_account_exist_message);
                            new ErrorDialog(activity, title, message, button, new ErrorDialog.OnActionListener() {
                                @Override
                                public void onButtonClicked() {
                                    activity.goToSignInEmail();
                                }

                                @Override
                                public void onDialogDismiss() {
                                }
                            }, false).show();
                        } else {
                            // Any other failing status is thrown into the catch below so that it
                            // shares the generic error dialog; the exception only steers control
                            // flow.
                            throw new NormalContinueException("Is not error registered user, show api messaje error");
                        }
                    } catch (Exception e) {
                        ApiError error;
                        try {
                            // The error body is read as an ApiError. If parsing throws or gives no
                            // message, the HTTP code and status text are used instead, so a 500
                            // with a non-JSON body becomes ApiError(500, response.message()).
                            error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                            if (error.message() == null) {
                                throw new NormalContinueException("get messaje and code");
                            }
                        } catch (Exception e1) {
                            error = new ApiError(response.code(), response.message());
                        }
                        String title = activity.getString(R.string.error_occurred_title);
                        String message = ErrorUtil.convertErrorApiMessage(error);
                        String gotIt = activity.getString(R.string.close);
                        new ErrorDialog(activity, title, message, gotIt, null, false).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateEmail> call, Throwable t) {
                // Reached when no HTTP response arrives at all (a transport failure), so only a
                // general connection message is shown.
                activity.dismissProgress();
                String error = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, error, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    /* Country code drop-down on the phone field */
    private void initCountryDropDown() {
        String countryCode = ViewUtil.getPhonePrefix(activity);
        binding.setCountryCode(countryCode);
        // fullLine is filled only for a non-empty detected prefix; a null or empty prefix leaves
        // the flag to be found from the code.
        if (countryCode != null && !countryCode.isEmpty()) {
            fullLine = CountryAdapter.getCountryLine(Integer.parseInt(countryCode), ViewUtil.getCountryCode(activity), activity);
        }

        // One copy of the country lines, shared by the item-click listener and the text watcher.
        final LinkedList<String> list = new LinkedList<>(Arrays.asList(activity.getResources().getStringArray(R.array.country_codes)));
        countryAdapter = new CountryAdapter(activity);

        // With no detected prefix, the field starts in country-selection mode once laid out, as
        // the drop-down width comes from the layout's.
        if (binding.getCountryCode() == null) {
            binding.lay.post(this::setAdapterForCountry);
        }

        binding.phoneEdit.setOnDismissListener(() -> {
            // tmpPrefix is set by showCountries and by a unique typed match, so dismissing the list
            // restores the prefix in use before it opened, or the country typed.
            binding.setCountryCode(tmpPrefix);
            // The number saved by showCountries comes back and the field returns to digit input
            // with its adapter removed, so the drop-down does not reopen while digits are typed.
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.phoneEdit.setVisibility(View.VISIBLE);
            binding.phoneEdit.requestFocus();
            ViewUtil.showSoftKeyboard(binding.phoneEdit);
        });
        binding.phoneEdit.setOnItemClickListener((parent, view, position, id) -> {
            for (String item : list) {
                // Every line that contains the clicked row's text is applied in turn, so among
                // several matches the last one in list order sets the prefix and fullLine.
                if (("+" + item).contains(((TextView) view).getText())) {
                    fullLine = item;
                    binding.setCountryCode(item.split(" ")[0]);
                }
            }
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        });

        binding.phoneEdit.setOnKeyListener((view1, i, keyEvent) -> {
            // DEL on an already empty field reopens the country picker; returning false lets the
            // key event go on to normal handling.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                if (binding.phoneEdit.getText().toString().isEmpty()) {
                    tmpNum = "";
                    binding.getHandler().showCountries();
                }
            }
            return false;
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only filter code country if country code is empty
                if (binding.getCountryCode() != null && !binding.getCountryCode().isEmpty()) {
                    return;
                }

                String code = editable.toString();
                // Text that is blank or only spaces is ignored.
                if (!code.replaceAll(" ", "").isEmpty()) {
                    int position = -1;
                    int finds = 0;
                    for (int i = 0; i < list.size(); i++) {
                        String country = list.get(i).toUpperCase();

                        // A case-insensitive substring test against every line; a country is
                        // chosen only when exactly one line matches. When two lines match, finds
                        // is 2 and nothing is chosen, so the drop-down keeps filtering.
                        if (country.contains(code.toUpperCase())) {
                            finds++;
                            position = i;
                        }
                    }

                    if (finds == 1) {
                        // The dismiss below puts tmpPrefix back, so the match goes there too (and
                        // its line, for the flag).
                        fullLine = list.get(position);
                        tmpPrefix = list.get(position).split(" ")[0];
                        binding.setCountryCode(list.get(position).split(" ")[0]);
                        binding.phoneEdit.setAdapter(null);
                        binding.phoneEdit.setText(tmpNum);
                        binding.phoneEdit.dismissDropDown();
                        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    private void setAdapterForCountry() {
        // The drop-down is anchored to lay and inset on both sides. With lay 1000px wide and a
        // padding dimension of 40px, the offset is 32, the width is 1000 - 64 = 936 and the list
        // is shifted 32px right. The width is read from lay, so this must run after layout.
        binding.phoneEdit.setAdapter(countryAdapter);
        binding.phoneEdit.setDropDownAnchor(R.id.lay);
        int paddingOffset = (int) (0.8 * activity.getResources().getDimension(R.dimen.editHorizontalPadding));
        binding.phoneEdit.setDropDownWidth(binding.lay.getWidth() - paddingOffset * 2);
        binding.phoneEdit.setDropDownHorizontalOffset(paddingOffset);
        binding.phoneEdit.setDropDownVerticalOffset(1);
        // Text input so that country names can be typed.
        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    // ---------------------------------------------------------------------------------------------
    // DATA BINDING HANDLER
    // ---------------------------------------------------------------------------------------------

    public class SignUpEmailFragmentHandler {

        public void setGender(Integer value) {
            binding.genderView.setGender(value);
        }

        public void goToSignUpFacebook() {
            // The bounce animation starts and the navigation happens at once, without waiting for
            // the animation to end.
            binding.btnSignUpFacebook.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            activity.goToSignUpFacebook();
        }

        public void signUp() {
            binding.btnSignUp.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            try {
                // Any exception while building or sending the user runs validation again, which
                // reshows the first failing field's message, and prints the trace.
                if (isValidFields()) {
                    // Building data
                    User user = new User();
                    user.setFullname(viewModel.getName());
                    user.setGender(binding.genderView.getGender().toString());
                    user.setEmail(viewModel.getEmail());
                    // The "+" is stripped before the digits are joined, so a prefix "+34" and
                    // phone "600111222" give "34600111222". Pattern.quote is needed because a bare
                    // "+" is a regex quantifier and replaceAll would throw.
                    user.setPhoneNumber(binding.getCountryCode().replaceAll(Pattern.quote("+"), "") + viewModel.getPhone());
                    user.setPassword(viewModel.getPassword());

                    register(user);
                }
            } catch (Exception e) {
                isValidFields();
                e.printStackTrace();
            }
        }

        public void goToSignInEmail() {
            activity.goToSignInEmail();
        }

        /**
         * Used by the binding to format the prefix. Null or "0" shows a placeholder icon and
         * "---". Otherwise the flag comes from fullLine when set, or from the code, with image
         * errors ignored, and the displayed text comes from CountryAdapter for the numeric code.
         */
        public String countryCode(String code) {
            if (code == null || code.equals("0")) {
                binding.flag.setImageResource(R.drawable.ic_icons8_iphone_x);
                return "---";
            } else {
                try {
                    if (fullLine == null) {
                        binding.flag.setImageURI(CountryAdapter.getFlagUriFromCode(code, activity));
                    } else {
                        // The last space-separated token of fullLine is what is passed as the ISO
                        // code.
                        binding.flag.setImageURI(CountryAdapter.getFlagUriFromISO(fullLine.substring(fullLine.lastIndexOf(" ") + 1), activity));
                    }
                } catch (Exception ignored) {
                    // Sin imagen
                }
                return CountryAdapter.getCountryCode(Integer.parseInt(code), activity);
            }
        }

        /**
         * The order matters. The prefix is saved to tmpPrefix before it is cleared. Clearing it
         * lets the text watcher filter, since the watcher returns early while a prefix is set. The
         * number is saved before the field is emptied, and the empty text that follows is skipped
         * by the watcher's blank check.
         */
        public void showCountries() {
            tmpPrefix = binding.getCountryCode();
            binding.setCountryCode(null);
            setAdapterForCountry();
            tmpNum = String.valueOf(binding.phoneEdit.getText());
            binding.phoneEdit.setText("");
            binding.phoneEdit.showDropDown();
        }
    }

}
