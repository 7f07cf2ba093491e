/*
 * Room reads and inserts of check-in log rows.
 */
package com.jalnezo.widget.check.in.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.List;

@Dao
public interface CheckInLogDao {

    /**
     * Returns every stored row of the check-in, or an empty list when it has none.
     */
    @Query("SELECT * FROM check_in_log WHERE uid = :uid")
    List<CheckInLog> getLogsByUid(String uid);

    @Insert
    void insert(CheckInLog log);
}
