/*
 * Room access to goal rows: reading them per widget or by id, saving them, and deleting them in
 * bulk.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.List;

@Dao
public interface TargetDao {

    @Query("SELECT * FROM target_item WHERE widget_id = :widgetId ORDER BY id")
    List<TargetItem> getByWidgetId(int widgetId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM target_item WHERE id = :id")
    TargetItem getById(long id);

    /** Inserts a new goal (id 0) or replaces the stored one; returns its id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(TargetItem item);

    /**
     * Removes only goal rows; the widget's history rows stay until
     * TargetHistoryDao.deleteByWidgetId runs.
     */
    @Query("DELETE FROM target_item WHERE widget_id = :widgetId")
    void deleteByWidgetId(int widgetId);
}
