/*
 * Reads and writes string values in named private SharedPreferences files, one file per xmlName.
 * Writes use apply, so the in-memory values change at once while the disk write happens
 * asynchronously.
 */
package com.zalneno.ecard.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description: xml全局记录变量的读入
 */
public class SharedPreferencesUtil {

    public static String getValue(Context context, String xmlName, String key, String def) {
        // A null context returns the default instead of failing. getValue, setValue and isContains
        // guard this way; cleanXml and removeKey do not.
        if (context == null) {
            return def;
        }
        SharedPreferences prefs = context.getSharedPreferences(xmlName,
                Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static void setValue(Context context, String xmlName, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(xmlName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later getValue returns the caller's default.
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.apply();

    }

    /**
     * Clears every key in the one named file only.
     */
    public static void cleanXml(Context context, String xmlName) {
        SharedPreferences prefs = context.getSharedPreferences(xmlName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static void cleanAllXml(Context context) {
    }

    public static void removeKey(Context context, String xmlName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(xmlName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Reports presence only, so a key stored with an empty string still counts as present.
     */
    public static boolean isContains(Context context, String xmlName, String key) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(xmlName,
                Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

}
