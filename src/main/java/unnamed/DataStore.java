/*
 * Keeps the process-wide key-value store on one named SharedPreferences file; init(name) must run
 * before getInstance(), which returns null until then. Booleans, ints, longs, floats and strings
 * use their typed editor calls and are read back raw by get(key, default). Any other object is
 * written as Gson JSON, under the caller's key or, through put(Object), under its runtime class
 * name, which get(Class) parses back. Every write ends with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's one key-value store, in SharedPreferences. Plain values are kept under their key;
 * objects are kept as JSON under their class name, one per class. LocalStorage is this store too.
 */
public class DataStore {

    /**
     * Null until init runs; a second init replaces it with a store on the newly named file.
     */
    private static DataStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private DataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static void init(String name) {
        instance = new DataStore(ResourceUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static DataStore getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        // Reads the whole preferences map and casts the stored value unchecked, so T must match
        // what put wrote: after put("n", 3), Long n = get("n", 0L) fails with ClassCastException
        // at the assignment.
        Object value = prefs.getAll().get(key);
        return value != null ? (T) value : defValue;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // A non-primitive becomes JSON text here, so get(key, default) later returns that
            // String, not the object.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    // the stored object of this class, or null
    public <T> T get(Class<T> type) {
        String json = prefs.getString(type.getName(), null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void put(Object object) {
        // The key is the runtime class name, so a saved subclass instance is not found by
        // get(BaseClass.class).
        prefs.edit().putString(object.getClass().getName(), gson.toJson(object)).apply();
    }

    public <T> T getObject(Class<T> type) {
        return get(type);
    }

    public void saveObject(Object object) {
        put(object);
    }

    public void removeObject(Class<?> type) {
        remove(type.getName());
    }
}
