/*
 * Wraps SharedPreferences files, fetched through the application context on each call and written
 * with apply. Plain keys all live in the kv_default file. Namespaced keys live in a file named
 * after the namespace, and objects there are stored as Gson JSON text. The encode and decode
 * methods are aliases for the plain-key methods.
 */
package lib.base.data.kv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.talmevo.common.base.BaseApplication;

/**
 * The app's key-value store: one SharedPreferences file for the plain keys, one per namespace.
 * Unset keys read as 0, false or "".
 */
public class KvHelper {
    private static final String DEFAULT_NAME = "kv_default";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(String name) {
        // getSharedPreferences returns a cached instance per name, so looking it up on every call
        // is cheap.
        return BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores by the value's runtime type: Integer, Long and Boolean as such, anything else as a
     * String (null removes the key).
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs(DEFAULT_NAME).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Only a String or null gets past this cast; a Double, for example, throws
            // ClassCastException, and null is stored as a removal.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background; reads in this process see the new value at once.
        editor.apply();
    }

    public static int getInt(String key) {
        // Reading a key stored with another type throws ClassCastException instead of returning
        // the default.
        return prefs(DEFAULT_NAME).getInt(key, 0);
    }

    public static long getLong(String key) {
        return prefs(DEFAULT_NAME).getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return prefs(DEFAULT_NAME).getBoolean(key, false);
    }

    public static String getString(String key) {
        return prefs(DEFAULT_NAME).getString(key, "");
    }

    public static boolean contains(String key) {
        return prefs(DEFAULT_NAME).contains(key);
    }

    public static void encode(String key, String value) {
        put(key, value);
    }

    public static String decodeString(String key) {
        return getString(key);
    }

    public static long decodeLong(String key) {
        return getLong(key);
    }

    public static String getString(String namespace, String key) {
        return prefs(namespace).getString(key, "");
    }

    public static void putString(String namespace, String key, String value) {
        // Namespaced writes skip put's type dispatch and always store text.
        prefs(namespace).edit().putString(key, value).apply();
    }

    /**
     * Reads back an object stored with {@link #put(String, String, Object)}; null when absent.
     */
    public static <T> T get(String namespace, String key, Class<T> type) {
        // A null default, unlike getString's empty string, tells an absent key apart from a stored
        // value.
        String json = prefs(namespace).getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void put(String namespace, String key, Object value) {
        // Gson writes null as the text null, which get reads back as null.
        putString(namespace, key, GSON.toJson(value));
    }
}
