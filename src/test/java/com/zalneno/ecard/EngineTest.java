/*
 * Drives the hybrid engine screen under Robolectric. The social-card test follows a page call on
 * the home tab through SplashActivity into MDMainActivity, checking that the sign JSON survives
 * each hop. It then calls the card module from the root web view and reads two things: the
 * JavaScript answer and the text printed when the engine closes. The other tests start
 * MDMainActivity directly through engine() with SIGN, grant or deny permissions on the shadow
 * application, and check the requested orientation, the root page address, dialog text, the
 * "pelronor" log tag and the last evaluated script. Each test closes the engine in a finally block
 * through close().
 */
package com.zalneno.ecard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelronor.hybird.md.engine.ui.MDMainActivity;
import com.pelronor.hybird.md.engine.ui.SplashActivity;
import com.pelronor.hybird.md.engine.webview.MDWebview;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social-security card through the hybrid engine; then the engine's config and module-call rules. */
public class EngineTest extends AppCase {

    /**
     * The sign handed from page to splash to engine and used as the openSDK argument.
     * assertRootPage expects its three members as the root query, and the card answer must contain
     * its signNo value.
     */
    static final String SIGN = "{\"sdkType\":0,\"envType\":1,\"sign\":\"signNo=S1\"}";
    /**
     * Without both of these, the engine requests them and creates no root window (see the second
     * test).
     */
    static final String[] NEEDED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * The four permissions that openSDK and openSceneSDK request with code 2; the denial message
     * names the missing ones.
     */
    static final String[] CARD = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Test
    public void socialCardOpensEngineAndCardSdk() throws Exception {
        // Both sets are granted first, so the engine opens its root window and openSDK reaches the
        // card SDK without a permission prompt.
        grant(NEEDED);
        grant(CARD);
        MainActivity m = open(MainActivity.class);
        page(GovernmentJobsTest.tab(m, Index1Fragment.class), "index.socialcard", SIGN);
        Intent splash = GovernmentJobsTest.next(m, SplashActivity.class);
        // The splash is built from the exact intent it was started with, so the intent it starts
        // next carries the extras it read.
        Activity s = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent main = GovernmentJobsTest.next(s, MDMainActivity.class);
        // Compared as parsed objects, so a change in key order or spacing after re-serialising the
        // sign does not fail the test.
        assertEquals(JSON.parseObject(SIGN), JSON.parseObject(main.getStringExtra("sign")));
        ActivityController<MDMainActivity> c = Robolectric.buildActivity(MDMainActivity.class, main).setup();
        String js;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            MDWebview w = root(c.get());
            assertRootPage(w);
            // the root page's openSDK button: the card SDK is started and its answer comes back to the page
            w.callModule("mdescc", "openSDK", SIGN, "onResult");
            // Runs work posted by the module call before the last evaluated script is read.
            idle();
            js = shadowOf(w).getLastEvaluatedJavascript();
        } finally {
            // closing the engine hands its result to the app's SXSDKCallback (IndexJsApi prints it)
            PrintStream out = System.out;
            // Standard output is redirected only around close(c), and the inner finally restores
            // it even if close throws.
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            try {
                close(c);
            } finally {
                System.setOut(out);
            }
        }
        // The answer is wrapped in a guard that calls onResult only if the page defines it as a
        // function.
        assertTrue(js, js.startsWith("if(typeof onResult==='function'){onResult("));
        assertTrue(js, js.contains("startSdk") && js.contains("essc:main?signNo=S1") && js.contains("test-ssc.mohrss.gov.cn"));
        String line = printed.toString("UTF-8");
        // The captured text may hold earlier output, so parsing starts at the last object that
        // begins with resultCode, and trim drops the trailing newline. For example,
        // "x\n{\"resultCode\":\"0\",...}\n" parses from the brace.
        JSONObject result = JSON.parseObject(line.substring(line.lastIndexOf("{\"resultCode\"")).trim());
        assertEquals("0", result.getString("resultCode"));
        assertTrue(result.getString("resultMsg"), result.getString("resultMsg").contains("essc:main?signNo=S1"));
    }

    @Test // the engine applies config.json; without the two needed permissions it asks and opens nothing
    public void engineConfigAndNeededPermissions() {
        grant(NEEDED);
        ActivityController<MDMainActivity> c = engine();
        try {
            // First pass, with both needed permissions granted: the engine applies the portrait
            // orientation and loads the root page.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, c.get().getRequestedOrientation());
            assertRootPage(root(c.get()));
        } finally {
            close(c);
        }
        // Second pass: only READ_PHONE_STATE is denied, so it is the first entry of the engine's
        // last permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        c = engine();
        try {
            assertEquals(Manifest.permission.READ_PHONE_STATE,
                    shadowOf(c.get()).getLastRequestedPermission().requestedPermissions[0]);
            // Request code 1 with a denial drives the refusal path. The dialog text is checked,
            // and no "root" window fragment exists afterwards.
            c.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("电话权限、存储权限为必备权限，请全部开通才能正常使用APP", message());
            assertNull(c.get().getMdFragmentManager().findWindowFragment("root"));
        } finally {
            close(c);
        }
    }

    @Test // modules by name; empty credentials reported; unknown module or method; card permissions denied
    public void moduleCallsByName() {
        grant(NEEDED);
        ActivityController<MDMainActivity> c = engine();
        try {
            MDWebview w = root(c.get());
            // An unknown module and a known module with an unknown method both evaluate no script;
            // each leaves only a log entry naming module.method.
            w.callModule("nosuch", "openSDK", SIGN, "onResult");
            w.callModule("mdescc", "nosuch", SIGN, "onResult");
            idle();
            assertNull(shadowOf(w).getLastEvaluatedJavascript());
            assertTrue(logged("callModule nosuch.openSDK"));
            assertTrue(logged("callModule mdescc.nosuch"));
            // the module was created by its config entry; its empty channelNo/accessKey are reported
            assertTrue(logged("channelNo或者accessKey不能为空！"));
            // openSDK without the camera, storage and location permissions: asked, then told which are missing
            w.callModule("mdescc", "openSDK", SIGN, "onResult");
            // Code 2 separates the card permission request from the engine's own request, which
            // uses code 1.
            assertEquals(2, shadowOf(c.get()).getLastRequestedPermission().requestCode);
            // -1 is PackageManager.PERMISSION_DENIED, reported for each of the four card
            // permissions.
            c.get().onRequestPermissionsResult(2, CARD, new int[]{-1, -1, -1, -1});
            assertEquals("请开启相机权限、电话权限、储存权限、定位权限", message());
            assertNull(shadowOf(w).getLastEvaluatedJavascript());
        } finally {
            close(c);
        }
    }

    @Test // openSDK with empty params answers the page once the permissions are granted
    public void openSdkWithEmptyParamsAnswersThePage() {
        grant(NEEDED);
        grant(CARD);
        ActivityController<MDMainActivity> c = engine();
        try {
            MDWebview w = root(c.get());
            // Params are an empty string. With CARD already granted there is no prompt, so the
            // answer arrives after idle().
            w.callModule("mdescc", "openSDK", "", "onResult");
            idle();
            String js = shadowOf(w).getLastEvaluatedJavascript();
            assertTrue(js, js != null && js.contains("onResult(") && js.contains("参数不能为空"));
        } finally {
            close(c);
        }
    }

    @Test // openSceneSDK with empty params answers the page when the user grants the permissions
    public void openSceneSdkWithEmptyParamsAnswersThePage() {
        grant(NEEDED);
        ActivityController<MDMainActivity> c = engine();
        try {
            MDWebview w = root(c.get());
            w.callModule("mdescc", "openSceneSDK", "", "onResult");
            // The shadow application is granted CARD before the result is delivered, so the
            // granted state and the reported results (0 is PERMISSION_GRANTED) agree.
            grant(CARD);
            c.get().onRequestPermissionsResult(2, CARD, new int[]{0, 0, 0, 0});
            idle();
            String js = shadowOf(w).getLastEvaluatedJavascript();
            assertTrue(js, js != null && js.contains("onResult(") && js.contains("参数不能为空"));
        } finally {
            close(c);
        }
    }

    // ---- the engine

    private static void grant(String[] permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The engine screen as SXSDK's splash opens it, with SIGN. */
    private static ActivityController<MDMainActivity> engine() {
        // setup() takes the activity through create, start and resume, so the engine has applied
        // its config before the controller is returned.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MDMainActivity.class).putExtra("sign", SIGN);
        return Robolectric.buildActivity(MDMainActivity.class, i).setup();
    }

    private static void close(ActivityController<MDMainActivity> c) {
        // finish() comes before the lifecycle is driven down, so the activity reports
        // isFinishing() during onPause, onStop and onDestroy.
        c.get().finish();
        c.pause().stop().destroy();
    }

    private static MDWebview root(MDMainActivity a) {
        // Throws a NullPointerException when no "root" window exists, as after the needed
        // permissions are refused.
        return a.getMdFragmentManager().findWindowFragment("root").getMainWebview();
    }

    /** The root window shows config.json's defaultSrc with the sign's members as its query (in any order). */
    private static void assertRootPage(MDWebview w) {
        String url = shadowOf(w).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/md/index.html?"));
        // Compared as sets because the query order is not fixed. Splitting only on '&' keeps
        // "sign=signNo=S1" whole.
        assertEquals(new HashSet<>(Arrays.asList("sdkType=0", "envType=1", "sign=signNo=S1")),
                new HashSet<>(Arrays.asList(url.substring(url.indexOf('?') + 1).split("&"))));
    }

    private static String message() {
        // The latest dialog is assumed to be an AlertDialog and must still be showing before its
        // message view is read.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static boolean logged(String text) {
        // Matches a substring of any message logged under the "pelronor" tag, in any order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pelronor")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
