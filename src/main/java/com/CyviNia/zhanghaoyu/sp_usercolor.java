/*
 * Wraps one private SharedPreferences file. putValue stores an Integer with putInt and anything
 * else as its String.valueOf text. getValue picks getInt or getString by the type of the default,
 * so the default must be of the type the key was stored with.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the personalization choices (colour codes, icon, track width) in one SharedPreferences
 * file. Strings and ints are kept as their own types, so callers cast back to what they stored.
 */
public class sp_usercolor {
    private static final String FILE_NAME = "sp_usercolor";

    public void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the new value is visible to getValue at
        // once.
        editor.apply();
    }

    public Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // Any default that is not an Integer must be a String or null, or this cast throws
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
