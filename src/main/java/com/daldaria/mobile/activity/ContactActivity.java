/*
 * Lets the user pick phone contacts and send them an invitation request, with at most CONTACT_MAX
 * numbers per request. onCreate sets the theme pair, binds the layout and its handler, builds the
 * list, then asks for READ_CONTACTS. The contacts are queried on a background task only once the
 * permission is granted, and a denial closes the screen. Each tap refreshes the selected count in
 * the binding. ContactHandler.invite posts the cleaned numbers and finishes with RESULT_OK when
 * the server accepts them.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.ContactAdapter;
import com.daldaria.mobile.adapter.item.Contact;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityContactBinding;
import com.daldaria.mobile.models.Invitations;
import com.daldaria.mobile.models.InvitationsBody;
import com.daldaria.mobile.util.ViewUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends BaseActivity implements ContactAdapter.OnItemClickListener {

    /**
     * invite refuses to send when more than this many contacts are selected, and every tap while
     * the count is above it shows the limit message.
     */
    private static final int CONTACT_MAX                    = 10;
    /**
     * Compared against Phone.TYPE in the query selection so only mobile numbers are read. It
     * matches Phone.TYPE_MOBILE, which is 2.
     */
    private static final String TYPE_MOBILE                 = "2";
    private static final String DISPLAY_NAME                = ContactsContract.Contacts.DISPLAY_NAME;
    private static final String NUMBER                      = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static final String TYPE                        = ContactsContract.CommonDataKinds.Phone.TYPE;
    private static final String NORMALIZED_NUMBER           = ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER;
    private static final String PHOTO_THUMBNAIL_URI         = ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI;

    /**
     * Columns read from each phone row. TYPE is used only in the selection, so it is not
     * projected.
     */
    private static final String[] PROJECTION = {
            DISPLAY_NAME,
            NUMBER,
            NORMALIZED_NUMBER,
            PHOTO_THUMBNAIL_URI
    };

    private ActivityContactBinding binding;
    private ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dark = R.style.AppThemeDark4Chat;
        light = R.style.AppTheme4Chat;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        binding.setHandler(new ContactHandler());
        // The bound counter starts at zero before any contact has been loaded.
        binding.setSelectedCount(0);
        setupRecyclerView();
        // The list stays empty until READ_CONTACTS is granted, because loading starts only from
        // the granted callback.
        requestPermissions();
    }

    private void setupRecyclerView() {
        binding.recyclerViewContacts.setHasFixedSize(true);
        binding.recyclerViewContacts.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerViewContacts.setAdapter(adapter);
    }

    private void requestPermissions() {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(new PermissionListener() {
                @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                    loadContacts();
                }

                @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    finish();
                }

                @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Goes straight on to the system prompt without showing a rationale of its
                    // own.
                    token.continuePermissionRequest();
                }
            })
            .check();
    }

    private void loadContacts() {
        // The provider query runs off the main thread. Its result reaches the adapter in
        // onPostExecute.
        new LoadContactsTask().execute();
    }

    /**
     * The count shown and checked comes from the adapter, not from the selectedItems argument.
     * With CONTACT_MAX at 10, the snackbar appears on every tap while 11 or more contacts are
     * selected.
     */
    @Override public void onItemClick(Contact item, int selectedItems) {
        binding.setSelectedCount(adapter.getSelectedItemCount());
        if (adapter.getSelectedItemCount() > CONTACT_MAX) {
            ViewUtil.showSnackBar(this, String.format(getString(R.string.error_pick_contact_max_length), CONTACT_MAX), ViewUtil.TYPE_INFO, null);
        }
    }

    /**
     * Returns one Contact per distinct number from the mobile phone rows, in display-name order.
     * It returns null when the provider gives no cursor.
     */
    class LoadContactsTask extends AsyncTask<Void, Void, List<Contact>> {
        @Override
        protected List<Contact> doInBackground(Void... params) {
            // Rows come sorted by display name. When two names share a number, the row whose name
            // sorts first is kept and the later one is dropped by the set check below.
            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactActivity.PROJECTION,
                    ContactActivity.TYPE + " = ?",
                    new String[] {ContactActivity.TYPE_MOBILE}, ContactActivity.DISPLAY_NAME);

            if (cursor != null) {
                List<Contact> results = new ArrayList<>();

                // Normalized numbers already seen, to skip duplicate entries
                Set<String> contactsSet = new HashSet<>();

                // Indexes are looked up once before the loop. All four names are in PROJECTION, so
                // each lookup finds its column.
                int displayNameIndex = cursor.getColumnIndex(ContactActivity.DISPLAY_NAME);
                int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int thumbnailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
                int normalizedNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);

                while (cursor.moveToNext()) {
                    // add returns true only the first time a normalized number appears, so a row
                    // is kept only if its number is new. Rows with no normalized number use the
                    // raw number instead.
                    String key = cursor.getString(normalizedNumber);
                    boolean contains = contactsSet.add(key != null ? key : cursor.getString(phoneNumberIndex));

                    if (contains) {
                        String displayName = cursor.getString(displayNameIndex);
                        String phoneNumber = cursor.getString(phoneNumberIndex);
                        String thumbnail = cursor.getString(thumbnailIndex);
                        Contact contact = new Contact(displayName, phoneNumber, thumbnail);
                        results.add(contact);
                    }
                }

                cursor.close();

                return results;
            } return null;
        }

        @Override
        protected void onPostExecute(List<Contact> contactList) {
            super.onPostExecute(contactList);
            // Runs on the main thread, so the adapter can be updated directly.
            adapter.setContacts(contactList);
        }
    }

    /**
     * Set on the binding in onCreate. Its methods run from view events in the layout.
     */
    public class ContactHandler {
        public void invite() {
            // Both buttons play the bounce animation and then act at once, without waiting for it
            // to end.
            Animation bounce = AnimationUtils.loadAnimation(ContactActivity.this, R.anim.bounce);
            binding.btnInvite.startAnimation(bounce);
            // There are three cases: none selected shows the empty message, 1 to CONTACT_MAX sends
            // the request, and more shows the limit message. For example, 11 selected sends
            // nothing.
            if (adapter.getSelectedItemCount() > 0) {
                if (adapter.getSelectedItemCount() <= CONTACT_MAX) {
                    List<Contact> contacts = adapter.getSelectedItems();
                    List<String> numbers = new ArrayList<>();
                    for (Contact contact: contacts) {
                        // Each number is run through ViewUtil.cleanNumber, in the order
                        // getSelectedItems returns them.
                        numbers.add(ViewUtil.cleanNumber(contact.getNumber()));
                    }

                    InvitationsBody body = new InvitationsBody();
                    body.setNumbers(numbers);

                    // Progress is shown before the call is queued, and both callbacks dismiss it
                    // before doing anything else.
                    showProgress();
                    RestClient.get().invitations(body).enqueue(new Callback<Invitations>() {
                        @Override
                        public void onResponse(Call<Invitations> call, Response<Invitations> response) {
                            dismissProgress();
                            if (response.isSuccessful()) {
                                // RESULT_OK tells the launching screen the invitations were
                                // accepted. Leaving by back sets no result.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                try {
                                    // The error body is expected to be JSON with an "errors"
                                    // string. If it cannot be read or parsed, a general error is shown.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    String error = jObjError.getString("errors");
                                    ViewUtil.showSnackBar(activity, error, ViewUtil.TYPE_ERROR, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ViewUtil.showSnackBar(activity, getString(R.string.just_general_error), ViewUtil.TYPE_ERROR, null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Invitations> call, Throwable t) {
                            dismissProgress();
                            // Reached when no HTTP response is obtained, such as on a network
                            // error, so only a general connection message can be shown.
                            ViewUtil.showSnackBar(activity, activity.getString(R.string.connection_error_general), ViewUtil.TYPE_ERROR, null);
                        }
                    });
                } else {
                    ViewUtil.showSnackBar(ContactActivity.this, String.format(getString(R.string.error_pick_contact_max_length), CONTACT_MAX), ViewUtil.TYPE_INFO, null);
                }
            } else {
                ViewUtil.showSnackBar(activity, getString(R.string.error_pick_contact_empty), ViewUtil.TYPE_INFO, null);
            }
        }

        public void back() {
            Animation bounce = AnimationUtils.loadAnimation(ContactActivity.this, R.anim.bounce);
            binding.btnBack.startAnimation(bounce);
            // Delegates to onBackPressed, so this path sets no RESULT_OK.
            onBackPressed();
        }
    }
}
