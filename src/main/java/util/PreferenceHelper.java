/*
 * Wraps one private SharedPreferences file behind a lazily created singleton. Strings, booleans
 * and ints are written with apply, which is asynchronous to disk, except the database key, which
 * is committed synchronously. A missing string reads as "" and a missing int reads as 0 unless a
 * default is given.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app's settings, one SharedPreferences file for the whole process.
 */
public class PreferenceHelper {
    private static final String PREF_NAME = "dss_preferences";
    private static final String KEY_DB_KEY = "DB_KEY";
    private static PreferenceHelper instance;

    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // The application context is used so that an Activity passed in is not held by the static
        // instance.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads on first use don't build two instances; calls after the
     * first ignore the context they pass.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public static PreferenceHelper get(Context context) {
        return getInstance(context);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a read right after it already
        // sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "", so a stored empty string can't be told from no value here;
        // contains can tell them apart.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * The account last logged in, the one whose database is opened.
     */
    public String getLoginName() {
        return getString("USER_NAME_HELP");
    }

    /**
     * A random key made on first use and kept, so the databases keyed with it stay readable.
     */
    public synchronized String getDbKey() {
        // Synchronized, so two first calls can't make two different keys; an empty or missing
        // entry gets a new 32-character hex key, a random UUID without its four dashes.
        String key = getString(KEY_DB_KEY);
        if (key.isEmpty()) {
            key = UUID.randomUUID().toString().replace("-", "");
            // commit writes before returning, so the key is stored before any database is keyed
            // with it.
            preferences.edit().putString(KEY_DB_KEY, key).commit();
        }
        return key;
    }
}
