/*
 * Extracts typed objects or lists from JSON response text by walking down at most two nested keys
 * with org.json and handing the remaining text to fastjson for binding. Several overloads
 * hard-code the path: body, body.key or body.data. Every method except getListBeanNoKey returns
 * null when an org.json parse or key lookup throws JSONException, so callers must null-check.
 * fastjson's own parse errors are not caught here and reach the caller.
 */
package com.zalneno.ecard.toolkit;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FastJsonUtil {

    /**
     * @param key        外层键，为空时取整个对象
     * @param subKey     内层键，为空时取整个对象
     */
    public static <T> T getBean(String json, @Nullable String key, @Nullable String subKey, Class<T> classOfT) {
        // Example: {"header":{"user":{...}}} with key "header" and subKey "user" binds the inner
        // user object. An empty key or subKey stays at the current level, so both empty binds the
        // whole document.
        try {
            String header;
            String string;
            if (!StringUtil.isStrEmpty(key)) {
                header = new JSONObject(json).getString(key);
            } else {
                // Re-serialising the parsed object still forces a parse, so input that is not a
                // JSON object yields null here.
                header = new JSONObject(json).toString();
            }
            if (!StringUtil.isStrEmpty(subKey)) {
                // The value at key must itself be a JSON object; a string or array there makes new
                // JSONObject throw, and the method returns null.
                string = new JSONObject(header).getString(subKey);
            } else {
                string = new JSONObject(header).toString();
            }

            // A value StringUtil treats as empty returns null without reaching fastjson.
            if (StringUtil.isStrEmpty(string)) {
                return null;
            }
            return JSON.parseObject(string, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * Single-level variant: subKey is looked up directly in the top-level object, with no wrapper
     * key.
     */
    public static <T> T getBeanJ(String json, @Nullable String subKey, Class<T> classOfT) {
        try {
            String string;
            if (!StringUtil.isStrEmpty(subKey)) {
                string = new JSONObject(json).getString(subKey);
            } else {
                string = new JSONObject(json).toString();
            }
            if (StringUtil.isStrEmpty(string)) {
                return null;
            }
            return JSON.parseObject(string, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }
    /**
     * Always descends into the top-level "body" first; a missing body yields null.
     */
    public static <T> T getBean(String json, @Nullable String subKey, Class<T> classOfT) {
        try {
            String body = new JSONObject(json).getString("body");
            String string;
            if (!StringUtil.isStrEmpty(subKey)) {
                string = new JSONObject(body).getString(subKey);
            } else {
                string = new JSONObject(body).toString();
            }
            if (StringUtil.isStrEmpty(string)) {
                return null;
            }

            return JSON.parseObject(string, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fixed path body.data with no empty check before binding.
     */
    public static <T> T getBean(String json, Class<T> classOfT) {
        try {
            String body = new JSONObject(json).getString("body");
            String data = new JSONObject(body).getString("data");
            return JSON.parseObject(data, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * @param key        外层键，为空时取整个对象
     * @param subKey     内层键，为空时取整个对象
     */
    public static <T> List<T> getListBean(String json, @Nullable String key, @Nullable String subKey, Class<T> classOfT) {
        // List counterpart of the two-key getBean. The text reached at the end goes to
        // JSON.parseArray, so it must be a JSON array; there is no empty check.
        try {
            String header;
            String string;
            if (!StringUtil.isStrEmpty(key)) {
                header = new JSONObject(json).getString(key);
            } else {
                header = new JSONObject(json).toString();
            }

            if (!StringUtil.isStrEmpty(subKey)) {
                string = new JSONObject(header).getString(subKey);
            } else {
                string = new JSONObject(header).toString();
            }

            return JSON.parseArray(string, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Looks key up inside body, e.g. {"body":{"list":[...]}} with key "list" binds that array.
     */
    public static <T> List<T> getListBean(String json, @Nullable String key, Class<T> classOfT) {
        try {
            String body = new JSONObject(json).getString("body");
            String string;
            if (!StringUtil.isStrEmpty(key)) {
                string = new JSONObject(body).getString(key);
            } else {
                string = new JSONObject(body).toString();
            }

            return JSON.parseArray(string, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Fixed path body.data, which must hold an array.
     */
    public static <T> List<T> getListBean(String json, Class<T> classOfT) {
        try {
            String body = new JSONObject(json).getString("body");
            String data = new JSONObject(body).getString("data");
            return JSON.parseArray(data, classOfT);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The input must be the array itself; nothing is unwrapped and no exception is caught.
     */
    public static <T> List<T> getListBeanNoKey(String json, Class<T> classOfT) {
        return JSON.parseArray(json, classOfT);
    }

    /**
     * Returns the raw text of body.key; a missing body or key gives null.
     */
    public static String getString(String json, @Nullable String key) {
        try {
            String body = new JSONObject(json).getString("body");
            return new JSONObject(body).getString(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
