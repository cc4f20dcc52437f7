/*
 * Signs a user in with a password plus either a phone number (country prefix and number) or an
 * email address, or through the Facebook SDK, using the hosting LoginActivity for progress,
 * dialogs, preferences and the Facebook callback manager. The layout's events reach the inner
 * handler class, whose signIn validates the bound fields and then calls login; any successful
 * server call stores the returned hash as "user_token" and asks the activity to save and load user
 * data. The phone field doubles as a country picker: while no prefix is set it becomes a text
 * field with a dropdown of country lines, and its listeners restore numeric entry and the saved
 * number. The Facebook path runs loginFB, falls back to a profile fetch in useLoginInformation
 * when the server has no such user, and then register creates the account and repeats loginFB.
 */
package com.daldaria.mobile.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.adapter.CountryAdapter;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentSignInEmailBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.CreateFacebook;
import com.daldaria.mobile.models.LoginEmail;
import com.daldaria.mobile.models.LoginFacebook;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.SignInEmailViewModel;
import com.daldaria.mobile.widget.GenderView;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInEmailFragment extends Fragment {

    /**
     * Set by the cast in onCreate, so the fragment can only be hosted by a LoginActivity; every
     * callback below goes through it.
     */
    LoginActivity activity;
    private SignInEmailViewModel viewModel;
    private FragmentSignInEmailBinding binding;


    /**
     * Allows one automatic retry of a failed profile request in useLoginInformation; it is cleared
     * after that retry and never set again for this instance.
     */
    private boolean repeatRequest = true;
    private static final String FEATURE_NAME_WEBVIEW = "android.software.webview";
    private static final String PACKAGE_NAME_WEBVIEW = "com.google.android.webview";

    /**
     * tmpNum keeps the number typed before the country list opened, and tmpPrefix keeps the
     * prefix, so both can be restored when the list closes.
     */
    private CountryAdapter countryAdapter;
    private String tmpNum = "", tmpPrefix="";

    /**
     * Country line chosen or detected; countryCode() passes its last space-separated token to
     * getFlagUriFromISO to pick the flag image.
     */
    private String fullLine = null;
    /**
     * Results arriving with this request code restart the Facebook sign-in instead of being
     * forwarded to the activity's callback manager.
     */
    private int REQUEST_OPENFACEBOOK = 0x2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity     = (LoginActivity) getActivity();
        viewModel    = new SignInEmailViewModel();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The handler must be set before init, because init may call
        // getHandler().goToSignInFacebook() straight away.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_email, container, false);
        binding.setViewModel(viewModel);
        binding.setHandler(new SignInEmailFragmentHandler());
        init();
        // Set after init, so phone entry is the mode shown at first.
        binding.setByPhone(true);
        return binding.getRoot();
    }

    private void init(){
        String text = getString(R.string.ingresar_con_facebook);
        // Html.fromHtml with flags exists from API 24 (N); older releases only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.enterFacebook.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        else
            binding.enterFacebook.setText(Html.fromHtml(text));

        // The "facebook" extra starts the Facebook flow at once; it is reset on the same intent so
        // a later init does not start it again.
        if(activity.getIntent().getBooleanExtra("facebook", false)){
            binding.getHandler().goToSignInFacebook();
            activity.getIntent().putExtra("facebook", false);
        }
        binding.email.requestFocus();
        (activity.findViewById(R.id.scrollView)).scrollTo(0, 0);
        initCountryDropDown();
    }

    // Helpers
    private boolean isValidFields() {
        // Phone mode needs a non-null prefix and a non-empty number; email mode needs a non-empty
        // address that ValidatorUtil accepts. The password check runs last and overrides both the
        // result and the message, so with no prefix and an empty password the snackbar shows only
        // the password message.
        boolean isValid = false;
        String message = "";

        if(binding.getByPhone()){
          if(binding.getCountryCode() == null){
              binding.phoneEdit.requestFocus();
              message = getString(R.string.error_empty_country_code);
          }
          else if(TextUtils.isEmpty(binding.getPhone())){
              binding.phoneEdit.requestFocus();
              message = getString(R.string.error_empty_phone);
          }
          else isValid = true;
        }
        else {
            if (TextUtils.isEmpty(binding.getViewModel().getEmail())) {
                binding.email.requestFocus();
                message = getString(R.string.error_empty_mail);
            } else if (ValidatorUtil.isEmailValid(binding.getViewModel().getEmail()))
                isValid = true;
            else {
                binding.email.requestFocus();
                message = getString(R.string.error_invalid_mail);
            }
        }
        if(binding.password.getText().toString().isEmpty()){
            message = getString(R.string.olvidaste_tu_contrase_a);
            isValid = false;
        }

        // At most one snackbar is shown per attempt, carrying the last message set.
        if (!isValid) {
            ViewUtil.showSnackBar(activity, message, ViewUtil.TYPE_ERROR, null);
        }
        return isValid;
    }

    // Actions
    private void login() {
        // Every failure path below dismisses this progress; the success path leaves it to the
        // activity.
        activity.showProgress();
        // In phone mode the "+" is stripped from the prefix and the number appended, e.g. "+34"
        // and "600111222" give "34600111222". Pattern.quote is needed because replaceAll takes a
        // regex, and a bare "+" is a quantifier with nothing to repeat, which throws
        // PatternSyntaxException. Email mode sends the address unchanged in the same parameter.
        String phone = binding.getByPhone() ?
                binding.getCountryCode().replaceAll(Pattern.quote("+"), "") + binding.getPhone():
                viewModel.getEmail();
        Call<LoginEmail> callLoginEmail = RestClient.get().loginEmail(phone,
                viewModel.getPassword(), "android", ViewUtil.getDeviceToken(activity));
        callLoginEmail.enqueue(new Callback<LoginEmail>() {

            @Override
            public void onResponse(Call<LoginEmail> call, Response<LoginEmail> response) {
                // Only the hash from the body is kept: as the new User's password and under
                // "user_token" in preferences, before saveData and getData.
                if (response.isSuccessful()) {
                    User user= new User();
                    user.setPassword(response.body().getHash());
                    activity.mPrefs.save("user_token", response.body().getHash());
                    activity.saveData(user, false);
                    activity.getData();
                } else {
                    activity.dismissProgress();
                    // Only 400 and 406 get a dialog; any other error code just dismisses the
                    // progress without a message.
                    switch (response.code()){
                        case 400: {
                            new ErrorDialog(activity, activity.getString(R.string.error_authentication_title),
                                    activity.getString(R.string.error_authentication),
                                    activity.getString(R.string.close), null, false).show();
                            break;
                        }
                        // 406 offers sign-up; only the accept button acts, opening the email
                        // sign-up screen.
                        case 406: {
                            new ConfirmDialog(activity, activity.getString(R.string.error_not_registered_title),
                                    activity.getString(R.string.error_account_not_registered_message),
                                    activity.getString(R.string.cancel), activity.getString(R.string.registrarme),
                                    new ConfirmDialog.OnActionListener() {
                                        @Override
                                        public void onDialogDismiss() {
                                        }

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
                                    }).show();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginEmail> call, Throwable t) {
                activity.dismissProgress();
                String message = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, message, ViewUtil.TYPE_ERROR, null);
            }

        });
    }

    /*****************  Facebook sign in starters **************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code goes to the activity's Facebook callback manager, which is how
        // the LoginButton result reaches the FacebookCallback registered in goToSignInFacebook;
        // super runs in both cases.
        if(requestCode == REQUEST_OPENFACEBOOK){
            binding.getHandler().goToSignInFacebook();
        }
        else {

            activity.getCallback().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***************** Country Codes Input **************************/
    private void initCountryDropDown(){
        // Integer.parseInt needs the prefix to be digits with an optional leading sign, or it
        // throws NumberFormatException; an empty or null prefix skips the lookup and leaves
        // fullLine unchanged.
        String phoneCode = ViewUtil.getPhonePrefix(activity);
        binding.setCountryCode(phoneCode);
        if(phoneCode != null && (!phoneCode.isEmpty()))
            fullLine = CountryAdapter.getCountryLine(Integer.parseInt(phoneCode), ViewUtil.getCountryCode(activity), activity);

        // Each country line is split on spaces: its first token is used as the prefix and its last
        // as the flag key.
        LinkedList<String> countries = new LinkedList<>(Arrays.asList(activity.getResources().getStringArray(R.array.country_codes)));
        countryAdapter = new CountryAdapter(activity);
        // Posted so setAdapterForCountry runs after layout, when lay has the width it uses to size
        // the dropdown.
        if(binding.getCountryCode() == null) binding.lay.post(this::setAdapterForCountry);

        /******************* EditText Listeners *************************/
        binding.phoneEdit.setOnDismissListener(()->{
            binding.setCountryCode(tmpPrefix);
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.phoneEdit.setVisibility(View.VISIBLE);
            binding.phoneEdit.requestFocus();
            ViewUtil.showSoftKeyboard(binding.phoneEdit);
        } );

        // Every line whose "+"-prefixed text contains the clicked row's text is applied in turn,
        // so when several match, the last one in array order wins.
        binding.phoneEdit.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id)->{
            for (String line: countries) {
                if(("+"+line).contains(String.valueOf(((TextView) view).getText()))){
                    fullLine = line;
                    binding.setCountryCode(line.split(" ")[0]);
                }
            }

            // The saved number replaces whatever text the selection put in the field.
            binding.phoneEdit.setText(tmpNum);
            binding.phoneEdit.dismissDropDown();
            binding.phoneEdit.setAdapter(null);
            binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } );

        // Delete pressed on an empty number field reopens the country list and forgets the saved
        // number; returning false lets the key event continue normally.
        binding.phoneEdit.setOnKeyListener((v, keyCode, event)->{
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                if(keyCode == KeyEvent.KEYCODE_DEL){
                    if(binding.phoneEdit.getText().toString().isEmpty()){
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
                // Filtering only runs while the list is open, since showCountries clears the
                // prefix. The early return also stops the setText(tmpNum) below from re-entering
                // this filter once a prefix is set.
                if((binding.getCountryCode() != null) && (!binding.getCountryCode().isEmpty())) return;
                String node = s.toString();
                if(!node.replaceAll(" ", "").isEmpty()){
                    // flag holds the index of the last matching line and f the number of matches,
                    // compared case-insensitively as substrings; input that is only spaces is
                    // ignored.
                    int flag = -1, f=0;
                    for (int i=0; i<countries.size(); i++)
                        if(countries.get(i).toUpperCase().contains(node.toUpperCase())) {
                            flag = i; f++;
                        }
                    // Only a single match is picked: text matching two lines gives f = 2 and
                    // nothing changes, until further typing narrows it to one.
                    if(f==1){
                        // The dismiss below puts tmpPrefix back, so the match goes there too (and
                        // its line, for the flag).
                        fullLine = countries.get(flag);
                        tmpPrefix = countries.get(flag).split(" ")[0];
                        binding.setCountryCode(countries.get(flag).split(" ")[0]);
                        binding.phoneEdit.setAdapter(null);
                        binding.phoneEdit.setText(tmpNum);
                        binding.phoneEdit.dismissDropDown();
                        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
            }
        });
    }

    /**
     * Anchors the dropdown to lay and centres it using an inset of 0.8 × editHorizontalPadding on
     * each side, e.g. lay 1000 px and padding 50 px give an inset of 40, a width of 920 and an
     * offset of 40. Text input lets letters be typed to filter, and the field is hidden so only
     * the list shows.
     */
    private void setAdapterForCountry(){
        binding.phoneEdit.setAdapter(countryAdapter);
        binding.phoneEdit.setDropDownAnchor(R.id.lay);

        int hdHeight = (int) (activity.getResources().getDimension(R.dimen.editHorizontalPadding) * 0.8);
        binding.phoneEdit.setDropDownWidth(binding.lay.getWidth() - 2* hdHeight);
        binding.phoneEdit.setDropDownHorizontalOffset(hdHeight);
        binding.phoneEdit.setDropDownVerticalOffset(1);

        binding.phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        ViewUtil.hideSoftKeyboard(binding.phoneEdit);

        binding.phoneEdit.setVisibility(View.INVISIBLE);
    }

    // Handlers
    public class SignInEmailFragmentHandler {
        /**
         * Each mode switch focuses its own field before flipping byPhone, which isValidFields and
         * login read.
         */
        public void setByPhone(){
            binding.phoneEdit.requestFocus();
            binding.setByPhone(true);
        }
        public void setByEmail(){
            binding.email.requestFocus();
            binding.setByPhone(false);
        }

        /**
         * The keyboard is hidden and the button animated before validation, so both happen even
         * when validation fails and login is not called.
         */
        public void signIn() {
            ViewUtil.hideSoftKeyboard(binding.email);
            binding.btnSignIn.startAnimation(AnimationUtils.loadAnimation(activity,
                    R.anim.bounce));
            if (isValidFields()) {
                login();
            }
        }

        public void goToSignInFacebook(){
            binding.btnSignInFacebook.startAnimation(AnimationUtils.loadAnimation(activity,
                    R.anim.bounce));
            // "rerequest" makes the SDK ask again for permissions the user declined before.
            binding.fbLoginButton.setAuthType("rerequest");
            // Routes the login result to this fragment's onActivityResult, which forwards it to
            // the callback manager.
            binding.fbLoginButton.setFragment(SignInEmailFragment.this);

            // The callback is only registered when the device reports the WebView feature;
            // otherwise an error dialog opens the store page for the WebView package when it is
            // dismissed.
            if(activity.isFeatureInstalled(FEATURE_NAME_WEBVIEW)){
                binding.fbLoginButton.registerCallback(activity.getCallback(), new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken token = loginResult.getAccessToken();
                        loginFB(token);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        // On error the dialog's accept button opens the first installed app from
                        // the list, in order, and only when none is installed shows a chooser for
                        // a view intent.
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                        new ConfirmDialog(activity, getString(R.string.iniciar_facebook),
                                getString(R.string.err_facebook_login_details),
                                getString(R.string.cancel), getString(R.string.open),
                                new ConfirmDialog.OnActionListener() {
                                    @Override
                                    public void onDialogDismiss() {
                                    }

                                    @Override
                                    public void onButtonCancelClicked() {

                                    }

                                    @Override
                                    public void onButtonAcceptClicked() {
                                       String[] packages = new String[] {"com.facebook.katana", "com.facebook.lite"};

                                       for (String p: packages){
                                            if(BaseActivity.isAppInstalled(p)){
                                                BaseActivity.openApp(p);
                                                return;
                                            }
                                       }

                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com"));
                                        // Limits the view intent to activities of this app's own
                                        // package.
                                        intent.setPackage(activity.getPackageName());
                                        startActivity(Intent.createChooser(intent, getString(R.string.choose)));
                                    }

                                    @Override
                                    public void onLeftNeutralButtonClicked() {

                                    }

                                    @Override
                                    public void onRightButtonClicked() {
                                    }
                                }).show();
                    }
                });
            }
            else {
                String message = getString(R.string.error_webview_message);
                activity.showErrorOccurred(message, new ErrorDialog.OnActionListener(){
                    @Override
                    public void onDialogDismiss() {
                        activity.openFromGooglePlay(PACKAGE_NAME_WEBVIEW, true);
                    }

                    @Override
                    public void onButtonClicked() {

                    }
                });
            }

            // Logging out first means the click below starts a new login rather than acting on an
            // existing session; it runs in both branches above.
            LoginManager.getInstance().logOut();
            binding.fbLoginButton.callOnClick();
        }
        public void goToSignUpEmail() {
            activity.goToSignUpEmail();
        }
        public void goToChangePassword() {
            activity.goToChangePassword();
        }

        /**
         * Returns the prefix text for display. null or "0" gives the default icon and "---";
         * otherwise the flag comes from fullLine when set, else from the code itself. Flag errors
         * are swallowed so the text is still returned, and parseInt accepts a leading "+", e.g.
         * "+54" becomes 54.
         */
        public String countryCode(String code){
            if(code == null || code.equals("0")) {
                binding.flag.setImageResource(R.drawable.ic_icons8_iphone_x);
                return "---";
            }

            try{
                if(fullLine != null) binding.flag.setImageURI(CountryAdapter.getFlagUriFromISO(
                        fullLine.substring(fullLine.lastIndexOf(" ")+1), activity));
                else binding.flag.setImageURI(CountryAdapter.getFlagUriFromCode(code, activity));
            }
            catch (Exception e){}
            return CountryAdapter.getCountryCode(Integer.parseInt(code), activity);
        }

        /**
         * tmpPrefix must be read before the prefix is cleared; clearing it lets the text watcher
         * filter countries, and the text is cleared only after that, so the watcher sees an empty
         * string and ignores it.
         */
        public void showCountries(){
            tmpPrefix = binding.getCountryCode();
            binding.setCountryCode(null);
            setAdapterForCountry();
            tmpNum = String.valueOf(binding.phoneEdit.getText());
            binding.phoneEdit.setText("");
            binding.phoneEdit.showDropDown();
        }
    }

    /**
     * Sends the Facebook user id and token; on success the returned hash replaces the token and is
     * stored as "user_token", as in login. An error body is parsed as JSON; when it has "errors",
     * a 404 or the text "User not found" leads to useLoginInformation, and any other text is
     * shown. A body that is not JSON throws, and its exception message is shown.
     */
    private void loginFB(AccessToken token) {
        activity.showProgress();
        User user = new User();
        user.setFacebookId(token.getUserId());
        user.setFacebookToken(token.getToken());

        Call<LoginFacebook> callLoginFacebook = RestClient.get().loginFacebook(user);
        callLoginFacebook.enqueue(new Callback<LoginFacebook>() {

            @Override
            public void onResponse(Call<LoginFacebook> call, Response<LoginFacebook> response) {
                if (response.isSuccessful()) {
                    user.setFacebookToken(response.body().getHash());
                    activity.mPrefs.save("user_token", user.getFacebookToken());
                    activity.saveData(user, false);
                    activity.getData();
                } else {
                    activity.dismissProgress();
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if(json.has("errors")){

                            if(response.code() == 404 || json.getString("errors").equals("User not found"))
                                useLoginInformation(token);
                            else
                                activity.showErrorOccurred(json.getString("errors"), null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.showErrorOccurred(e.getMessage(), null);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginFacebook> call, Throwable t) {
                activity.dismissProgress();
                String message = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, message, ViewUtil.TYPE_ERROR, null);
            }

        });
    }

    /**
     * Fetches id, name and email through a Graph "me" request; with no email, one is built from
     * the id and a fixed domain. The dialog's GenderView decides the next step: index 0 runs this
     * method again, showing the dialog anew, and any other index sets the gender and calls
     * register.
     */
    final void useLoginInformation(AccessToken token) {
        activity.showProgress();
        GraphRequest request = GraphRequest.newMeRequest(
                token, (object, response) -> {
                  try {
                    if (response.getError() == null) {
                        String uId = object.getString("id");
                        String name = object.getString("name");
                        String email = (object.has("email")) ? object.getString("email") : uId + "@mail.example";
                        User user = new User();
                        user.setFullname(name);
                        user.setFacebookId(uId);
                        user.setEmail(email);
                        user.setFacebookToken(token.getToken());

                        String title = getString(R.string.error_not_registered_title),
                                message = getString(R.string.error_account_not_registered_message),
                                buttonName = getString(R.string.registrarme);

                        GenderView view = new GenderView(getContext());
                        view.setTextPosition(GenderView.TextPosition.ABOVE);
                        // The dialog's card is white in both themes, as is its own title.
                        ((TextView) view.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.black));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER;
                        view.setLayoutParams(params);

                        new ErrorDialog(activity, title, message, view, buttonName, new ErrorDialog.OnActionListener() {
                                @Override
                                public void onDialogDismiss() {
                                    activity.dismissProgress();
                                }
                                @Override
                                public void onButtonClicked() {
                                    if(view.getGenderIndex() == 0)
                                        useLoginInformation(token);
                                    else{
                                        user.setGender(view.getGenderString());
                                        register(user, token);
                                    }
                                }
                            }).show();

                    } else if (repeatRequest) {
                        useLoginInformation(token);
                        repeatRequest = false;
                    } else {
                        activity.dismissProgress();
                        activity.showErrorOccurred(response.getError().getErrorMessage(), null);
                    }
                }
                catch(Exception e){
                    activity.dismissProgress();
                }
            });
        Bundle parameters = new Bundle();
        // The Graph API takes the requested fields as one comma-separated string.
        parameters.putString("fields", "id, name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * On success loginFB runs again with the same token to obtain the hash. On failure, an
     * "errors" object with an "Email" key shows an account-exists dialog leading to email sign-in.
     * Anything else, including "errors" given as a string, which makes getJSONObject throw, falls
     * through to the general error.
     */
    final void register(User user, AccessToken token){
        Call<CreateFacebook> callCreateFacebook = RestClient.get().createFacebook(user);
        callCreateFacebook.enqueue(new Callback<CreateFacebook>() {
            @Override
            public void onResponse(Call<CreateFacebook> call, Response<CreateFacebook> response) {
                activity.dismissProgress();
                if (response.isSuccessful()) {
                    loginFB(token);
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        if (json.has("errors")) {
                            JSONObject errors = json.getJSONObject("errors");
                            if(errors.has("Email")) {
                                String title = getString(R.string.error_account_exist_title),
                                        message = getString(R.string.error_account_exist_message),
                                        buttonName = getString(R.string.ingresar);
                                new ErrorDialog(activity, title, message, buttonName, new ErrorDialog.OnActionListener(){
                                    @Override
                                    public void onDialogDismiss() {
                                    }
                                    @Override
                                    public void onButtonClicked() {
                                        activity.goToSignInEmail();
                                    }
                                }, false).show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The general error string is formatted with the HTTP status message.
                    activity.showErrorOccurred(activity.getString(R.string.general_error,
                            response.message()), null);
                }
            }

            @Override
            public void onFailure(Call<CreateFacebook> call, Throwable t) {
                activity.dismissProgress();
                String message = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, message, ViewUtil.TYPE_ERROR, null);
            }
        });
    }
}
