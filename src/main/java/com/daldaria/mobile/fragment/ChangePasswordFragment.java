/*
 * Starts password recovery inside LoginActivity. The user identifies themselves by phone (country
 * prefix plus number) or by email, and _continue sends that lookup to the recovery endpoint. The
 * phone field doubles as a country picker: showCountries turns it into a text-filtered dropdown
 * over the country list. Tapping an entry, typing text that matches a single entry, or closing the
 * dropdown returns the field to numeric input. These listeners share tmpNum, tmpPrefix and
 * fullLine.
 */
package com.daldaria.mobile.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.adapter.CountryAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentChangePasswordBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.models.SendRecovery;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {

    private LoginActivity activity;
    private FragmentChangePasswordBinding binding;
    private CountryAdapter countryAdapter;

    /**
     * While the field is used for country search, tmpNum holds the typed number and tmpPrefix
     * holds the previous country prefix. The dropdown's dismiss listener writes both back.
     */
    private String tmpNum = "", tmpPrefix = "";
    /**
     * Holds the chosen country-list entry, whose last space-separated token gives the flag's ISO
     * code. When it is null, the flag is looked up from the prefix alone.
     */
    private String fullLine = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails unless the host is LoginActivity, which supplies the navigation, progress
        // and error display used throughout.
        activity = (LoginActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        initCountryDropDown();
        binding.setHandler(new ChangePasswordFragmentHandler());
        binding.setByPhone(true);

        return binding.getRoot();
    }

    /**
     * Checks only the active mode and reports the first problem found. Phone mode needs a non-null
     * country code and a number. Email mode needs a non-empty, valid address. The field at fault
     * gets focus and a single error snackbar is shown.
     */
    private boolean isValidFields() {

        boolean result = false;
        String errorMessage = "";

        if (binding.getByPhone()) {

            if (binding.getCountryCode() == null) {
                binding.phoneEdit.requestFocus();
                errorMessage = getString(R.string.error_empty_country_code);

            } else if (TextUtils.isEmpty(binding.getPhone())) {
                binding.phoneEdit.requestFocus();
                errorMessage = getString(R.string.error_empty_phone);

            } else result = true;

        } else {
            if (TextUtils.isEmpty(binding.getUser())) {
                binding.email.requestFocus();
                errorMessage = getString(R.string.error_empty_mail);

            } else if (!ValidatorUtil.isEmailValid(binding.getUser())) {
                binding.email.requestFocus();
                errorMessage = getString(R.string.error_invalid_mail);

            } else result = true;
        }

        if (!result)
            ViewUtil.showSnackBar(activity, errorMessage, ViewUtil.TYPE_ERROR, null);

        return result;
    }

    private void initCountryDropDown() {
        String countryCode = ViewUtil.getPhonePrefix(activity); //Get default country code
        binding.setCountryCode(countryCode);
        // Resolves fullLine from the default prefix and the device country so the flag matches.
        // This is skipped when no prefix is found.
        if (countryCode != null && !countryCode.isEmpty())
            fullLine = CountryAdapter.getCountryLine(Integer.parseInt(countryCode), ViewUtil.getCountryCode(activity), activity);
        LinkedList<String> countryCodeList = new LinkedList<>(Arrays.asList(activity.getResources().getStringArray(R.array.country_codes)));
        countryAdapter = new CountryAdapter(activity);
        // With no default prefix, the field starts in country-search mode.
        if (binding.getCountryCode() == null)
            setAdapterForCountry();
        // Runs whenever the dropdown closes. It restores the saved prefix and number, then returns
        // the field to visible numeric input with the keyboard shown.
        binding.phoneEdit.setOnDismissListener(() -> {
            binding.setCountryCode(tmpPrefix);
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.phoneEdit.setVisibility(View.VISIBLE);
            binding.phoneEdit.requestFocus();
            ViewUtil.showSoftKeyboard(binding.phoneEdit);

        });
        // Compares the tapped row's text with each list entry prefixed by a plus sign. There is no
        // break, so when several entries contain the text, the last one sets fullLine and the
        // country code, which is the entry's first token.
        binding.phoneEdit.setOnItemClickListener((parent, view, position, id) -> {
            for (String code : countryCodeList) {

                if (("+" + code).contains(String.valueOf(((TextView) view).getText()))) {
                    fullLine = code;
                    String[] firstSplit = code.split(" ");
                    String prefix = firstSplit[0];
                    binding.setCountryCode(prefix);
                }
            }
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        });

        // Pressing delete on an already empty number reopens the country picker. Returning false
        // lets the key event continue to default handling.
        binding.phoneEdit.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    String phone = binding.phoneEdit.getText().toString();
                    if (phone.isEmpty()) {
                        tmpNum = "";
                        binding.getHandler().showCountries();
                    }
                }
            }
            return false;
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Auto-selection only applies while no country code is set, which is the case
                // during country search. Input made only of spaces is ignored.
                if (binding.getCountryCode() == null || binding.getCountryCode().isEmpty()) {
                    String name = s.toString();
                    if (!name.replaceAll(" ", "").isEmpty()) {
                        int index = -1;
                        int ammount = 0;
                        // Counts case-insensitive substring matches. For example, text found in
                        // exactly one entry selects it, while text found in two entries gives
                        // ammount 2 and changes nothing.
                        for (int i = 0; i < countryCodeList.size(); i++) {
                            if (countryCodeList.get(i).toUpperCase().contains(name.toUpperCase())) {
                                index = i;
                                ammount++;
                            }
                        }
                        if (ammount == 1) {
                            String[] firstSplit = countryCodeList.get(index).split(" ");
                            // The dismiss below puts tmpPrefix back, so the match goes there too
                            // (and its line, for the flag).
                            fullLine = countryCodeList.get(index);
                            tmpPrefix = firstSplit[0];
                            binding.setCountryCode(firstSplit[0]);
                            binding.phoneEdit.setAdapter(null);
                            binding.phoneEdit.setText(tmpNum);
                            binding.phoneEdit.dismissDropDown();
                            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                    }
                }
            }
        });
    }


    /**
     * Switches the field into country-search mode with the country adapter, a dropdown anchored to
     * lay, text input, the keyboard hidden and the field invisible. For example, a 20 px
     * editHorizontalPadding gives padding 16, so a 400 px lay gets a 368 px dropdown offset 16 px
     * from its left edge.
     */
    private void setAdapterForCountry() {
        binding.phoneEdit.setAdapter(countryAdapter);
        binding.phoneEdit.setDropDownAnchor(R.id.lay);
        int padding = (int) (activity.getResources().getDimension(R.dimen.editHorizontalPadding) * 0.8);
        binding.phoneEdit.setDropDownWidth(binding.lay.getWidth() - padding * 2);
        binding.phoneEdit.setDropDownHorizontalOffset(padding);
        binding.phoneEdit.setDropDownVerticalOffset(1);
        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        ViewUtil.hideSoftKeyboard(binding.phoneEdit);
        binding.phoneEdit.setVisibility(View.INVISIBLE);
    }


    public class ChangePasswordFragmentHandler{

        public void back() {
            activity.goToSignInEmail();
        }

        public void setByPhone() {
            binding.setByPhone(true);
        }

        public void setByEmail() {
            binding.setByPhone(false);
        }

        public void _continue() {

            ViewUtil.hideSoftKeyboard(binding.btnSignUp3);

            if (!isValidFields())
                return;

            // Progress stays visible until a response or failure arrives. Both callbacks dismiss
            // it.
            activity.showProgress();

            String userLookup;
            // A phone lookup is the prefix with every plus removed, joined to the number: prefix
            // +12 and number 345 give 12345. Pattern.quote is needed because the plus sign is a
            // regex operator.
            if (binding.getByPhone())
                userLookup = binding.getCountryCode().replaceAll(Pattern.quote("+"), "") + binding.getPhone();
            else
                userLookup = binding.getUser();

            RestClient.get().sendRecovery(userLookup).enqueue(new Callback<SendRecovery>() {
                @Override
                public void onResponse(Call<SendRecovery> call, Response<SendRecovery> response) {
                    activity.dismissProgress();

                    if (response.isSuccessful()) {
                        activity.goToNewPassword(userLookup);
                    } else {
                        try {
                            String errorTitle = getString(R.string.error_not_registered_title);
                            String register = getString(R.string.registrarme);
                            // Codes 400 and 406 are treated as an unregistered account. A dialog
                            // offers registration, and accept goes to email sign-up.
                            if (response.code() == 406 || response.code() == 400) {

                                String errorMessage = getString(R.string.error_account_not_registered_message);
                                String cancel = activity.getString(R.string.cancel);
                                new ConfirmDialog(activity, errorTitle, errorMessage, cancel, register, new ConfirmDialog.OnActionListener() {
                                    @Override
                                    public void onButtonCancelClicked() {

                                    }

                                    @Override
                                    public void onButtonAcceptClicked() {
                                        activity.goToSignUpEmail();
                                    }

                                    @Override
                                    public void onLeftNeutralButtonClicked() {

                                    }

                                    @Override
                                    public void onRightButtonClicked() {

                                    }

                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                }).show();

                                // Skips the general error below, which covers every other code and
                                // any exception while building the dialog.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.showErrorOccurred(activity.getString(R.string.general_error, response.message()), null);
                    }
                }

                @Override
                public void onFailure(Call<SendRecovery> call, Throwable t) {
                    // A transport failure only shows a connection snackbar, with no navigation.
                    activity.dismissProgress();
                    String errorMessage = activity.getString(R.string.connection_error_general);
                    ViewUtil.showSnackBar(activity, errorMessage, ViewUtil.TYPE_ERROR, null);
                }
            });
        }

        /**
         * Returns the label for a prefix and sets the flag as a side effect. Null or "0" yields
         * "---" with the fallback drawable.
         */
        public String countryCode(String prefix) {
            if (prefix == null || prefix.equals("0")) {
                binding.flag.setImageResource(R.drawable.ic_icons8_iphone_x);
                return "---";
            }
            try {
                // Uses the ISO code from fullLine's last token when it is set. Flag-loading errors
                // are swallowed so a label is still returned.
                if (fullLine != null) {
                    int index = fullLine.lastIndexOf(" ");
                    binding.flag.setImageURI(CountryAdapter.getFlagUriFromISO(fullLine.substring(index + 1), activity));
                } else
                    binding.flag.setImageURI(CountryAdapter.getFlagUriFromCode(prefix, activity));
            } catch (Exception e) {
            }
            return CountryAdapter.getCountryCode(Integer.parseInt(prefix), activity);
        }

        /**
         * The order matters. tmpPrefix is saved before the code is cleared, and tmpNum before the
         * text is emptied, because the dismiss listener restores both. The null code also turns on
         * auto-selection while typing.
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
