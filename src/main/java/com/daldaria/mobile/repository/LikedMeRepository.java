package com.daldaria.mobile.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.database.LikedMeDao;
import com.daldaria.mobile.models.GetLikedMe;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.util.ErrorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users who liked the logged-in user and were not answered yet: the backend's list, kept in
 * Room together with the last chat message of each, which only this device knows.
 */
public class LikedMeRepository {

    /**
     * Answers LOADING with the local rows, then SUCCESS with the backend's (which replace the
     * local ones, keeping their messages), or ERROR with the local rows and the failure's text and
     * status.
     */
    public LiveData<Resource<List<LikedMe>>> getLikedMes() {
        MutableLiveData<Resource<List<LikedMe>>> result = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<LikedMe> cached = dao().getAllNow();
            result.postValue(Resource.loading(cached));
            RestClient.get().getLikedMe().enqueue(new Callback<GetLikedMe>() {
                @Override
                public void onResponse(Call<GetLikedMe> call, Response<GetLikedMe> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<LikedMe> likes = response.body().getLikes() == null
                                ? new ArrayList<>() : response.body().getLikes();
                        AsyncTask.execute(() -> {
                            keepMessages(likes, dao().getAllNow());
                            dao().replaceAll(likes);
                            result.postValue(Resource.success(likes));
                        });
                    } else {
                        result.postValue(Resource.error(ErrorUtil.convertErrorApiMessage(response), response.code(), cached));
                    }
                }

                @Override
                public void onFailure(Call<GetLikedMe> call, Throwable t) {
                    result.postValue(Resource.error(ErrorUtil.convertErrorExceptionMessage(t, 0), 0, cached));
                }
            });
        });
        return result;
    }

    /** The local like of that user, or null. Not on the main thread. */
    public LikedMe getLikedmeById(int userId) {
        return dao().findByUserId(userId);
    }

    /** Copies the stored last message of each user onto the fresh rows that have none. */
    static void keepMessages(List<LikedMe> fresh, List<LikedMe> stored) {
        Map<Integer, String> messages = new HashMap<>();
        for (LikedMe likedMe : stored) {
            messages.put(likedMe.getIdUsers(), likedMe.getMessage());
        }
        for (LikedMe likedMe : fresh) {
            if (likedMe.getMessage() == null || likedMe.getMessage().isEmpty()) {
                likedMe.setMessage(messages.get(likedMe.getIdUsers()));
            }
        }
    }

    private static LikedMeDao dao() {
        return DaldariaRoomDatabase.getDatabase(AppController.getAppContext()).likedMeDao();
    }
}
