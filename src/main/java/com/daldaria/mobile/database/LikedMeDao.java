package com.daldaria.mobile.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.daldaria.mobile.models.LikedMe;

import java.util.List;

/**
 * Local copy of the users who liked the logged-in user (table "liked_me"), keyed by their id. It
 * also keeps each row's last chat message, which only this device knows. Runs off the main
 * thread, except the LiveData query.
 */
@Dao
public abstract class LikedMeDao {

    @Query("SELECT * FROM liked_me")
    public abstract LiveData<List<LikedMe>> getAll();

    @Query("SELECT * FROM liked_me")
    public abstract List<LikedMe> getAllNow();

    /** The like of that user, or null. */
    @Query("SELECT * FROM liked_me WHERE idUsers = :userId LIMIT 1")
    public abstract LikedMe findByUserId(int userId);

    @Query("DELETE FROM liked_me WHERE idUsers = :userId")
    public abstract void deleteByUserId(int userId);

    /** Inserts the row, or replaces the one of the same user. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(LikedMe likedMe);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<LikedMe> likedMes);

    @Query("DELETE FROM liked_me")
    public abstract void deleteAll();

    /** Makes the table hold exactly these rows. */
    @Transaction
    public void replaceAll(List<LikedMe> likedMes) {
        deleteAll();
        insertAll(likedMes);
    }
}
