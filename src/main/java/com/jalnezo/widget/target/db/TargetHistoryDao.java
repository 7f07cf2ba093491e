/*
 * Records goal progress changes and deletes a widget's whole history in one statement.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalnezo.widget.target.db.entities.TargetHistory;

@Dao
public interface TargetHistoryDao {

    @Insert
    void insert(TargetHistory history);

    /**
     * Matches on the stored widget_id, so every change of every goal of that widget is removed.
     */
    @Query("DELETE FROM target_history WHERE widget_id = :widgetId")
    void deleteByWidgetId(int widgetId);
}
