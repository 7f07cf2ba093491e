package com.jalnezo.widget.check.in.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One year of a check-in's marks: twelve comma-separated month strings, each indexed by day of
 * month (index 0 unused), holding {@link #CHECK_IN} on a checked day.
 */
@Entity(tableName = "check_in_log")
public class CheckInLog {
    public static final char CHECK_IN = '1';
    public static final String initLog = initLog();

    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull
    public String uid = "";
    public int year;
    /**
     * New rows start with every day of every month unchecked.
     */
    public String log = initLog;

    private static String initLog() {
        // 32 '0' characters per month: index 0 is unused and indexes 1-31 are the days.
        String month = new String(new char[32]).replace('\0', '0');
        StringBuilder builder = new StringBuilder(month);
        // The loop starts at 1 because the first month is already in the builder, giving 12 months
        // and 11 commas.
        for (int i = 1; i < 12; i++) {
            builder.append(',').append(month);
        }
        return builder.toString();
    }
}
