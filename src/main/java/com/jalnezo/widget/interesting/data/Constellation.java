package com.jalnezo.widget.interesting.data;

/** One day's horoscope of one sign, as the backend sends it (Gson). Scores are percent strings. */
public class Constellation {
    /**
     * These names match the backend's JSON keys, which Gson reads by field name. A renamed field
     * stays null.
     */
    private String name, datetime, all, love, work, money, health, qfriend, color, summary;
    /** The day as yyyyMMdd. */
    private int date;
    /**
     * Left 0 when the JSON lacks it, as is date.
     */
    private int number;

    public String getName() {
        return name;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDate() {
        return date;
    }

    public String getAll() {
        return all;
    }

    public String getLove() {
        return love;
    }

    public String getWork() {
        return work;
    }

    public String getMoney() {
        return money;
    }

    public String getHealth() {
        return health;
    }

    public String getQfriend() {
        return qfriend;
    }

    public String getColor() {
        return color;
    }

    public int getNumber() {
        return number;
    }

    public String getSummary() {
        return summary;
    }
}
