/*
 * Dialog for choosing a location while editing the profile. Typed text is searched through
 * RestClient, and a match is shown as "city, country" text. Accepting sends the match's latitude
 * and longitude in a second request, hands the result to EditProfileActivity.locationChanged and
 * closes. FindLocationHandler receives the button and keyboard actions: search() only looks a
 * place up, while accept() looks up and then saves, or saves at once when the stored result still
 * belongs to the current text. locationData and locationInput carry a result from one call to the
 * next, and each request shows the activity's progress indicator before it starts and dismisses it
 * in every callback.
 */
package com.daldaria.mobile.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.EditProfileActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.FragmentFindLocationBinding;
import com.daldaria.mobile.models.GeoLocation;
import com.daldaria.mobile.models.LocationData;
import com.daldaria.mobile.models.LocationPutBody;
import com.daldaria.mobile.models.LocationSearch;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindLocationFragment extends DialogFragment {

    private EditProfileActivity activity;

    private FragmentFindLocationBinding binding;

    /**
     * Last usable search result. It is set only on a successful, non-numeric match and is never
     * cleared. accept() saves it without searching again only while the text equals locationInput.
     */
    private LocationData locationData;

    /** Trimmed text whose search produced locationData. */
    private String locationInput;

    public FindLocationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cast to EditProfileActivity, so this dialog must be shown from that activity; every
        // request, message and progress call goes through it.
        activity = (EditProfileActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The editor listener below reaches the FindLocationHandler set on the next line through
        // binding.getHandler(), so both entry points share one handler.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_location, container, false);
        binding.setHandler(new FindLocationHandler());

        binding.textSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware keys deliver a non-null event. Enter or media-next runs accept on key
                // down, and returning true consumes the key.
                if (event != null) {
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) binding.getHandler().accept();
                        return true;
                    }
                }

                // Reached for soft-keyboard actions, where the event is null, and for hardware
                // keys other than Enter and media-next. Each listed action id runs accept and
                // consumes the action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_FLAG_NAVIGATE_NEXT ||
                        actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.getHandler().accept();
                    return true;
                }

                // Any other action falls through to the default editor handling.
                return false;
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the dialog window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Looks up input and, on a usable match, stores and shows it. With updateLocation true it
     * chains straight into the save request, as accept() needs; search() passes false so the user
     * can check the result first.
     */
    private void searchRequest(String input, boolean updateLocation) {
        activity.showProgress();

        RestClient.get()
                .location(input)
                .enqueue(new Callback<LocationSearch>() {
                    @Override
                    public void onResponse(Call<LocationSearch> call, Response<LocationSearch> response) {
                        activity.dismissProgress();

                        if (response.isSuccessful()) {
                            // getData() holds the match, and its status field decides whether a
                            // result exists.
                            LocationData resultData = response.body().getData();

                            String localidad= resultData.getStatus();
                            // Status is compared after upper-casing, so "ok" and "Ok" also count
                            // as a match; a null status or any other value is treated as no
                            // results.
                            if (localidad != null && localidad.toUpperCase().equals("OK")){
                                String citySplit = resultData.getCity().getLong();
                                String countrySplit = resultData.getCountry().getLong();

                                // A city long name made only of digits is rejected as no result.
                                // TextUtils.isDigitsOnly also returns true for an empty string, so
                                // an empty city name is rejected too.
                                if (TextUtils.isDigitsOnly(citySplit)) {
                                    showZeroResults();
                                } else {
                                    // Both fields are set together so accept() can later tell that
                                    // the text on screen is the one this result belongs to.
                                    locationData = resultData;
                                    locationInput = input;
                                    binding.textResult.setText(activity.getString(R.string.city_country_2, citySplit, countrySplit));

                                    // updateLocationRequest reads locationData, so it must run
                                    // after the assignment above.
                                    if (updateLocation) updateLocationRequest();
                                }
                            }
                            else {
                                showZeroResults();
                            }
                        } else {
                            // The error body is parsed as ApiError; Gson returns null for an empty
                            // body, which the next line replaces with an empty ApiError.
                            ApiError apiError = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                            if (apiError == null) apiError = new ApiError();
                            // When the body carried no message, the HTTP status text fills in, and
                            // the HTTP code is set before ErrorUtil turns the error into the text
                            // shown.
                            if (apiError.message() == null) { apiError.setMessage(response.message()); }
                            apiError.setCode(response.code());

                            String errorMsg = ErrorUtil.convertErrorApiMessage(apiError);

                            activity.showErrorOccurred( errorMsg, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationSearch> call, Throwable t) {
                        // On a network or conversion failure, only a generic connection error is
                        // shown and any stored result stays as it was.
                        activity.dismissProgress();

                        String apiErrorMsg = activity.getString(R.string.connection_error_general);
                        activity.showErrorOccurred(apiErrorMsg, null);
                    }
                });
    }

    /**
     * Saves the stored match's coordinates. Precondition: locationData is non-null. accept()
     * checks it first, and searchRequest calls this only right after setting it.
     */
    private void updateLocationRequest() {
        activity.showProgress();

        GeoLocation geolocation = locationData.getGeolocation();
        LocationPutBody locationPutBody = new LocationPutBody();
        locationPutBody.setLatitude(geolocation.getLat());
        locationPutBody.setLongitude(geolocation.getLng());

        RestClient.get()
                .location(locationPutBody)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        activity.dismissProgress();

                        if(response.isSuccessful()) {
                            // The activity receives the same LocationData shown on screen, then
                            // the dialog closes; on any failure the dialog stays open for another
                            // try.
                            activity.locationChanged(locationData);

                            dismiss();
                        } else {
                            try{
                                // A JSON error body with an "errors" key is reported as wrong
                                // coordinates and returns early. A body that is not JSON throws,
                                // is printed, and falls through to the general error below with
                                // the HTTP status message.
                                JSONObject error = new JSONObject(response.errorBody().string());
                                if(error.has("errors")){
                                    String errorMsg = getString(R.string.error_wrong_coordinates);
                                    activity.showErrorOccurred( errorMsg, null);
                                    return;
                                }
                            } catch(Exception ex){
                                ex.printStackTrace();
                            }

                            activity.showErrorOccurred( activity.getString(R.string.general_error, response.message()), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        activity.dismissProgress();

                        String apiErrorMsg = activity.getString(R.string.connection_error_general);
                        activity.showErrorOccurred(apiErrorMsg, null);
                    }
                });
    }

    /**
     * Uses the three-argument showErrorOccurred so a warning title and a no-results body are
     * shown, unlike the single-message error paths.
     */
    private void showZeroResults() {
        String title = activity.getString(R.string.warning);
        String body  = activity.getString(R.string.non_results);
        activity.showErrorOccurred(title, body, null);
    }

    /**
     * Set as the binding's handler. Each method reads the current text anew, so no state lives
     * here beyond the fragment's two result fields.
     */
    public class FindLocationHandler {

        /**
         * Trimmed input must be at least 4 characters, otherwise a snackbar is shown. A stored
         * result is saved as is only if the text is the one it was found with; otherwise the text
         * is searched first.
         */
        public void accept() {
            // Both the accept and the search buttons bounce on every accept, before the input is
            // checked.
            binding.btnAccept.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
            binding.btnSearch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            String input = binding.textSearch.getText().toString().trim();
            // The isEmpty check is covered by the length test. For example, "  abc  " trims to 3
            // characters and gets the snackbar, while " abcd" trims to 4 and goes on.
            if (!TextUtils.isEmpty(input) && input.length() >= 4) {
                activity.hideSoftKeyboard(binding.textSearch);

                // With a stored result for "abcd" and the text still "abcd", no search is made;
                // after editing to "abcde" the text is searched again and then saved.
                if (locationData != null && input.equals(locationInput)) updateLocationRequest();
                else searchRequest(input, true);
            } else {
                ViewUtil.showSnackBar(activity, getContext().getString(R.string.error_debe_ingresar_4_o_omas_letras), ViewUtil.TYPE_ERROR, null);
            }
        }

        public void cancel() {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);

            binding.btnCancel.startAnimation(animation);
            // The listener is attached after the animation starts, which still catches its end
            // because the animation only advances on later frames. Dismissing there lets the
            // bounce finish before the dialog goes.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }
            });
        }

        public void search() {
            binding.btnSearch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            String input = binding.textSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(input) && input.length() >= 4) {
                activity.hideSoftKeyboard(binding.textSearch);

                // A successful search here only stores and shows the result, so a later accept
                // with unchanged text saves it without another lookup.
                searchRequest(input, false);
            } else {
                ViewUtil.showSnackBar(activity, getContext().getString(R.string.error_debe_ingresar_4_o_omas_letras), ViewUtil.TYPE_ERROR, null);
            }
        }
    }
}
