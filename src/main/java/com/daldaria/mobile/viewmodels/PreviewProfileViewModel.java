package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.Image;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Photos of the profile being previewed. Each load answers a list: the user's photos, or an empty
 * list when there are none or they cannot be fetched (the screen then shows its pattern).
 */
public class PreviewProfileViewModel extends ViewModel {

    private final MutableLiveData<List<Image>> images = new MutableLiveData<>();

    public LiveData<List<Image>> getImages() {
        return images;
    }

    public void loadImages(int userId) {
        RestClient.get().getOtherImages(userId).enqueue(new Callback<List<Image>>() {
            @Override
            public void onResponse(Call<List<Image>> call, Response<List<Image>> response) {
                images.setValue(response.isSuccessful() && response.body() != null ? response.body() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<List<Image>> call, Throwable t) {
                Timber.e(t);
                images.setValue(new ArrayList<>());
            }
        });
    }
}
