/*
 * Exposes the matched-room list and the liked-me list as LiveData that re-query their repositories
 * when a trigger fires. Each refresh method sets its trigger to true and then builds a new
 * switchMap over it. The field therefore points at the newest mapped LiveData, and a new observer
 * of it gets the trigger's current value and starts the repository call.
 */
package com.daldaria.mobile.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.repository.LikedMeRepository;
import com.daldaria.mobile.repository.MatchRepository;
import com.daldaria.mobile.repository.Resource;

import java.util.List;

public class ChatViewModel extends ViewModel {
    // MutableLiveData
    private MutableLiveData reloadTrigger = new MutableLiveData<>();
    private MutableLiveData reloadTrigger2 = new MutableLiveData<>();

    // All the Matching rooms
    private LiveData<Resource<List<Match>>> matches;

    // All the liked me list
    private LiveData<Resource<List<LikedMe>>> likedMes;

    // MatchRepository instance
    private MatchRepository matchRepository;

    // LikedMeRepository instance
    private LikedMeRepository likedMeRepository;

    public ChatViewModel() {
        this.matchRepository = new MatchRepository();
        this.likedMeRepository = new LikedMeRepository();

        // Only rooms are set up here; likedMes stays null until getLikedMes or refreshLikedMes
        // runs.
        refreshRooms();
    }

    /**
     * Gets all the matched rooms
     */
    public LiveData<Resource<List<Match>>> getRooms() {
        // Each call rebuilds matches, so callers get a new LiveData object every time and should
        // observe the returned one.
        refreshRooms();

        return this.matches;
    }

    /**
     * Gets all the liked me list
     */
    public LiveData<Resource<List<LikedMe>>> getLikedMes() {
        refreshLikedMes();

        return this.likedMes;
    }

    /**
     * Refresh all the matched rooms
     */
    public void refreshRooms() {
        this.reloadTrigger.setValue(true);

        this.matches = Transformations.switchMap(this.reloadTrigger, o -> {
            return this.matchRepository.getRooms();
        });
    }

    /**
     * Refresh all the liked me list
     */
    public void refreshLikedMes() {
        this.reloadTrigger2.setValue(true);

        this.likedMes = Transformations.switchMap(this.reloadTrigger2, o -> {
            return this.likedMeRepository.getLikedMes();
        });
    }
}
