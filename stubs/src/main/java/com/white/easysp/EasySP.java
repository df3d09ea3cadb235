// Stand-in for EasySP (not served here): only the members this app calls.
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in one SharedPreferences file. */
public class EasySP {
    private static final String FILE_NAME = "easy_sp";
    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public EasySP putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /** The stored value under key whatever its type, or defValue. */
    public Object get(String key, Object defValue) {
        Object value = sp.getAll().get(key);
        return value != null ? value : defValue;
    }

    public EasySP clear() {
        sp.edit().clear().apply();
        return this;
    }
}
