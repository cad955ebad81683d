/*
 * Drives the home flows under Robolectric against SERVER. Each test opens or launches screens and
 * calls methods on their web pages through page. It then checks the next started screen, the asset
 * page loaded, the requests the server recorded and the stored preferences. Request checks first
 * read how many requests an endpoint already has, then ask received for one more, so they look at
 * the request the action itself caused. MainActivity.viewPager is static, so tab positions are
 * read across activity instances and must be reset by hand inside loops.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.entity.ExtraVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.bus.BusRuleActivity;
import com.zalneno.ecard.ui.app.city_service.TcServeIndexActivity;
import com.zalneno.ecard.ui.app.common.FindPassword2Activity;
import com.zalneno.ecard.ui.app.common.GuideActivity;
import com.zalneno.ecard.ui.app.common.MessageListActivity;
import com.zalneno.ecard.ui.app.common.StartActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.credit.RedListActivity;
import com.zalneno.ecard.ui.app.credit.YangLingCreditIndexActivity;
import com.zalneno.ecard.ui.app.index.EnterYLVideoListActivity;
import com.zalneno.ecard.ui.app.index.IndexIconActivity;
import com.zalneno.ecard.ui.app.index.NewsListActivity;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.riding.BikeEndingActivity;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.jpush.PushMessageReceiver;
import com.zalneno.ecard.xml.CommonXML;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.fragment.app.Fragment;
import cn.jpush.android.api.JPushInterface;
import localserver.LocalServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs: start, the four tabs, version check, pushes, messages, guide, search and the web viewer. */
public class HomeJobsTest extends AppCase {

    /**
     * Endpoint paths whose request counts are compared before and after an action: the update
     * check, reading and writing the login-registration record, and saving the device.
     */
    private static final String VERSION = "admin/versionmanage/getNewVersion";
    private static final String RECORD = "ecard/login/getLoginRegistrationRecord";
    private static final String SAVE_RECORD = "ecard/login/setLoginRegistrationRecord";
    private static final String DEVICE = "ecard/userdevicectr/save";

    /**
     * Robolectric's application for the running test; preferences, the package manager and the
     * started-activity queue are all reached through it.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher from the manifest, run until it has finished. */
    private static Activity launch() {
        // Resolves the launcher intent from the manifest and asserts it names StartActivity, so a
        // change of launcher fails here rather than in a later step.
        Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StartActivity.class.getName(), i.getComponent().getClassName());
        // setup() runs the screen through create, start and resume; the start screen hands off
        // asynchronously, so the helper polls isFinishing until it has moved on.
        final Activity start = Robolectric.buildActivity(StartActivity.class, i).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return start.isFinishing();
            }
        });
        return start;
    }

    /** The page web view of the home tab fragment of class cls. */
    private static DWebView tab(MainActivity m, Class<?> cls) {
        // Returns the first attached fragment that is an instance of cls; its view must already
        // exist, which holds once the MainActivity is set up.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (DWebView) f.getView().findViewById(R.id.dwebView);
            }
        }
        // No match fails the test with the class's simple name instead of returning null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void assertLoads(DWebView web, String page) throws Exception {
        // Compares the last loaded URL with the asset address, then opens the same asset through
        // AssetManager, so a page that is named but absent from assets throws.
        assertEquals("file:///android_asset/html/" + page + ".html", shadowOf(web).getLastLoadedUrl());
        app().getAssets().open("html/" + page + ".html").close();
    }

    private static String param(Map<String, List<String>> p, String key) {
        // Only the first value is read; a key the request lacked makes get return null and the
        // call throw a NullPointerException.
        return p.get(key).get(0);
    }

    /** The class of the screen started last (permission requests skipped). */
    private static String startedClass() {
        // Every started intent is queued; those without a component are consumed and skipped. The
        // first one naming a class is returned, or null once the queue is empty, and it is gone
        // from the queue afterwards.
        Intent i = shadowOf(app()).getNextStartedActivity();
        while (i != null && i.getComponent() == null) {
            i = shadowOf(app()).getNextStartedActivity();
        }
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void launcherStoresAddressAndOpensHomeWithFourTabs() {
        // Marks the first open as already done, so the launch below goes to the home rather than
        // the guide that guideOnlyOnFirstOpenRecordsIt expects.
        CommonXML.setIsFirstOpenStatus(app(), "1");
        // Count taken before launching so the check below reads only the lookup this launch makes.
        int lookups = SERVER.received("smartyl/api/sysConfig/getValueByCode").size();
        Activity start = launch();
        // The launch asks the config endpoint for code ACCESS_URL and stores the reply, the
        // server's base address, under httpurl in the user preferences.
        assertEquals("ACCESS_URL", param(received("smartyl/api/sysConfig/getValueByCode", lookups + 1), "code"));
        assertEquals(SERVER.baseUrl(), app().getSharedPreferences("user", 0).getString("httpurl", null));
        MainActivity m = follow(start, MainActivity.class);
        assertEquals(4, ((BottomNavigationView) m.findViewById(R.id.navigation)).getMenu().size());
        // The bottom menu and the static pager's adapter must both have four pages.
        assertEquals(4, MainActivity.viewPager.getAdapter().getCount());
        // first run: the privacy dialog; agreeing stores the agreement
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("1", BaseApplication.getAgreement(m));
        // The life item is page index 2; idle lets the tab switch run before reading the pager.
        m.findViewById(R.id.navigation_life).performClick();
        idle();
        assertEquals(2, MainActivity.viewPager.getCurrentItem());
        // Back on a page other than the first switches to page 0 instead of leaving the screen.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        // the home page with its "index" bridge
        DWebView home = tab(m, Index1Fragment.class);
        assertEquals("file:///android_asset/html/a-app-index_1.html", shadowOf(home).getLastLoadedUrl());
        // The index bridge's goTongCheng, called with no argument, starts TcServeIndexActivity.
        page(home, "index.goTongCheng", null);
        assertEquals(TcServeIndexActivity.class.getName(), startedClass());
    }

    @Test
    public void homeTabHandsOutsideLinksToTheBrowser() {
        DWebView home = tab(open(MainActivity.class), Index1Fragment.class);
        // Hands an outside link to the web view client directly: the page keeps its asset URL and
        // the link goes out as an ACTION_VIEW intent.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "https://outside.example/");
        assertEquals("file:///android_asset/html/a-app-index_1.html", shadowOf(home).getLastLoadedUrl());
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://outside.example/", view.getAction() + " " + view.getDataString());
    }

    @Test
    public void secondCreationStillHasFourPages() {
        // Creating each screen twice must not add pages to its static pager's adapter; the same
        // holds for ShMainActivity and viewPager_sh.
        open(MainActivity.class);
        open(MainActivity.class);
        assertEquals(4, MainActivity.viewPager.getAdapter().getCount());
        open(ShMainActivity.class);
        open(ShMainActivity.class);
        assertEquals(4, ShMainActivity.viewPager_sh.getAdapter().getCount());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        // With the agreement already stored no privacy dialog opens, so getLatestDialog below can
        // only be an update dialog.
        BaseApplication.setAgreement(app());
        int n = SERVER.received(VERSION).size();
        open(MainActivity.class);
        Map<String, List<String>> p = received(VERSION, n + 1);
        assertEquals("android", param(p, "type"));
        // The installed version code 1 is sent; the default server's newest is also 1, so no
        // dialog should follow.
        assertEquals("1", param(p, "versionCode"));
        replied();
        assertNull("same version: no dialog", ShadowDialog.getLatestDialog());
        // a server whose newest version is 2 (forced)
        System.setProperty("ecard.server.data", "src/test/resources/newer-version");
        LocalServer newer = LocalServer.start(0);
        System.clearProperty("ecard.server.data");
        try {
            // Points the app's base address at the second server, so the next MainActivity's
            // version check is answered by it.
            UserXML.setHttpurl(app(), newer.baseUrl());
            open(MainActivity.class);
            // The update dialog opens only after the asynchronous reply, so the test polls for it.
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() != null;
                }
            });
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("版本2的说明", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
            // A forced update has no cancel view at all, not just a hidden one.
            assertNull("forced: no cancel", d.findViewById(R.id.tv_cancel));
            d.findViewById(R.id.tv_sure).performClick();
            Intent view = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://server.example/download/ecard-2.apk", view.getDataString());
            // Confirming starts the download intent but leaves the dialog showing, so a forced
            // update cannot be dismissed.
            assertTrue(d.isShowing());
        } finally {
            // Stopped in finally so a failed assertion does not leave the second server running.
            newer.stop();
        }
    }

    @Test
    public void pushOpensHomeWithExtraAndSingleDeviceLogin() throws Exception {
        BaseApplication.setAgreement(app());
        login("device-user");
        // Baseline counts for the three endpoints, read before the push, so each check below
        // targets the request this flow adds.
        int rec = SERVER.received(RECORD).size(), save = SERVER.received(SAVE_RECORD).size();
        int dev = SERVER.received(DEVICE).size();
        // a tapped "ride ended" notification opens the home with the ExtraVO
        new PushMessageReceiver().onReceive(app(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\",\"content\":\"ride-7\"}"));
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals("ride-7", ((ExtraVO) started.getSerializableExtra("extra")).getContent());
        // Opening the home with that intent starts BikeEndingActivity for the ride.
        MainActivity m = open(MainActivity.class, started);
        assertEquals(BikeEndingActivity.class.getName(), startedClass());
        DWebView base = (DWebView) m.findViewById(R.id.base_dweb_view);
        // Calling _dsb.dsinit makes the base web view evaluate JavaScript that must carry the pair
        // ride-ending-id and ride-7; the quotes are escaped twice because the pair sits in a
        // string inside the script.
        page(base, "_dsb.dsinit", null);
        assertTrue(shadowOf(base).getLastEvaluatedJavascript().contains("[\\\"ride-ending-id\\\",\\\"ride-7\\\"]"));
        // single-device login: no record yet, so this device's id is stored (one base address)
        assertEquals("device-user", param(received(RECORD, rec + 1), "userAccId"));
        assertEquals("device-user", param(received(DEVICE, dev + 1), "userAccId"));
        assertEquals(JPushInterface.getRegistrationID(app()), param(received(SAVE_RECORD, save + 1), "registrationId"));
        // the account logs in on another device; the next start here forces the logout
        new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl() + SAVE_RECORD).post(new FormBody.Builder()
                .add("userAccId", "device-user").add("registrationId", "other-device").build()).build()).execute().close();
        open(MainActivity.class);
        // The logout follows the record check's reply, so the test polls until the login flag
        // clears, then expects the titled dialog.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UserXML.getIsLogin(app());
            }
        });
        assertEquals("下线通知", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void messageListFromHomeBellAndMine() {
        MainActivity m = open(MainActivity.class);
        // Both tabs pass the list title as the argument of goMessageList, and the list shows it in
        // its title bar.
        page(tab(m, Index1Fragment.class), "goMessageList", "消息");
        MessageListActivity list = follow(m, MessageListActivity.class);
        assertEquals("消息", title(list));
        assertEquals("file:///android_asset/html/message-list.html", shadowOf(web(list)).getLastLoadedUrl());
        // goDetails takes an address and opens WebViewDetailActivity with a UrlVO carrying a fixed
        // title and that address, checked together as title|url.
        page(web(list), "goDetails", SERVER.baseUrl() + "msg/1");
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewDetailActivity.class.getName(), detail.getComponent().getClassName());
        UrlVO vo = (UrlVO) detail.getSerializableExtra("UrlVO");
        assertEquals("详情|" + SERVER.baseUrl() + "msg/1", vo.getTitle() + "|" + vo.getUrl());
        // from "mine" the list gets the title too
        page(tab(m, Index4Fragment.class), "goMessageList", "我的消息");
        assertEquals("我的消息", title(follow(m, MessageListActivity.class)));
    }

    @Test
    public void messageListHandsOutsideLinksToTheBrowser() {
        MessageListActivity list = open(MessageListActivity.class);
        // The message list's own web view client follows the same outside-link rule as the home
        // tab.
        shadowOf(web(list)).getWebViewClient().shouldOverrideUrlLoading(web(list), "https://outside.example/");
        assertEquals("file:///android_asset/html/message-list.html", shadowOf(web(list)).getLastLoadedUrl());
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://outside.example/", view.getAction() + " " + view.getDataString());
    }

    @Test
    public void messageBanner014OpensWorkingCityCircle() {
        MessageListActivity list = open(MessageListActivity.class);
        // The banner code JUMP_PAGE_014 opens TcServeIndexActivity with a UrlVO titled 000; its
        // page then gets a CodeResult call on dsinit.
        page(web(list), "banner", "JUMP_PAGE_014");
        TcServeIndexActivity tc = follow(list, TcServeIndexActivity.class);
        assertEquals("000", ((UrlVO) tc.getIntent().getSerializableExtra("UrlVO")).getTitle());
        assertEquals("杨凌圈", title(tc));
        page(web(tc), "_dsb.dsinit", null);
        assertTrue(shadowOf(web(tc)).getLastEvaluatedJavascript().contains("\"method\":\"CodeResult\""));
    }

    @Test
    public void allServicesAndSearchNkdjReturnToShopTab() throws Exception {
        MainActivity m = open(MainActivity.class);
        DWebView home = tab(m, Index1Fragment.class);
        // Each row pairs a home bridge method with the asset page of the screen it opens; both
        // screens are started for a result.
        String[][] entries = {{"openAll", "all-icons"}, {"searchIndex", "d30-index-search"}};
        for (String[] e : entries) {
            page(home, e[0], null);
            Intent i = shadowOf(m).getNextStartedActivityForResult().intent;
            // The class named by the intent is loaded by name and narrowed to BaseActivity, so a
            // screen outside that hierarchy fails here.
            ActivityController<? extends BaseActivity> c = BehindSignCheck.start(
                    Class.forName(i.getComponent().getClassName()).asSubclass(BaseActivity.class), i);
            idle();
            assertLoads(web(c.get()), e[1]);
            // index.nkdj finishes the screen with RESULT_OK.
            page(web(c.get()), "index.nkdj", null);
            assertTrue(c.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
            // The child is torn down before its result reaches the home, in the order a real
            // finish would take.
            c.pause().stop().destroy();
            // Delivering RESULT_OK for the same intent makes the home switch to page 2.
            shadowOf(m).receiveResult(i, Activity.RESULT_OK, null);
            idle();
            assertEquals(2, MainActivity.viewPager.getCurrentItem());
            // Back to page 0 so the next row starts from the home page of the shared static pager.
            MainActivity.viewPager.setCurrentItem(0);
        }
    }

    @Test
    public void guideOnlyOnFirstOpenRecordsIt() {
        // With no first-open status stored, the launcher goes to the guide, and the guide starts
        // the home.
        Activity start = launch();
        GuideActivity g = follow(start, GuideActivity.class);
        assertEquals(MainActivity.class.getName(), startedClass());
        // Skipping finishes the guide and stores the first-open status 1 and version code 1.
        g.findViewById(R.id.tv_guide_skip).performClick();
        assertTrue(g.isFinishing());
        assertEquals("1", CommonXML.getIsFirstOpenStatus(g));
        assertEquals(1, CommonXML.getVersionCode(g));
        // A second launch starts only the home; the null check proves the guide was not started as
        // well.
        launch();
        assertEquals(MainActivity.class.getName(), startedClass());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void webViewerLoadsTheUrlGivenByIndexHandlers() {
        BaseApplication.setAgreement(app());
        MainActivity m = open(MainActivity.class);
        DWebView home = tab(m, Index1Fragment.class);
        String url = SERVER.baseUrl() + "admin/userulectr/getUseRuleH5?type=1";
        // index.social takes an address and opens WebViewDetailActivity with a fixed title; its
        // WebView is the first child of layout_content, and a notice dialog opens with it.
        page(home, "index.social", url);
        WebViewDetailActivity d = follow(m, WebViewDetailActivity.class);
        assertEquals("社保缴纳", title(d));
        assertEquals(url, shadowOf((WebView) ((ViewGroup) d.findViewById(R.id.layout_content)).getChildAt(0))
                .getLastLoadedUrl());
        assertEquals("仅支持城乡居民基本医疗保险费缴纳！",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // goBannerDetails takes title and address in one string split at the bar, so the title
        // shown is the part before it.
        page(home, "index.goBannerDetails", "热门活动|" + url);
        assertEquals("热门活动", title(follow(m, WebViewDetailActivity.class)));
    }

    @Test
    public void leftoverScreensLoadTheirPages() throws Exception {
        // Each row pairs a screen with the asset page it must load when opened; asSubclass fails
        // at once if a listed class is not a BaseActivity.
        Object[][] screens = {{NewsListActivity.class, "news-list"}, {EnterYLVideoListActivity.class,
                "enter-yl-video-list"}, {IndexIconActivity.class, "d31-index-icon"}, {FindPassword2Activity.class,
                "find-password2"}, {BusRuleActivity.class, "rule-declaration"}};
        for (Object[] s : screens) {
            assertLoads(web(open(((Class<?>) s[0]).asSubclass(BaseActivity.class))), (String) s[1]);
        }
        // the old credit index and its red list
        YangLingCreditIndexActivity credit = open(YangLingCreditIndexActivity.class);
        assertLoads(web(credit), "d31-yangling-caredit");
        // redList passes the title that the red list screen shows.
        page(web(credit), "redList", "红名单");
        RedListActivity red = follow(credit, RedListActivity.class);
        assertLoads(web(red), "d31-red-list");
        assertEquals("红名单", title(red));
    }
}
