// Stands in for lzy okhttputils 1.x HttpParams: own code written from its callers.
package com.lzy.okhttputils.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Ordered key/value list: put appends (a key may repeat); null values are skipped. */
public class HttpParams {
    public final List<String> keys = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public void put(String key, String value) {
        add(key, value);
    }

    public void put(String key, File file) {
        add(key, file);
    }

    private void add(String key, Object value) {
        if (value == null) return;
        keys.add(key);
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) sb.append(i == 0 ? "" : "&").append(keys.get(i)).append('=').append(values.get(i));
        return sb.toString();
    }
}
