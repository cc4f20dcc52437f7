package com.daldaria.mobile.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldaria.mobile.AppController;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.database.DaldariaRoomDatabase;
import com.daldaria.mobile.database.MatchDao;
import com.daldaria.mobile.models.GetRooms;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.models.MatchMinified;
import com.daldaria.mobile.models.Room;
import com.daldaria.mobile.models.UserMinified;
import com.daldaria.mobile.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's matches: the backend's rooms list, kept in Room so the lists show at once (and so a
 * profile can be opened as a match without asking the backend).
 */
public class MatchRepository {

    /**
     * Answers LOADING with the local matches, then SUCCESS with the backend's (which replace the
     * local ones), or ERROR with the local ones and the failure's text and status.
     */
    public LiveData<Resource<List<Match>>> getRooms() {
        MutableLiveData<Resource<List<Match>>> result = new MutableLiveData<>();
        AsyncTask.execute(() -> {
            List<Match> cached = dao().getAll();
            result.postValue(Resource.loading(cached));
            RestClient.get().getRooms().enqueue(new Callback<GetRooms>() {
                @Override
                public void onResponse(Call<GetRooms> call, Response<GetRooms> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<Match> matches = toMatches(response.body().getRooms());
                        AsyncTask.execute(() -> {
                            dao().replaceAll(matches);
                            result.postValue(Resource.success(matches));
                        });
                    } else {
                        result.postValue(Resource.error(ErrorUtil.convertErrorApiMessage(response), response.code(), cached));
                    }
                }

                @Override
                public void onFailure(Call<GetRooms> call, Throwable t) {
                    result.postValue(Resource.error(ErrorUtil.convertErrorExceptionMessage(t, 0), 0, cached));
                }
            });
        });
        return result;
    }

    /** The local match with that user, or null. Not on the main thread. */
    public Match findByUserId(int userId) {
        return dao().findByUserId(userId);
    }

    /** Each room as a match: the other user's fields, and the match's date, room and like ids. */
    static List<Match> toMatches(List<Room> rooms) {
        List<Match> matches = new ArrayList<>();
        if (rooms == null) {
            return matches;
        }
        for (Room room : rooms) {
            UserMinified user = room.getUser();
            if (user == null) {
                continue;
            }
            Match match = new Match();
            match.setIdUsers(user.getIdUsers());
            match.setFullname(user.getFullname());
            match.setGender(user.getGender());
            match.setBirthDate(user.getBirthDate());
            match.setDescription(user.getDescription());
            match.setProfilePic(user.getProfilePic());
            match.setGeoCity(user.getGeoCity());
            match.setGeoCountry(user.getGeoCountry());
            MatchMinified minified = room.getMatch();
            if (minified != null) {
                match.setCreatedAt(minified.getCreatedAt());
                match.setRoomId(minified.getRoomId());
                match.setIdLikes(minified.getIdLikes());
            }
            matches.add(match);
        }
        return matches;
    }

    private static MatchDao dao() {
        return DaldariaRoomDatabase.getDatabase(AppController.getAppContext()).matchDao();
    }
}
