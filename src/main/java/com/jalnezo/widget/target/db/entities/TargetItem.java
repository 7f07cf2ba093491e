package com.jalnezo.widget.target.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A goal of a target widget: reach targetNum units, currentNum done so far. */
@Entity(tableName = "target_item")
public class TargetItem {
    /**
     * 0 before the first save. TargetDao.save then assigns the id, or replaces the row once it is
     * set.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "widget_id")
    public int widgetId;
    public String title;
    public String encourage;
    public String unit;
    public long targetNum;
    public long currentNum;
}
