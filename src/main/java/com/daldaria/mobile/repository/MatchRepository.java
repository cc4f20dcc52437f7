package com.daldaria.mobile.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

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
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's matches: the backend's rooms list, kept in Room so the lists show at once (and so a
 * profile can be opened as a match without asking the backend).
 */
public class MatchRepository {

    /**
     * Follows the local matches, so a match removed or added here shows at once: LOADING with the
     * local matches, then SUCCESS once the backend's replaced them, or ERROR with the local ones
     * and the failure's text and status.
     */
    public LiveData<Resource<List<Match>>> getRooms() {
        MediatorLiveData<Resource<List<Match>>> result = new MediatorLiveData<>();
        // The state of the backend's answer, kept for every later change of the local rows.
        AtomicReference<Resource<List<Match>>> state = new AtomicReference<>(Resource.loading(null));
        result.addSource(dao().getAllLive(), rows -> {
            Resource<List<Match>> s = state.get();
            result.setValue(s.status == Resource.Status.SUCCESS ? Resource.success(rows)
                    : s.status == Resource.Status.ERROR ? Resource.error(s.message, s.code, rows) : Resource.loading(rows));
        });
        RestClient.get().getRooms().enqueue(new Callback<GetRooms>() {
            @Override
            public void onResponse(Call<GetRooms> call, Response<GetRooms> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Match> matches = toMatches(response.body().getRooms());
                    state.set(Resource.success(null));
                    AsyncTask.execute(() -> dao().replaceAll(matches));
                } else {
                    fail(ErrorUtil.convertErrorApiMessage(response), response.code());
                }
            }

            @Override
            public void onFailure(Call<GetRooms> call, Throwable t) {
                fail(ErrorUtil.convertErrorExceptionMessage(t, 0), 0);
            }

            private void fail(String message, int code) {
                state.set(Resource.error(message, code, null));
                Resource<List<Match>> last = result.getValue();
                result.setValue(Resource.error(message, code, last == null ? null : last.data));
            }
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
