/*
 * Runs the password-recovery screen: the user types a four-character code, which is mirrored into
 * four digit views, and a new password with its confirmation. The handler, bound to the layout
 * through data binding, validates the fields and sends the recovery request; on success a dialog
 * appears, and dismissing it logs in with the new password. A countdown keeps resend disabled
 * until it finishes, and each countdown started lasts five minutes longer than the one before.
 * onCreate must build the view model before onCreateView binds it, and the handler, login and
 * resend all share the host activity, binding and view model.
 */
package com.daldaria.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.LoginActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentNewPasswordBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.models.LoginEmail;
import com.daldaria.mobile.models.NewPasswordViewModel;
import com.daldaria.mobile.models.Recovery;
import com.daldaria.mobile.models.SendRecovery;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ValidatorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.google.gson.JsonElement;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordFragment extends Fragment {

  private LoginActivity activity;
  private FragmentNewPasswordBinding binding;
  private NewPasswordViewModel viewModel;
  /**
   * Email of the account being recovered; onCreate copies it into the view model.
   */
  private String user;
  /**
   * Length in milliseconds of the next countdown; it grows after every start and is never reset
   * while this instance lives.
   */
  private long wait = TimeUnit.MINUTES.toMillis(5);
  private CountDownTimer counter;

  public NewPasswordFragment() {
  }

  public NewPasswordFragment(String user) {
    this.user = user;
  }

  /**
   * Puts the user under "user_id"; onCreate reads it back from the arguments.
   */
  public static NewPasswordFragment newInstance(String user) {

    Bundle args = new Bundle();
    args.putString("user_id", user);

    NewPasswordFragment fragment = new NewPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws ClassCastException unless the host is a LoginActivity, which every callback
    // below relies on.
    activity = (LoginActivity) getActivity();

    // When arguments exist, they override any user passed to the constructor.
    if (getArguments() != null)
      user = getArguments().getString("user_id");

    viewModel = new NewPasswordViewModel();
    viewModel.setEmail(user);
  }

  private void init(){

    binding.textInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires on every edit, including deletions, so the digit views follow the input field.
        fillTextViews(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {}
    });

  }

  /**
   * Shows at most four characters, one per digit view. For example, "12" gives digit1 "1" and
   * digit2 "2", with digit3 and digit4 empty, and "123456" is cut to "1234".
   */
  private void fillTextViews(String chars){
    if(chars.length()>4)
      chars = chars.substring(0,4);

    TextView [] textViewArray = new TextView[4];
    textViewArray[0]=binding.digit1;
    textViewArray[1]=binding.digit2;
    textViewArray[2]=binding.digit3;
    textViewArray[3]=binding.digit4;

    // Clearing all four views first means characters that were deleted don't stay on screen.
    for(int i=0;i<4;i++)
      textViewArray[i].setText("");

    for(int i=0;i<chars.length();i++)
      textViewArray[i].setText(String.valueOf(chars.charAt(i)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_new_password, container, false);
    binding.setHandler(new NewPasswordFragmentHandler());
    binding.setViewModel(viewModel);
    // The listener and countdown need the binding, so they are set up only after inflation; each
    // view creation starts a new, longer countdown.
    init();
    initCounterDown();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Stops ticks that would write to the binding of a destroyed view.
    if (counter != null)
      counter.cancel();
    super.onDestroyView();
  }

  public class NewPasswordFragmentHandler {
    /**
     * The layout calls these methods through data binding.
     */
    public void back() {
      activity.goToSignInEmail();
    }

    public void showKeyboard() {
      binding.textInput.requestFocus();
      // Moves the cursor to the end so new digits are appended.
      binding.textInput.setSelection(binding.textInput.getText().length());
      InputMethodManager imm = (InputMethodManager)
          activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(binding.textInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public void resend() {
      // The button is enabled only after the countdown finishes, so taps during the wait do
      // nothing.
      if(binding.btnResend3.isEnabled()){
        Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce);
        binding.btnResend3.startAnimation(myAnim);
        resendVerificationCode();
      }
    }

    public void change(){
      ViewUtil.hideSoftKeyboard(binding.repeatPassword2);
      if (!isValidFields())
        return;
      activity.showProgress();
      // The request is built from the view model, and the code comes from the hidden input field,
      // not from the digit views.
      Recovery recovery = new Recovery(binding.getViewModel());
      recovery.setCode(binding.textInput.getText().toString());
      RestClient.get().recovery(recovery.getEmail(), recovery.getCode(), recovery.getPassword(), recovery.getConfirm())
          .enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
              // A 400 response means a wrong code; any other failure shows the server's HTTP
              // message.
              if (!response.isSuccessful() || response.code()==402) {
                if(response.code()==400){
                  activity.showErrorOccurred(activity.getString(R.string.error_codigo_incorrecto),null);
                } else{
                  new ErrorDialog(activity,getString(R.string.error),response.message(),getString(R.string.close),null,false).show();
                }
              } else{
                // Login runs once, when the dialog is dismissed; its button dismisses it too.
                new ErrorDialog(activity,getString(R.string.ready), getString(R.string.password_changed), getString(R.string.close), new ErrorDialog.OnActionListener() {
                  @Override
                  public void onButtonClicked() {
                  }

                  @Override
                  public void onDialogDismiss() {
                    login();
                  }
                }, true).show();
              }
              activity.dismissProgress();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
              activity.dismissProgress();
              new ErrorDialog(activity,getString(R.string.error),getString(R.string.error_connection),getString(R.string.close),null,false).show();
            }
          });
    }

  }
  /**
   * Logs in with the email and the new password held in the view model. The returned hash is
   * stored as both the user's password and the "user_token" preference, and then the activity
   * saves and loads the user data.
   */
  private void login() {
    activity.showProgress();
    RestClient.get().loginEmail(viewModel.getEmail(), viewModel.getPassword(), "android", ViewUtil.getDeviceToken(activity)).enqueue(new Callback<LoginEmail>() {
      @Override
      public void onResponse(Call<LoginEmail> call, Response<LoginEmail> response) {
        if (response.isSuccessful()) {
          User user = new User();
          user.setPassword(response.body().getHash());
          activity.mPrefs.save("user_token", response.body().getHash());
          activity.saveData(user, false);
          activity.getData();
        }
        else{
          activity.dismissProgress();
          // A 406 offers to go to sign-up, and a 400 shows an authentication error; any other code
          // only hides the progress.
          switch (response.code()) {
            case 406:
              new ConfirmDialog(activity, getString(R.string.error_not_registered_title), getString(R.string.error_account_not_registered_message), getString(R.string.cancel),getString(R.string.registrarme),  new ConfirmDialog.OnActionListener() {
                @Override
                public void onButtonAcceptClicked() {
                  activity.goToSignUpEmail();
                }

                @Override
                public void onButtonCancelClicked() {}

                @Override
                public void onRightButtonClicked() {}

                @Override
                public void onLeftNeutralButtonClicked() {}

                @Override
                public void onDialogDismiss() {}
              }).show();
              break;
            case 400:
              new ErrorDialog(activity, getString(R.string.error_authentication_title), getString(R.string.error_authentication), getString(R.string.close), null, false).show();
              break;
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
  /**
   * Checks the fields in order, and only the first failure is reported and focused. The password
   * must be 6 to 25 characters inclusive, so "abc12" (5) fails the length check before the
   * confirmation is looked at.
   */
  private boolean isValidFields() {
    String error = "";
    boolean isValid = false;

    if (TextUtils.isEmpty(viewModel.getPassword())) {
      error = getString(R.string.error_empty_password);
      binding.password2.requestFocus();
    } else if (viewModel.getPassword().length() < 6 || viewModel.getPassword().length() > 25) {
      error = getString(R.string.error_password_length);
      binding.password2.requestFocus();
    } else if (TextUtils.isEmpty(viewModel.getConfirm())) {
      error = getString(R.string.error_empty_repeat_password);
      binding.repeatPassword2.requestFocus();
    } else if (!viewModel.getPassword().equals(viewModel.getConfirm())) {
      error = getString(R.string.error_empty_password_mismatch);
      binding.repeatPassword2.requestFocus();
    } else {
      isValid = true;
    }

    if (!isValid) {
      ViewUtil.showSnackBar(activity, error, ViewUtil.TYPE_ERROR, null);
    }
    return isValid;
  }

  /**
   * Asks the server to send a new code to the view model's email; on success it restarts the
   * countdown, which is now five minutes longer.
   */
  private void resendVerificationCode() {
    activity.showProgress();
    User u = activity.mPrefs.getObject("user", User.class);
    RestClient.get().sendRecovery(binding.getViewModel().getEmail()).enqueue(new Callback<SendRecovery>() {
      @Override
      public void onResponse(Call<SendRecovery> call, Response<SendRecovery> response) {
        activity.dismissProgress();

        if (response.isSuccessful()) {
          initCounterDown();
          ViewUtil.showSnackBar(activity, activity.getString(R.string.success_request), ViewUtil.TYPE_SUCCESS, null);
        } else {
          try {
            // An error body with an "errors" key gets the specific message; other bodies, or ones
            // that fail to parse, get the generic error.
            JSONObject jObjError = new JSONObject(response.errorBody().string());
            if(jObjError.has("errors")){
              ViewUtil.showSnackBar(activity, activity.getString(R.string.error_telefono_incorrecto), ViewUtil.TYPE_ERROR, null);
            }
            else
              activity.showErrorOccurred(activity.getString(R.string.error_occurred_message), null);
          } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorOccurred(activity.getString(R.string.error_occurred_message), null);
          }
        }
      }

      @Override
      public void onFailure(Call<SendRecovery> call, Throwable t) {
        activity.dismissProgress();
        String message = activity.getString(R.string.connection_error_general);
        ViewUtil.showSnackBar(activity, message, ViewUtil.TYPE_ERROR, null);
      }
    });
  }

  private void initCounterDown() {
    String title = activity.getString(R.string._0_59_seg);
    // Cancelling the old timer keeps two timers from writing to the same views.
    if (counter != null)
      counter.cancel();
    // Dev builds use a short 10-second countdown
    counter = new CountDownTimer(ValidatorUtil.isDev() ? 10000 : wait, 1000) {
      public void onTick(long millisUntilFinished) {
        // Worked example: 125000 ms gives 125 seconds, above 59, so the minutes format gets 2 and
        // the padded seconds "05"; 42000 ms gives 42 and uses the seconds-only format.
        long seconds = millisUntilFinished / 1000;
        String title = activity.getString(seconds > 59 ? R.string.more_of_59_seg : R.string._0_59_seg);
        int sec = (int) (seconds % 60);
        String time;
        if (seconds > 59)
          time = String.format(title, seconds / 60, (sec >= 10 ? sec : ("0" + sec)));
        else
          time = String.format(title, (sec >= 10 ? sec : ("0" + sec)));

        binding.counter.setText(time);
        // The button is disabled again on every tick, so it stays off for the whole countdown.
        binding.setResendEnable(false);
      }

      public void onFinish() {
        binding.counter.setText("");
        binding.btnResend3.setBackgroundResource(R.drawable.button_background);
        // Re-enabling resend here is the only place the wait ends.
        binding.setResendEnable(true);
      }
    };

    counter.start();
    // Each new countdown waits five minutes longer than the previous one
    wait += TimeUnit.MINUTES.toMillis(5);
  }
}
