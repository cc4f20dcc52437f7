/*
 * Sends a mobile balance transfer by dialing a USSD code built from a phone number, a 4-character
 * USSD password and an amount chosen in a spinner. The phone can be prefilled from a "tel" intent
 * URI or picked from contacts. Text watchers cap both inputs in the binding, and validate checks
 * them before sendTransfer places the call. TransferHandler asks for the CALL_PHONE or
 * READ_CONTACTS permission before acting.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivityTransferBinding;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.util.ContactsUtils;

import java.util.regex.Pattern;

public class TransferActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the contact picker result.
     */
    private static final int PICK_CONTACT = 1;

    private ActivityTransferBinding binding;

    /**
     * Loaded from R.array.transfers_money. Index 0 is the placeholder that validate rejects, and
     * each other entry starts with the numeric amount.
     */
    private String[] transfersMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the themes are already assigned while the base class's
        // onCreate runs.
        dark = R.style.AppThemeDark4Chat;
        light = R.style.AppTheme4Chat;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        binding.setHandler(new TransferHandler());

        Uri uri = getIntent().getData();
        if(uri != null && uri.toString().startsWith("tel")) {
            String phone = uri.toString();
            // Keeps the text after the first ':'. Only numbers starting with "+53" are cleaned:
            // every "+53" is removed and then every non-digit. For example, "tel:+53 5123-4567"
            // becomes "51234567".
            phone = phone.substring(phone.indexOf(":") + 1);
            if (phone.startsWith("+53")) {
                phone = phone.replaceAll(Pattern.quote("+53"), "");
                phone = phone.replaceAll("\\D+", "");
            }
            binding.setPhone(phone);
        }

        init();

    }

    private void init() {
        transfersMoney = getResources().getStringArray(R.array.transfers_money);
        binding.spinnerCantidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is skipped so the placeholder never sets an amount. For an entry
                    // such as "25 x", the first space-separated token gives 25. If parsing fails,
                    // the error is only logged and the previous amount stays.
                    if (position > 0 && position < transfersMoney.length) {
                        String[] split = transfersMoney[position].split(" ");
                        binding.setAmount(Integer.parseInt(split[0]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bound phone keeps at most the first 8 characters, the length validate
                // requires.
                if (s.length() > 8) {
                    binding.setPhone(s.toString().substring(0, 8));
                } else {
                    binding.setPhone(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editUssdPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The bound password is capped at 4 characters. Typing past that also moves focus
                // to the amount spinner.
                if (s.length() > 4){
                    binding.setUssdPass(s.toString().substring(0,4));
                    binding.spinnerCantidad.requestFocus();
                }
                else{
                    binding.setUssdPass(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean validate() {
        String phone = binding.getPhone();
        String pass = binding.getUssdPass();

        // Requires exactly 8 characters starting with "5". Checks run in order, so only the first
        // failing field gets an error dialog, and its focus is restored whether the dialog is
        // clicked or dismissed.
        if (phone == null || (phone != null && (phone.length() != 8 || !phone.substring(0, 1).equals("5")))) {
            showErrorOccurred(getString(R.string.err_invalid_number), new ErrorDialog.OnActionListener() {
                @Override
                public void onButtonClicked() {
                    binding.editNumber.requestFocus();
                }

                @Override
                public void onDialogDismiss() {
                    binding.editNumber.requestFocus();
                }
            });
            return false;
        } else if (pass == null || (pass != null && (pass.length() < 4 || pass.length() > 4))) {
            showErrorOccurred(getString(R.string.err_invalid_ussd_pass), new ErrorDialog.OnActionListener() {
                @Override
                public void onButtonClicked() {
                    binding.editUssdPass.requestFocus();
                }

                @Override
                public void onDialogDismiss() {
                    binding.editUssdPass.requestFocus();
                }
            });
            return false;
        } else if (binding.spinnerCantidad.getSelectedItemPosition() == 0){
            showErrorOccurred(getString(R.string.err_select_topup_amount), new ErrorDialog.OnActionListener() {
                @Override
                public void onButtonClicked() {
                    binding.spinnerCantidad.requestFocus();
                }

                @Override
                public void onDialogDismiss() {
                    binding.spinnerCantidad.requestFocus();
                }
            });
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        binding.getHandler().back();
    }

    public class TransferHandler extends BaseHandler {

        public void send(){
            // If permission is missing, this only requests it with code 43. sendTransfer runs from
            // here only when permission was already granted.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 43);
            } else {
                sendTransfer();
            }
        }

        public void pickContact() {
            // Same pattern, using request code 42 for contact access.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 42);
            } else {
                TransferActivity.this.pickContact();
            }
        }

    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Other request codes and cancelled picks leave the phone unchanged.
        if (resultCode == Activity.RESULT_OK && reqCode == PICK_CONTACT) {
            String num = ContactsUtils.getNumber(data.getData(), this);
            // Every "+53" and non-digit is removed and the last 8 digits are kept. For example,
            // "0053 5123 4567" gives "005351234567", which is trimmed to "51234567".
            num = num.replaceAll(Pattern.quote("+53"), "");
            num = num.replaceAll("\\D+", "");
            if (num.length() > 8) {
                num = num.substring(num.length() - 8);
                binding.setPhone(num);
            } else {
                binding.setPhone(num);
            }
        }
    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    private void sendTransfer() {
        if (validate()) {
            String number = binding.getPhone();
            String pass = binding.getUssdPass();
            // '#' is encoded as "%23" because a literal '#' in a URI would start a fragment and
            // cut the code short.
            String hashTag = Uri.encode("#");
            String cantidad = binding.getAmount() + "";
            // For phone 51234567, password 1234 and amount 25, this gives
            // "*234*1*51234567*1234*25%23".
            String ussdCode = "*234*1*" + number + "*" + pass + "*" + cantidad + hashTag;
            // ACTION_CALL dials directly without a confirmation screen, which is why send() checks
            // CALL_PHONE first.
            Intent intent = new Intent(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
            startActivity(intent);
        }
    }

}
