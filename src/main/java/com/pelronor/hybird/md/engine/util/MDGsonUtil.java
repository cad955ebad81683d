/*
 * Thin fastjson wrappers: a singleton for typed binding and a static parse into a map that keeps
 * insertion order.
 */
package com.pelronor.hybird.md.engine.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.LinkedHashMap;
import java.util.Map;

/** JSON binding (fastjson). */
public class MDGsonUtil {
    private static final MDGsonUtil instance = new MDGsonUtil();

    public static MDGsonUtil getInstance() {
        return instance;
    }

    /** null for empty input */
    public <T> T fromJson(String json, Class<T> cls) {
        // Parse errors are not caught here and reach the caller as exceptions.
        return JSON.parseObject(json, cls);
    }

    /** the members in their order; empty for empty or invalid input */
    public static Map jsonToMap(String json) {
        try {
            // OrderedField keeps keys in document order, so {"b":1,"a":2} iterates b then a.
            Map map = JSON.parseObject(json, Feature.OrderedField);
            // Blank input parses to null and falls through to the empty map below.
            if (map != null) return map;
        } catch (Exception e) {
            MDModlueUtil.log("jsonToMap: " + e);
        }
        return new LinkedHashMap();
    }
}
