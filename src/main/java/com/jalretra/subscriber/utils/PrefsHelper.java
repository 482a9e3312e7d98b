/*
 * Wraps one private SharedPreferences file named "subscriber". Each put opens a new editor for a
 * single key, and the getters supply fixed defaults except getInt, whose default the caller
 * passes.
 */
package com.jalretra.subscriber.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. The put...2 forms write at once, the others in the background.
 */
public class PrefsHelper {
    private final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        // Within one process, the platform returns the same cached instance for a given name, so
        // values put through one PrefsHelper are seen at once through any other.
        preferences = context.getSharedPreferences("subscriber", Context.MODE_PRIVATE);
    }

    /**
     * @return the stored text, or "" when unset
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public boolean getBoolean(String key) {
        // An unset key reads as false, so the login flag is false before any login.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
