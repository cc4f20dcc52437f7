/*
 * Loads user data, interest data and an image list through three parallel Retrofit calls and
 * publishes each into its own LiveData. loadData resets two counters and starts the calls. Each
 * successful response bumps countLoading, and the listener's onLoadEnd fires once that count
 * reaches three, so it fires only if all three succeed. Any failure stores null in that call's
 * LiveData and reports through showError, which passes only the first error of a load to the
 * listener. The getters create the LiveData fields, so they must run before responses arrive,
 * because the callbacks write straight into those fields.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.GetInterestData;
import com.daldaria.mobile.models.GetUserData;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.util.ApiError;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ErrorUtil;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileViewModel extends ViewModel {
    /**
     * Number of calls loadData starts; onLoadEnd waits for this many successes.
     */
    private static final int COUNT_INITIAL_LOADING = 3;

    private MutableLiveData<User> user;
    private MutableLiveData<Interest> interest;
    private MutableLiveData<List<Image>> images;
    private OnLoadEndListener listener;
    /**
     * Successes counted since the last loadData; compared against COUNT_INITIAL_LOADING in
     * hideLoading.
     */
    private int countLoading;
    /**
     * Stays 0 or 1: showError raises it on the first error and ignores the rest.
     */
    private int countError;

    public MutableLiveData<User> getUser() {
        if (this.user == null) {
            this.user = new MutableLiveData<>();
        }
        return user;
    }

    public MutableLiveData<Interest> getInterest() {
        if (this.interest == null) {
            this.interest = new MutableLiveData<>();
        }
        return interest;
    }

    public MutableLiveData<List<Image>> getImages() {
        if (this.images == null) {
            this.images = new MutableLiveData<>();
        }
        return this.images;
    }

    /**
     * Counters must be reset before the calls start, otherwise successes from an earlier load
     * would count toward this one and onLoadEnd could fire early, or a new error could be
     * swallowed.
     */
    public void loadData() {
        this.countLoading = 0;
        this.countError = 0;

        loadUser();
        loadInterest();
        loadImages();
    }

    private void loadUser() {
        RestClient.get().getUserData().enqueue(new Callback<GetUserData>() {
            @Override
            public void onResponse(Call<GetUserData> call, Response<GetUserData> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body throws here and lands in the catch below, which reports the
                        // exception message instead of counting a success.
                        User result = response.body().getData();
                        user.setValue(result);
                        hideLoading();
                    }
                    else {
                        user.setValue(null);

                        //Gets API error
                        ApiError error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        // Gson returns null for an empty error body, so a blank ApiError is used
                        // and filled in from the HTTP response.
                        if (error == null) error = new ApiError();

                        //Sets Api message
                        if (error.message() == null) {
                            // Falls back to the HTTP reason phrase when the body had no message;
                            // the status code is always set below.
                            error.setMessage(response.message());
                        }

                        //Sets Api code
                        error.setCode(response.code());

                        //Gets the error message
                        String errorMessage = ErrorUtil.convertErrorApiMessage(error);

                        //Sets error
                        showError(errorMessage);
                    }
                }
                catch (Exception e) {
                    //Sets error
                    showError(e.getMessage());
                }
            }

            // Network or conversion failure with no response at all, so the message comes from the
            // throwable, using the update action type.
            @Override
            public void onFailure(Call<GetUserData> call, Throwable t) {
                user.setValue(null);

                //Gets the error message
                String errorMessage = ErrorUtil.convertErrorExceptionMessage(t, AppConstant.KEY_ACTION_TYPE_UPDATE);

                //Sets error
                showError(errorMessage);
            }
        });
    }

    private void loadInterest() {
        RestClient.get().getInterestData().enqueue(new Callback<GetInterestData>() {
            @Override
            public void onResponse(Call<GetInterestData> call, Response<GetInterestData> response) {
                try {
                    if (response.isSuccessful()) {
                        List<Interest> result = response.body().getInterest();
                        // Only the first interest is kept; an empty or missing list stores null
                        // but still counts as a success.
                        if (result != null && result.size() > 0) {
                            interest.setValue(result.get(0));
                        }
                        else {
                            interest.setValue(null);
                        }
                        hideLoading();
                    }
                    else {
                        interest.setValue(null);

                        //Gets API error
                        ApiError error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (error == null) error = new ApiError();

                        //Sets Api message
                        if (error.message() == null) {
                            error.setMessage(response.message());
                        }

                        //Sets Api code
                        error.setCode(response.code());

                        //Gets the error message
                        String errorMessage = ErrorUtil.convertErrorApiMessage(error);

                        //Sets error
                        showError(errorMessage);
                    }
                }
                catch (Exception e) {
                    //Sets error
                    showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetInterestData> call, Throwable t) {
                interest.setValue(null);

                //Gets the error message
                String errorMessage = ErrorUtil.convertErrorExceptionMessage(t, AppConstant.KEY_ACTION_TYPE_UPDATE);

                //Sets error
                showError(errorMessage);
            }
        });
    }

    private void loadImages() {
        RestClient.get().getOwnImages().enqueue(new Callback<List<Image>>() {
            @Override
            public void onResponse(Call<List<Image>> call, Response<List<Image>> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body list is stored as returned, including null.
                        List<Image> result = response.body();
                        images.setValue(result);
                        hideLoading();
                    }
                    else {
                        images.setValue(null);

                        //Gets API error
                        ApiError error = new Gson().fromJson(response.errorBody().charStream(), ApiError.class);
                        if (error == null) error = new ApiError();

                        //Sets Api message
                        if (error.message() == null) {
                            error.setMessage(response.message());
                        }

                        //Sets Api code
                        error.setCode(response.code());

                        //Gets the error message
                        String errorMessage = ErrorUtil.convertErrorApiMessage(error);

                        //Sets error
                        showError(errorMessage);
                    }
                }
                catch (Exception e) {
                    //Sets error
                    showError(e.getMessage());
                }
           }

            @Override
            public void onFailure(Call<List<Image>> call, Throwable t) {
                images.setValue(null);

                //Gets the error message
                String errorMessage = ErrorUtil.convertErrorExceptionMessage(t, AppConstant.KEY_ACTION_TYPE_UPDATE);

                //Sets error
                showError(errorMessage);
            }
        });
    }

    /**
     * Counts one finished call. With three calls, for example user and interest succeed and images
     * fails, the count stops at 2 and onLoadEnd never fires for that load.
     */
    private void hideLoading() {
        this.countLoading++;
        if (this.countLoading >= COUNT_INITIAL_LOADING) {
            if (listener != null) {
                listener.onLoadEnd();
            }
        }
    }

    /**
     * Forwards only the first error per loadData, so a load where two calls fail shows one
     * message; the counter still rises when no listener is set.
     */
    private void showError(String errorMessage) {
        if (this.countError == 0) {
            this.countError++;
            if (listener != null) {
                listener.onLoadError(errorMessage);
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null drops both events.
     */
    public void setOnLoadEndListener(OnLoadEndListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the whole three-call load: onLoadEnd after all succeed, onLoadError with the
     * first failure's message.
     */
    public interface OnLoadEndListener {
        void onLoadEnd();
        void onLoadError(String error);
    }
}
