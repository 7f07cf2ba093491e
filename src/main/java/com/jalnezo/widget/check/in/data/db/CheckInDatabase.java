/*
 * Keeps one Room database, "check_in.db", with only the check-in log table, and hands it out
 * through getInstance, building a new one whenever the app context object differs from the one it
 * was built on.
 */
package com.jalnezo.widget.check.in.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

/**
 * The check-in database of the app's context.
 */
@Database(entities = {CheckInLog.class}, version = 1, exportSchema = false)
public abstract class CheckInDatabase extends RoomDatabase {
    private static CheckInDatabase instance;
    private static Context context;

    public abstract CheckInLogDao checkInLogDao();

    public static synchronized CheckInDatabase getInstance() {
        Context app = UsageStatsUtils.getAppContext();
        if (instance == null || context != app) {
            // This build does not allow main-thread queries, so Room rejects DAO calls made on the
            // main thread; callers must use a background thread.
            instance = Room.databaseBuilder(app, CheckInDatabase.class, "check_in.db").build();
            context = app;
        }
        return instance;
    }
}
