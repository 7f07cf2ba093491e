package com.jalnezo.widget.target.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.target.db.entities.TargetHistory;
import com.jalnezo.widget.target.db.entities.TargetItem;

/**
 * The target widgets' goals and their progress history, of the app's context. The widget reads
 * and deletes from the main thread (preview, removal), so main-thread queries are allowed.
 */
@Database(entities = {TargetItem.class, TargetHistory.class}, version = 1, exportSchema = false)
public abstract class TargetWidgetDatabase extends RoomDatabase {
    private static TargetWidgetDatabase instance;
    private static Context context;

    public abstract TargetDao targetDao();

    public abstract TargetHistoryDao historyDao();

    // Synchronized, so threads that call it first at the same time share one instance instead of
    // building two.
    public static synchronized TargetWidgetDatabase getInstance() {
        Context app = UsageStatsUtils.getAppContext();
        // Rebuilt whenever getAppContext returns a context other than the one the current instance
        // was built on.
        if (instance == null || context != app) {
            instance = Room.databaseBuilder(app, TargetWidgetDatabase.class, "target_widget.db")
                    .allowMainThreadQueries().build();
            context = app;
        }
        return instance;
    }
}
