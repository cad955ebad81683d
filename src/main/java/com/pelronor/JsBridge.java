/*
 * Builds a guarded JavaScript call string and runs it in a web view, so native code can call page
 * functions without errors when they are absent.
 */
package com.pelronor;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

/** Native-to-page calls. */
public class JsBridge {
    /**
     * Calls the page's global function jsFunctionName with the args as JS strings (null as null);
     * nothing happens when the page does not define it.
     */
    public static void callFunction(WebView webView, String jsFunctionName, String[] args) {
        if (webView == null || jsFunctionName == null || jsFunctionName.isEmpty()) return;
        StringBuilder sb = new StringBuilder("if(typeof ").append(jsFunctionName)
                .append("==='function'){").append(jsFunctionName).append('(');
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0) sb.append(',');
            // JSON encoding quotes and escapes each argument, so args ["hi", null] on function f
            // give the script if(typeof f==='function'){f("hi",null)}.
            sb.append(args[i] == null ? "null" : JSON.toJSONString(args[i]));
        }
        // The result callback is null, so whatever the script returns is discarded.
        webView.evaluateJavascript(sb.append(")}").toString(), null);
    }
}
