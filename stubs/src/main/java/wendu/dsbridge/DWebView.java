// Stands in for DSBridge-Android's DWebView: own code written from its callers and the JS of npm dsbridge 3.1.4.
package wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView speaking the DSBridge protocol. The page calls _dsbridge.call(method, '{"data":..}') and reads
 * '{"code":0,"data":ret}'. Native calls to page handlers run window._handleMessageFromNative({method, callbackId,
 * data: JSON array text}); they wait until the page sends "_dsb.dsinit", and the page answers with
 * "_dsb.returnValue" {id, data, complete}.
 */
public class DWebView extends WebView {
    private static final String TAG = "dsBridge";
    private final Map<String, Object> objects = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlers = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private boolean inited;
    private int nextId;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argStr) {
                return DWebView.this.call(method, argStr);
            }
        }, "_dsbridge");
    }

    /** Registers obj's @JavascriptInterface methods for page calls "namespace.method" (null = no prefix). */
    public void addJavascriptObject(Object obj, String namespace) {
        objects.put(namespace == null ? "" : namespace, obj);
    }

    @Override
    public void loadUrl(String url) {
        if (!url.startsWith("javascript:")) synchronized (this) {
            inited = false;
        }
        super.loadUrl(url);
    }

    /** Dispatch of a page call (what the page reaches through "_dsbridge"); returns the JSON the page reads. */
    public String call(String method, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object arg = args.isNull("data") ? null : args.get("data");
            int dot = method.lastIndexOf('.');
            String ns = dot < 0 ? "" : method.substring(0, dot), name = method.substring(dot + 1);
            Object result;
            if ("_dsb".equals(ns)) {
                result = internal(name, (JSONObject) arg);
            } else {
                Method m = find(objects.get(ns), name);
                if (m == null) {
                    Log.e(TAG, "no native method " + method);
                    return ret.toString();
                }
                result = m.invoke(objects.get(ns), arg);
            }
            ret.put("code", 0);
            if (result != null) ret.put("data", result);
        } catch (Throwable e) {
            Log.e(TAG, "call failed: " + method, e);
        }
        return ret.toString();
    }

    private static Method find(Object ob, String name) {
        if (ob == null) return null;
        for (Method m : ob.getClass().getMethods()) {
            // Only one-parameter @JavascriptInterface methods are matched in this stub, so
            // asynchronous methods that take the argument plus a CompletionHandler, which
            // DSBridge's DWebView dispatches, are never found and such page calls fail with code
            // -1.
            if (m.getName().equals(name) && m.getParameterTypes().length == 1 && m.isAnnotationPresent(JavascriptInterface.class)) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }

    private Object internal(String name, JSONObject arg) throws Exception {
        switch (name) {
            case "dsinit":
                String js;
                synchronized (this) {
                    inited = true;
                    js = join(pending);
                    pending.clear();
                }
                if (!js.isEmpty()) run(js);
                return null;
            case "returnValue":
                int id = arg.getInt("id");
                OnReturnValue<?> h;
                synchronized (this) {
                    h = arg.optBoolean("complete", true) ? handlers.remove(id) : handlers.get(id);
                }
                if (h != null) deliver(h, arg.isNull("data") ? null : arg.get("data"));
                return null;
            case "hasNativeMethod":
                String n = arg.getString("name");
                int d = n.lastIndexOf('.');
                // For type "asyn" this stub always answers false, unlike DSBridge, which reports
                // registered asynchronous native methods as present.
                return !"asyn".equals(arg.optString("type")) && find(objects.get(d < 0 ? "" : n.substring(0, d)), n.substring(d + 1)) != null;
            case "closePage":
                if (getContext() instanceof Activity) {
                    final Activity a = (Activity) getContext();
                    a.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            a.finish();
                        }
                    });
                }
                return null;
            default:
                throw new IllegalArgumentException("unknown _dsb." + name);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(final OnReturnValue<?> h, Object data) {
        final Object v = data == null || data instanceof String ? data : data.toString();
        onMain(new Runnable() {
            @Override
            public void run() {
                ((OnReturnValue<Object>) h).onValue(v);
            }
        });
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    /** Calls the page handler "method" with args; handler's onValue gets its return value (main thread). */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        String js;
        synchronized (this) {
            int id = nextId++;
            if (handler != null) handlers.put(id, handler);
            JSONObject info = new JSONObject();
            try {
                info.put("method", method).put("callbackId", id)
                        .put("data", new JSONArray(args == null ? new ArrayList<Object>() : Arrays.asList(args)).toString());
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
            js = "window._handleMessageFromNative(" + info + ");";
            if (!inited) {
                pending.add(js);
                return;
            }
        }
        run(js);
    }

    private static String join(List<String> l) {
        StringBuilder sb = new StringBuilder();
        for (String s : l) sb.append(s).append('\n');
        return sb.toString();
    }

    private void run(final String js) {
        onMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
