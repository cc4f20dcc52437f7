package com.daldaria.mobile.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.GetGifts;
import com.daldaria.mobile.models.Gift;
import com.daldaria.mobile.util.ErrorUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gifts tab's offers from the backend. The last list is kept in memory for the process, so a
 * reload shows it while the new one comes.
 */
public class GiftRepository {

    private static List<Gift> lastGifts;

    /**
     * Answers LOADING with the last list (null the first time), then SUCCESS with the backend's,
     * or ERROR with the failure's text and status.
     */
    public LiveData<Resource<List<Gift>>> getGifts() {
        MutableLiveData<Resource<List<Gift>>> result = new MutableLiveData<>();
        final List<Gift> cached = lastGifts;
        result.setValue(Resource.loading(cached));
        RestClient.get().getGifts().enqueue(new Callback<GetGifts>() {
            @Override
            public void onResponse(Call<GetGifts> call, Response<GetGifts> response) {
                if (response.isSuccessful() && response.body() != null) {
                    lastGifts = response.body().getData();
                    result.setValue(Resource.success(lastGifts));
                } else {
                    result.setValue(Resource.error(ErrorUtil.convertErrorApiMessage(response), response.code(), cached));
                }
            }

            @Override
            public void onFailure(Call<GetGifts> call, Throwable t) {
                result.setValue(Resource.error(ErrorUtil.convertErrorExceptionMessage(t, 0), 0, cached));
            }
        });
        return result;
    }
}
