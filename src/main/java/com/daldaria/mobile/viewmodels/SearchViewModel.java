/*
 * Holds a list of user profiles as LiveData and can fill it from a single Retrofit search call.
 * The LiveData is created by getProfiles, so setProfiles and the call's callbacks need getProfiles
 * to have run first.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.models.Search;
import com.daldaria.mobile.models.User;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class SearchViewModel extends ViewModel {
    private MutableLiveData<List<User>> profiles;

    public MutableLiveData<List<User>> getProfiles() {
        if (this.profiles == null) {
            this.profiles = new MutableLiveData<>();
        }
        return profiles;
    }

    public void setProfiles(List<User> users) {
        this.profiles.setValue(users);
    }

    @Deprecated
    public void loadProfiles() {
        // Success stores the result list; an HTTP error or network failure stores null, so
        // observers see null instead of the previous list.
        RestClient.get().search(10).enqueue(new Callback<Search>() {
            @Override
            public void onResponse(Call<Search> call, Response<Search> response) {
                if (response.isSuccessful()) {
                    profiles.setValue(response.body().getResults());
                }
                else {
                    profiles.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<Search> call, Throwable t) {
                profiles.setValue(null);
            }
        });
    }
}
