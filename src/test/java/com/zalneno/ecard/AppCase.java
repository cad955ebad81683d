/*
 * Gives every app test one local server, a way to open screens, and ways to wait for background
 * work, all in one JVM. The server starts when this class loads, and its base URL goes into the
 * ecard.server property before any test method runs. Tests open screens with open or follow and
 * drive pages with page. They then wait with await, received or replied, because the server
 * answers on its own threads while the app's callbacks run on the Robolectric main looper. The
 * server's record of received requests outlives each test, so tests compare against counts read
 * before they act.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okhttputils.OkHttpUtils;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.base.FingerTouch;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.ui.app.setting.SettingActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Security;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import keystore.AndroidKeyStoreProvider;
import localserver.LocalServer;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the local replacement server runs in-process and the setting ecard.server points the
 * app at it; screens start behind the signing check; pages are played through DWebView's dispatch. The device's key
 * store is installed afresh for each test, as the platform does on a device; fingerprint prompts are touched with
 * FingerTouch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerTouch.class)
public abstract class AppCase {

    /**
     * Static, so every subclass in this class loading shares one server and its request history.
     */
    protected static final LocalServer SERVER = LocalServer.start(0);

    static {
        // This runs in the static initializer, so the property is set before any screen of any
        // subclass opens.
        System.setProperty("ecard.server", SERVER.baseUrl());
    }

    /**
     * Security.addProvider does nothing when a provider of the same name is already installed.
     * Removing the provider first makes each test install a new instance instead of keeping the
     * earlier test's one.
     */
    @Before
    public void deviceKeyStore() {
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    protected static <T extends BaseActivity> T open(Class<T> cls) {
        return open(cls, null);
    }

    protected static <T extends BaseActivity> T open(Class<T> cls, Intent intent) {
        // A null intent is passed through unchanged. Idling afterwards runs the work the screen
        // posted while starting, so callers get a settled screen.
        ActivityController<T> c = BehindSignCheck.start(cls, intent);
        idle();
        return c.get();
    }

    /** Opens the screen that activity started last, behind the signing check. */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseActivity> T follow(Activity activity, Class<T> expected) {
        // getNextStartedActivity takes the intent out of the queue, so a second follow on the same
        // activity sees the following start, or fails on null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        // The failure message is the class that actually started, which makes a wrong destination
        // readable in the report.
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return open(expected, next);
    }

    /** The web view that shows a BaseHtmlActivity's page. */
    protected static DWebView web(Activity a) {
        return (DWebView) a.findViewById(R.id.dwebView);
    }

    /** The page's call ns.method(arg) through the bridge; arg is a String, a number, null or a JSON value. */
    protected static String page(DWebView web, String method, Object arg) {
        // For example, arg "abc" sends {"data":"abc"}, 3 sends {"data":3} and null sends
        // {"data":null}. The result is whatever the bridge handler returned.
        return web.call(method, "{\"data\":" + JSON.toJSONString(arg) + "}");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (requests to the local server answer on their own threads). */
    protected static void await(Callable<Boolean> done) {
        try {
            // There are at most 500 rounds with a 10 ms sleep each, about five seconds plus the
            // work itself. Any exception from done, including an interrupted sleep, becomes an
            // AssertionError so the test fails instead of hanging.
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
                // The check uses >= rather than ==, so requests beyond n don't stall the wait.
                return SERVER.received(path).size() >= n;
            }
        });
        List<Map<String, List<String>>> all = SERVER.received(path);
        // When more than n requests arrived, this is the latest one, not the nth.
        return all.get(all.size() - 1);
    }

    /** Waits until every request has been answered and the answers handed to their screens. */
    protected static void replied() {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
                // Running plus queued calls on OkHttpUtils' shared client reaching zero means no
                // request is in flight. The idle below then delivers the callbacks those calls
                // posted to the main looper.
                return d.runningCallsCount() + d.queuedCallsCount() == 0;
            }
        });
        idle();
    }

    /** The arguments of the app's last call of the page's method, if the last script it ran holds one. */
    protected static JSONArray js(DWebView web, String method) {
        // Only the last evaluated script is kept, so an earlier call is lost once another script
        // runs. Each line is taken as f({...}): the text between the first '(' and the last ')' is
        // parsed, and its "data" is read as an array. For example,
        // f({"method":"m","data":"[1,2]"}) gives [1,2].
        String s = shadowOf(web).getLastEvaluatedJavascript();
        for (String line : s == null ? new String[0] : s.split("\n")) {
            // The match is textual, with no space after the colon, so a script formatted
            // differently returns null.
            if (line.contains("\"method\":\"" + method + "\"")) {
                return JSON.parseArray(JSON.parseObject(line.substring(line.indexOf('(') + 1, line.lastIndexOf(')')))
                        .getString("data"));
            }
        }
        return null;
    }

    /** A device with a fingerprint enrolled and a secure lock screen. */
    protected static void enrolFinger() {
        Context app = RuntimeEnvironment.getApplication();
        // Hardware present plus one enrolled print is what the fingerprint manager reports. The
        // secure keyguard is set separately below.
        ShadowFingerprintManager fingers = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** The signed-in user turns fingerprint login or payment on in the settings (handler setFingerLogin/setFingerPay). */
    protected static SettingActivity fingerOn(String handler, String password) {
        // The finger is enrolled before the settings screen opens, so the screen sees the device
        // state on creation. The password goes to the handler as its data. The touch answers the
        // prompt with true, and replied waits for the requests that follow.
        enrolFinger();
        SettingActivity s = open(SettingActivity.class);
        page(web(s), handler, password);
        FingerTouch.touch(true);
        replied();
        return s;
    }

    /** Logs a user in as the login page does (the LoginVO it hands to loginJs). */
    protected static LoginVO login(String useraccid) {
        // The user is parsed from JSON rather than built with setters, so fields go through
        // fastjson's mapping. It is stored through UserXML for the application context, which
        // later screens read as the signed-in user.
        LoginVO vo = JSON.parseObject("{\"useraccid\":\"" + useraccid + "\",\"LOGIN\":\"tk\",\"SECURELOGIN\":\"stk\","
                + "\"usermobilephone\":\"13800000000\",\"userLevel\":\"0\",\"eWalletAccNo\":\"6200\"}", LoginVO.class);
        UserXML.setUserVO(RuntimeEnvironment.getApplication(), vo);
        return vo;
    }
}
