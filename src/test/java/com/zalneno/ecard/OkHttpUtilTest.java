/*
 * Calls OkHttpUtil.post and get against SERVER and against a loopback HttpServer whose paths reply
 * with no header, plain text, a 500, or nothing for two seconds. Each Handler message is recorded
 * as {what, obj, arg1}. call waits until got grows past its size before the call and returns that
 * new entry, so replies are read in order. The timeout case swaps the OkHttpUtils singleton's
 * client by reflection and restores it in finally.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rule: OkHttpUtil's reply envelope, failure texts and added fields, and OkHttpUtil.get's code/data reader. */
public class OkHttpUtilTest extends AppCase {

    /**
     * Distinct what codes, so each reply shows which branch sent it.
     */
    private static final int OK = 7, FAIL = 8;
    private final List<Object[]> got = new ArrayList<>(); // {what, obj, arg1}
    private Activity a;
    private Handler h;
    private HttpServer tiny;

    @Before
    public void setUp() throws IOException {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // Messages are delivered on the main looper; returning true means the Handler does nothing
        // further with them.
        h = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message m) {
                got.add(new Object[]{m.what, m.obj, m.arg1});
                return true;
            }
        });
        // Port 0 takes a free loopback port; the cached pool lets the slow handler sleep without
        // holding up the other paths.
        tiny = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tiny.setExecutor(Executors.newCachedThreadPool());
        reply("/nohdr", 200, "{\"body\":{\"data\":1}}");
        reply("/text", 200, "hello");
        reply("/500", 500, "{\"header\":{\"retCode\":\"000000\"}}");
        tiny.createContext("/slow", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    // Sleeps well past the 300 ms read timeout the test sets, then closes without
                    // sending any headers.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                ex.close();
            }
        });
        tiny.start();
    }

    @After
    public void tearDown() {
        tiny.stop(0);
    }

    private void reply(String path, final int status, final String text) {
        tiny.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] b = text.getBytes(StandardCharsets.UTF_8);
                // The length sent is the UTF-8 byte count, so multi-byte text is framed correctly.
                ex.sendResponseHeaders(status, b.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(b);
                }
            }
        });
    }

    private String tinyUrl(String path) {
        return "http://127.0.0.1:" + tiny.getAddress().getPort() + path;
    }

    /** Posts (get = false) or gets url and waits for the handler's message. */
    private Object[] call(boolean get, String url, HttpParams p) {
        // Index of the entry this call will add; earlier messages stay in got.
        final int n = got.size();
        if (get) {
            OkHttpUtil.get(a, url, "", p, h, OK, FAIL);
        } else {
            OkHttpUtil.post(a, url, "", p, h, OK, FAIL);
        }
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return got.size() > n;
            }
        });
        return got.get(n);
    }

    private static HttpParams params(String... kv) {
        HttpParams p = new HttpParams();
        // Reads key and value two at a time; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    @Test
    public void envelopeSuccessFailureAndAddedFields() {
        login("u1");
        String url = URL.getUrl(a, URL.getNewVersion);
        // A complete request returns OK with the raw reply string: header retCode 000000 and a
        // body holding data.
        Object[] ok = call(false, url, params("type", "android", "versionCode", "1"));
        assertEquals(OK, ok[0]);
        assertEquals("000000", JSON.parseObject((String) ok[1]).getJSONObject("header").getString("retCode"));
        assertTrue(JSON.parseObject((String) ok[1]).getJSONObject("body").containsKey("data"));
        Map<String, List<String>> sent = received("admin/versionmanage/getNewVersion", 1);
        // Besides the given parameters the request carries the added fields format, LOGIN,
        // SECURELOGIN and appId.
        assertEquals("json", sent.get("format").get(0));
        assertEquals("tk", sent.get("LOGIN").get(0));
        assertEquals("stk", sent.get("SECURELOGIN").get(0));
        assertEquals("009", sent.get("appId").get(0));

        // Leaving out type makes the server refuse; the failure carries the server's text as obj
        // and its code 100001 as arg1.
        Object[] bad = call(false, url, params("versionCode", "1"));
        assertEquals(FAIL, bad[0]);
        assertEquals("缺少参数: type", bad[1]);
        assertEquals(100001, bad[2]);
    }

    @Test
    public void badRepliesNetworkErrorsAndNoNetwork() {
        // A JSON reply without a header and a non-JSON body both give the format-error text; a 500
        // status and a refused connection both give the busy text.
        assertEquals("服务器返回格式错误", call(false, tinyUrl("/nohdr"), params())[1]);
        Object[] text = call(false, tinyUrl("/text"), params());
        assertEquals(FAIL, text[0]);
        assertEquals("服务器返回格式错误", text[1]);
        assertEquals("网络繁忙，请稍后重试", call(false, tinyUrl("/500"), params())[1]);
        assertEquals("网络繁忙，请稍后重试", call(false, "http://127.0.0.1:" + closedPort() + "/x", params())[1]);

        OkHttpUtils u = OkHttpUtils.getInstance();
        OkHttpClient client = u.getOkHttpClient();
        // Replaces the field named client inside the singleton with a copy whose read timeout is
        // 300 ms, so the two-second sleep on /slow times out.
        ReflectionHelpers.setField(u, "client", client.newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build());
        try {
            Object[] slow = call(false, tinyUrl("/slow"), params());
            assertEquals(FAIL, slow[0]);
            assertEquals("访问超时，请稍后重试", slow[1]);
        } finally {
            ReflectionHelpers.setField(u, "client", client);
        }

        // With no active network the post fails with the no-network text after one idle, and the
        // server count is unchanged, so no request was sent.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int before = SERVER.received("admin/versionmanage/getNewVersion").size();
        OkHttpUtil.post(a, URL.getUrl(a, URL.getNewVersion), "", params("type", "android"), h, OK, FAIL);
        idle();
        assertEquals(FAIL, got.get(got.size() - 1)[0]);
        assertEquals("网络链接不可用，请检查网络", got.get(got.size() - 1)[1]);
        assertEquals(before, SERVER.received("admin/versionmanage/getNewVersion").size());
    }

    @Test
    public void getReadsCodeAndData() {
        // get reads code and data from the reply; a good code sends data as obj, here the server's
        // base address.
        Object[] ok = call(true, URL.getHttp, null);
        assertEquals(OK, ok[0]);
        assertEquals(SERVER.baseUrl(), ok[1]);
        // code OTHER gets code 100002 back, and get then hands the whole reply text to the failure
        // branch.
        Object[] other = call(true, SERVER.baseUrl() + "smartyl/api/sysConfig/getValueByCode", params("code", "OTHER"));
        assertEquals(FAIL, other[0]);
        assertEquals("100002", JSON.parseObject((String) other[1]).getString("code"));
    }

    @Test
    public void getFailsOnAReplyWithoutCodeAndData() {
        // A reply with neither code nor data fails with the raw body as obj.
        Object[] text = call(true, tinyUrl("/text"), null);
        assertEquals(FAIL, text[0]);
        assertEquals("hello", text[1]);
    }

    /**
     * Binds a free loopback port and releases it on leaving the try, so the returned port has no
     * listener and a connection to it is refused.
     */
    private static int closedPort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
