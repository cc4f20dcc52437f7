package com.daldaria.mobile.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;

import java.util.List;

/**
 * Local copy of the user's matches (table "matches"), keyed by the other user's id. Runs off the
 * main thread, except the LiveData queries.
 */
@Dao
public abstract class MatchDao {

    /** The match with that user, or null. */
    @Query("SELECT * FROM matches WHERE idUsers = :userId LIMIT 1")
    public abstract Match findByUserId(int userId);

    @Query("DELETE FROM matches WHERE idUsers = :userId")
    public abstract void deleteByUserId(int userId);

    /** The liked-me rows of that user (a link to a like opens it when it is still pending). */
    @Query("SELECT * FROM liked_me WHERE idUsers = :userId")
    public abstract LiveData<List<LikedMe>> findLikedId(int userId);

    /** The same rows, again after every change of the table. */
    @Query("SELECT * FROM matches")
    public abstract LiveData<List<Match>> getAllLive();

    @Query("DELETE FROM matches")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Match> matches);

    /** Makes the table hold exactly these matches. */
    @Transaction
    public void replaceAll(List<Match> matches) {
        deleteAll();
        insertAll(matches);
    }
}
