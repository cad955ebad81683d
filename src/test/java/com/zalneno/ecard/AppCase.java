package com.zalneno.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.xml.UserXML;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the local replacement server runs in-process and the setting ecard.server points the
 * app at it; screens start behind the signing check; pages are played through DWebView's dispatch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected static final LocalServer SERVER = LocalServer.start(0);

    static {
        System.setProperty("ecard.server", SERVER.baseUrl());
    }

    protected static <T extends BaseActivity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected static <T extends BaseActivity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = BehindSignCheck.start(cls, intent);
        idle();
        return c.get();
    }

    /** Opens the screen that activity started last, behind the signing check. */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseActivity> T follow(Activity activity, Class<T> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    /** The web view that shows a BaseHtmlActivity's page. */
    protected static DWebView web(Activity a) {
        return (DWebView) a.findViewById(R.id.dwebView);
    }

    /** The page's call ns.method(arg) through the bridge; arg is a String, a number, null or a JSON value. */
    protected static String page(DWebView web, String method, Object arg) {
        return web.call(method, "{\"data\":" + JSON.toJSONString(arg) + "}");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (requests to the local server answer on their own threads). */
    protected static void await(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 500; i++) {
                idle();
                if (done.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the server has received n requests to path and returns the last one's params. */
    protected static Map<String, List<String>> received(final String path, final int n) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SERVER.received(path).size() >= n;
            }
        });
        List<Map<String, List<String>>> all = SERVER.received(path);
        return all.get(all.size() - 1);
    }

    /** Logs a user in as the login page does (the LoginVO it hands to loginJs). */
    protected static LoginVO login(String useraccid) {
        LoginVO vo = JSON.parseObject("{\"useraccid\":\"" + useraccid + "\",\"LOGIN\":\"tk\",\"SECURELOGIN\":\"stk\","
                + "\"usermobilephone\":\"13800000000\",\"userLevel\":\"0\",\"eWalletAccNo\":\"6200\"}", LoginVO.class);
        UserXML.setUserVO(RuntimeEnvironment.getApplication(), vo);
        return vo;
    }
}
