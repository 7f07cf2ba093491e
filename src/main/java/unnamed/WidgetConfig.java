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

    private TreeMap<String, String> values = new TreeMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type, T def) {
        String v = values.get(key);
        if (v == null) {
            return def;
        }
        try {
            Object r;
            if (type == String.class) r = v;
            else if (type == Boolean.class || type == boolean.class) r = Boolean.parseBoolean(v);
            else if (type == Integer.class || type == int.class) r = Integer.parseInt(v);
            else if (type == Long.class || type == long.class) r = Long.parseLong(v);
            else if (type == Float.class || type == float.class) r = Float.parseFloat(v);
            else if (type == Double.class || type == double.class) r = Double.parseDouble(v);
            else r = v;
            return (T) r;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void put(String key, String value) {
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
        if (json == null) return c;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                c.values.put(k, o.getString(k));
            }
        } catch (JSONException e) {
            AppLog.error("bad widget config: " + json);
        }
        return c;
    }
}
