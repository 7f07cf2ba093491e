package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * A widget's key/value config, as its design page saves it. Values are kept as strings and read
 * back as the type asked for; the other names of this concept are the interfaces it implements.
 */
public class WidgetConfig implements WidgetData, WidgetPrefs, StyleConfig, ValueMap, Cloneable {

    /**
     * Sorted keys keep toString the same for equal contents.
     */
    private TreeMap<String, String> values = new TreeMap<>();

    /**
     * An unset key gives def. A stored value is never null, because put removes the key on null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type, T def) {
        String text = values.get(key);
        if (text == null) {
            return def;
        }
        try {
            Object value;
            if (type == String.class) value = text;
            else if (type == Boolean.class || type == boolean.class) value = Boolean.parseBoolean(text);
            else if (type == Integer.class || type == int.class) value = Integer.parseInt(text);
            else if (type == Long.class || type == long.class) value = Long.parseLong(text);
            else if (type == Float.class || type == float.class) value = Float.parseFloat(text);
            else if (type == Double.class || type == double.class) value = Double.parseDouble(text);
            else value = text;
            // Types not listed above get the stored string back.
            return (T) value;
        } catch (NumberFormatException e) {
            // Unparsable numbers give def; "abc" read as Integer returns def. Boolean parsing
            // never fails.
            return def;
        }
    }

    public void put(String key, String value) {
        // Removing on null makes a later get return def.
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    @Override
    public WidgetConfig clone() {
        WidgetConfig c = new WidgetConfig();
        // Copying the map keeps the two configs independent; the strings are immutable and shared.
        c.values = new TreeMap<>(values);
        return c;
    }

    /** The content as a JSON object; equal contents give equal strings (keys are sorted). */
    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }

    public static WidgetConfig parse(String json) {
        WidgetConfig c = new WidgetConfig();
        // A null JSON string gives an empty config.
        if (json == null) return c;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                // Non-string JSON values are stored as their text, which get parses back.
                c.values.put(k, o.getString(k));
            }
        } catch (JSONException e) {
            // Bad JSON is logged, not thrown; the config keeps any keys already read.
            AppLog.error("bad widget config: " + json);
        }
        return c;
    }
}
