/*
 * Reads assets/config.json fully into memory and binds it to ConfigInfo; every call reads the file
 * again.
 */
package com.pelronor.hybird.md.engine.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.pelronor.hybird.md.engine.entity.ConfigInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Reads the engine config from assets/config.json. */
public class MDConfigLoad {
    /** null when the file is missing or unreadable */
    public static ConfigInfo loadConfigInfo(Context context) {
        try (InputStream in = context.getAssets().open("config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the stream in 4 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return JSON.parseObject(out.toString("UTF-8"), ConfigInfo.class);
        } catch (Exception e) {
            // Any failure, including a missing file or bad JSON, is logged and becomes null, so
            // callers must check the result.
            MDModlueUtil.log("config.json: " + e);
            return null;
        }
    }
}
