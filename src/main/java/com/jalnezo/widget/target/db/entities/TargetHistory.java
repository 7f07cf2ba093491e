package com.jalnezo.widget.target.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One change of a goal's progress: num units added (negative: taken back) at time (ms). */
@Entity(tableName = "target_history")
public class TargetHistory {
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * The goal this change belongs to (TargetItem.id). widgetId lets a widget's whole history be
     * deleted at once.
     */
    @ColumnInfo(name = "target_id")
    public long targetId;
    @ColumnInfo(name = "widget_id")
    public int widgetId;
    public long num;
    public long time;
}
