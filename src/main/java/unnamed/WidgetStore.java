/*
 * Keeps a widget's values in a private SharedPreferences file named by the store's name. Each read
 * returns the given default when the key is absent. Each write and removal goes through apply(),
 * so it shows up in memory at once and reaches disk later. put behaves the same as putString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

/**
 * A widget's private store (the base fields {@code prefs}, {@code storage}, {@code widgetStore}),
 * kept in the app's shared-preferences file of that name.
 */
public class WidgetStore implements ValueMap {

    public final String name;

    public WidgetStore(String name) {
        this.name = name;
    }

    /**
     * Looked up on every call, so the store holds no reference to the preferences and needs the
     * app context only when a value is read or written.
     */
    private SharedPreferences sp() {
        return UsageStatsUtils.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Removing a key that is not there leaves the file unchanged.
     */
    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
