/*
 * Wraps one private SharedPreferences file with typed getters and setters. Each getInstance call
 * builds a new wrapper, and it needs BaseApplication.onCreate to have run so that the application
 * context exists.
 */
package com.hh.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hh.baselibrary.base.BaseApplication;

/**
 * SharedPreferences of one file name.
 */
public class PreferencesUtils {
    private final SharedPreferences sp;

    private PreferencesUtils(String fileName) {
        sp = BaseApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(String fileName) {
        return new PreferencesUtils(fileName);
    }

    /**
     * A missing key reads as an empty string; getBoolean defaults to false and getLong to 0 unless
     * a default is passed.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes asynchronously, so later reads see the value at once while the disk write
        // may finish afterwards.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
