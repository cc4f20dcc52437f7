package com.daldaria.mobile.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;

/**
 * The app's local database: matches and liked-me rows, kept so the chat lists show at once and
 * the search knows who already liked the user. One instance per process.
 */
@Database(entities = {Match.class, LikedMe.class}, version = 1, exportSchema = false)
public abstract class DaldariaRoomDatabase extends RoomDatabase {

    private static volatile DaldariaRoomDatabase instance;

    public abstract MatchDao matchDao();

    public abstract LikedMeDao likedMeDao();

    /** The database, created on first use. Its content is only a cache, so a new version starts empty. */
    public static DaldariaRoomDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (DaldariaRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            DaldariaRoomDatabase.class, "daldaria_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
