package com.alvolor.shsh.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {
    public SharedPreferences sp;

    public Pref(Context context) {
        sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper each call: the framework already keeps one SharedPreferences per name.
     */
    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
