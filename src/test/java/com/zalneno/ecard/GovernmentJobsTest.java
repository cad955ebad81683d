/*
 * Walks service journeys that start from MainActivity's home tab (Index1Fragment) or "mine" tab
 * (Index4Fragment). A page handler is invoked on a DWebView, the activity it starts is opened and
 * returned, and the next handler is called on that screen's own web view; go() and step() chain
 * these hops. url() and title() read what each screen loaded and shows. handed() parses the script
 * that native code last evaluated to recover the arguments of a named page handler. Upload tests
 * answer the image picker with a real PNG, wait for the test server to record one more upload,
 * then wait for the page's showImg call. EngineTest reuses tab() and next().
 */
package com.zalneno.ecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.common.H5WebPayActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.functions.ElectronicVoucherActivity;
import com.zalneno.ecard.ui.app.health.NewHealthCodeActivity;
import com.zalneno.ecard.ui.app.health.SxHealthCodeActivity;
import com.zalneno.ecard.ui.app.hospital.DoctorListSimpleActivity;
import com.zalneno.ecard.ui.app.hospital.RegistrationActivity;
import com.zalneno.ecard.ui.app.hospital.SelectionSectionSimpleActivity;
import com.zalneno.ecard.ui.app.hospital.SureRegisteredInforActivity;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.new_nong_he.NewNongHeActivity;
import com.zalneno.ecard.ui.app.new_nong_he.NoticeListActivity;
import com.zalneno.ecard.ui.app.pass.NoCommitActivity;
import com.zalneno.ecard.ui.app.power.PowerEctionActivity;
import com.zalneno.ecard.ui.app.power.PowerZoneAddDemandActivity;
import com.zalneno.ecard.ui.app.power.PowerZoneListActivity;
import com.zalneno.ecard.ui.app.ticket.EnterTicketActivity;
import com.zalneno.ecard.ui.app.ticket.MyTicketActivity;
import com.zalneno.ecard.ui.app.ticket.ScanTicketActivity;
import com.zalneno.ecard.ui.app.yl_gjj.AccountInfoActivity;
import com.zalneno.ecard.ui.app.yl_gjj.AccountInfoDetailActivity;
import com.zalneno.ecard.ui.app.yl_sb.EndowmentBasicInfoTownActivity;
import com.zalneno.ecard.ui.app.yl_sb.EndowmentSearchActivity;
import com.zalneno.ecard.ui.app.yl_sb.PersonalAccountsYearsTownActivity;
import com.zalneno.ecard.ui.app.yl_sb.SocialSecurityActivity;
import com.zalneno.ecard.ui.app.yl_xy.CreditFunctionActivity;
import com.zalneno.ecard.ui.app.yl_xy.XyBlackPublicityColumnActivity;
import com.zalneno.ecard.ui.app.zh_service.SxZhServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The government and public-service jobs, from the home or "mine" page through their screens. */
public class GovernmentJobsTest extends AppCase {

    /**
     * Address prefix of the bundled html pages that the local screens load.
     */
    static final String PAGES = "file:///android_asset/html/";

    @Test // the town pension's account link opens the town accounts page
    public void townPensionAccountsOpenTheTownPage() {
        MainActivity m = open(MainActivity.class);
        SocialSecurityActivity s = go(m, tab(m, Index1Fragment.class), "index.goSocialSecurityQuery", null,
                SocialSecurityActivity.class);
        EndowmentSearchActivity e = step(s, "goEndowmentSearch", EndowmentSearchActivity.class);
        EndowmentBasicInfoTownActivity t = step(e, "goEndowmentBasicInfoTown", EndowmentBasicInfoTownActivity.class);
        PersonalAccountsYearsTownActivity p = step(t, "goZhtz", PersonalAccountsYearsTownActivity.class);
        assertEquals(PAGES + "personal-accounts-years-town.html", url(p));
        assertEquals("历年个人账户台账", title(p));
    }

    @Test
    public void providentFundOpensAccountDetail() {
        MainActivity m = open(MainActivity.class);
        AccountInfoActivity a = go(m, tab(m, Index1Fragment.class), "index.goAccountInfo", null, AccountInfoActivity.class);
        assertEquals(PAGES + "account-info.html", url(a));
        assertEquals(PAGES + "account-info-detail.html", url(step(a, "goAccountInfoDetail", AccountInfoDetailActivity.class)));
    }

    @Test
    public void ruralMedicalNoticeOpensItsDetail() {
        MainActivity m = open(MainActivity.class);
        NewNongHeActivity n = go(m, tab(m, Index1Fragment.class), "index.goNewNongHe", null, NewNongHeActivity.class);
        NoticeListActivity l = step(n, "noticeList", NoticeListActivity.class);
        // The argument is an address on the test server; the detail screen loads it and shows a
        // fixed title.
        WebViewDetailActivity d = go(l, web(l), "goDetails", SERVER.baseUrl() + "notice/7", WebViewDetailActivity.class);
        assertEquals("通知公告详情", title(d));
        assertEquals(SERVER.baseUrl() + "notice/7", url(d));
    }

    @Test // face verification answers "not verified" to the page; a voucher address opens in the detail screen
    public void eVoucherFaceAuthAndVoucherPage() {
        MainActivity m = open(MainActivity.class);
        DWebView home = tab(m, Index1Fragment.class);
        ElectronicVoucherActivity v = go(m, home, "index.electronicVoucher", null, ElectronicVoucherActivity.class);
        // The page is initialised first, so answers sent back to it can be found by handed().
        page(web(v), "_dsb.dsinit", null);
        page(web(v), "goAliCloudFaceAuth", "tok1");
        idle();
        // The first argument handed to the face-auth success handler is JSON text whose status is
        // notVerify.
        JSONObject answer = JSON.parseObject(handed(web(v), "alicloud-face-auth-success").getString(0));
        assertEquals("notVerify", answer.getString("status"));
        // The same home tab view is reused for the second journey after the voucher screen.
        WebViewDetailActivity d = go(m, home, "index.electronicVoucherHtml", SERVER.baseUrl() + "voucher",
                WebViewDetailActivity.class);
        assertEquals("医保电子凭证", title(d));
        assertEquals(SERVER.baseUrl() + "voucher", url(d));
    }

    @Test
    public void healthCodeHotline() {
        MainActivity m = open(MainActivity.class);
        SxHealthCodeActivity s = go(m, tab(m, Index1Fragment.class), "index.goHealthCode", null, SxHealthCodeActivity.class);
        assertEquals(PAGES + "d35-health-code.html", url(s));
        NewHealthCodeActivity n = step(s, "goHealthCode", NewHealthCodeActivity.class);
        assertEquals(PAGES + "health-code-shanxi.html", url(n));
        page(web(n), "goDetailPhone", null);
        // The hotline link opens the detail screen with a UrlVO carrying a fixed title and
        // address.
        UrlVO vo = (UrlVO) next(n, WebViewDetailActivity.class).getSerializableExtra("UrlVO");
        assertEquals("服务热线", vo.getTitle());
        assertEquals("https://jksx.shaanxijiankangyun.com/epidemic/hotlineList.html", vo.getUrl());
    }

    @Test // department, doctor, confirm, then the registration fee is paid in the H5 cashier
    public void hospitalRegistrationPaysInCashier() {
        MainActivity m = open(MainActivity.class);
        RegistrationActivity r = go(m, tab(m, Index1Fragment.class), "index.goHospital", null, RegistrationActivity.class);
        SelectionSectionSimpleActivity s = step(r, "goSelectionSectionSimple", SelectionSectionSimpleActivity.class);
        DoctorListSimpleActivity d = go(s, web(s), "goDoctorListSimple", "dept1", DoctorListSimpleActivity.class);
        // The department id passed as the handler argument arrives as the "msg" extra.
        assertEquals("dept1", d.getIntent().getSerializableExtra("msg"));
        SureRegisteredInforActivity c = step(d, "goSureRegisteredInfor", SureRegisteredInforActivity.class);
        H5WebPayActivity pay = go(c, web(c), "goToCashier", SERVER.baseUrl() + "cashier?id=9", H5WebPayActivity.class);
        assertEquals("挂号费支付", title(pay));
        assertEquals(SERVER.baseUrl() + "cashier?id=9", url(pay));
    }

    @Test
    public void creditRedListColumn() {
        MainActivity m = open(MainActivity.class);
        CreditFunctionActivity c = go(m, tab(m, Index1Fragment.class), "index.goCreditQuery", null, CreditFunctionActivity.class);
        XyBlackPublicityColumnActivity x = go(c, web(c), "industrialInjury", "red", XyBlackPublicityColumnActivity.class);
        assertEquals("诚信典型信息公示专栏", title(x));
        assertEquals(PAGES + "xy-black-publicity-column.html", url(x));
    }

    @Test
    public void governmentDataOpensThePage() {
        MainActivity m = open(MainActivity.class);
        SxZhServiceActivity z = go(m, tab(m, Index1Fragment.class), "index.goZhzServiceQuery", null, SxZhServiceActivity.class);
        JSONObject item = new JSONObject();
        item.put("remark", "办件统计");
        item.put("name", SERVER.baseUrl() + "gov/1");
        // openPage takes JSON text: remark becomes the screen title and name becomes the address
        // it loads.
        WebViewDetailActivity d = go(z, web(z), "openPage", item.toJSONString(), WebViewDetailActivity.class);
        assertEquals("办件统计", title(d));
        assertEquals(SERVER.baseUrl() + "gov/1", url(d));
    }

    @Test // a picked image is uploaded and the page is shown it (local path, stored name, slot)
    public void powerZoneDemandImageUpload() throws Exception {
        MainActivity m = open(MainActivity.class);
        PowerEctionActivity p = go(m, tab(m, Index1Fragment.class), "index.dlzqEnter", null, PowerEctionActivity.class);
        PowerZoneListActivity l = step(p, "powerZoneList", PowerZoneListActivity.class);
        PowerZoneAddDemandActivity a = step(l, "powerZoneAddDemand", PowerZoneAddDemandActivity.class);
        page(web(a), "_dsb.dsinit", null);
        // The argument "2" is the image slot; it comes back as the third showImg argument.
        page(web(a), "selectImage", "2");
        File image = pick(a);
        JSONArray shown = shown(web(a));
        assertEquals(image.getAbsolutePath(), shown.getString(0));
        // The stored name must be exactly 32 lowercase hex characters.
        assertTrue(shown.getString(1).matches("[0-9a-f]{32}"));
        assertEquals("2", shown.getString(2));
    }

    @Test // the permit form uploads its picture and shows the stored name
    public void permitApplicationImageUpload() throws Exception {
        MainActivity m = open(MainActivity.class);
        NoCommitActivity n = go(m, tab(m, Index4Fragment.class), "goPassApply", null, NoCommitActivity.class);
        assertEquals(PAGES + "pass-apply.html", url(n));
        page(web(n), "_dsb.dsinit", null);
        page(web(n), "selectImage", null);
        pick(n);
        assertTrue(shown(web(n)).getString(0).matches("[0-9a-f]{32}"));
    }

    @Test // the fair's sale is closed; OK closes the screen
    public void fairTicketsNotice() {
        MainActivity m = open(MainActivity.class);
        EnterTicketActivity e = go(m, tab(m, Index1Fragment.class), "index.goCaf", null, EnterTicketActivity.class);
        // Opening the fair screen shows this dialog at once; its positive button finishes the
        // screen.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("敬请期待第28届农高会！", d.getContentView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(e.isFinishing());
    }

    @Test // a ticket-check push (type 4) tells the ticket holder; staff scan a ticket code for the page
    public void staffTicketScan() {
        // Camera and storage are granted so scanQRCode can go on to the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity m = open(MainActivity.class);
        DWebView mine = tab(m, Index4Fragment.class);
        final ScanTicketActivity s = go(m, mine, "goScanTicket", null, ScanTicketActivity.class);
        page(web(s), "_dsb.dsinit", null);
        page(web(s), "scanQRCode", null);
        await(new Callable<Boolean>() { // the permission check answers on a worker thread
            @Override
            public Boolean call() {
                return shadowOf(s).peekNextStartedActivity() != null;
            }
        });
        Intent scan = next(s, CaptureActivity.class);
        // The scan result is delivered under codedContent with RESULT_OK. After idle(), the page's
        // scanQRCodeResult handler must receive that text.
        shadowOf(s).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "TICKET-42"));
        idle();
        assertEquals("TICKET-42", handed(web(s), "scanQRCodeResult").getString(0));
    }

    @Test // a ticket-check broadcast after My tickets has closed shows nothing there
    public void closedMyTicketsIgnoresTicketCheck() {
        // The screen is started and destroyed before the broadcast is sent.
        ActivityController<MyTicketActivity> c = BehindSignCheck.start(MyTicketActivity.class, null);
        c.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent(MyTicketActivity.MESSAGE_RECEIVED_ACTION_T).putExtra("type", "4"));
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) { // other tests' open screens may answer it
            // A dialog's context wraps its activity, so the base context is what is compared with
            // the destroyed screen.
            assertNotSame(c.get(), ((ContextWrapper) d.getContext()).getBaseContext());
        }
    }

    // ---- the way there

    /** The web view of the home's tab fragment cls. */
    static DWebView tab(MainActivity m, Class<? extends Fragment> cls) {
        // The first fragment of the requested class wins. Its view must already exist, or
        // getView() yields null.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (DWebView) f.getView().findViewById(R.id.dwebView);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The page of from calls handler(arg) on web; the screen it starts is opened (it must be next). */
    static <T extends BaseActivity> T go(Activity from, DWebView web, String handler, Object arg, Class<T> next) {
        page(web, handler, arg);
        // Runs posted work, so the start caused by the handler is recorded before follow() looks
        // for it.
        idle();
        return follow(from, next);
    }

    static <T extends BaseActivity> T step(Activity from, String handler, Class<T> next) {
        // step() uses the screen's own web view and passes no argument.
        return go(from, web(from), handler, null, next);
    }

    static Intent next(Activity from, Class<?> expected) {
        // Runs posted work before taking the next started intent. Taking it consumes that intent,
        // so the next call sees the following start. If nothing was started, reading its component
        // throws.
        idle();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The address the screen's web view loaded last (html screens and the plain web screens). */
    static String url(Activity a) {
        WebView w = web(a);
        if (w == null) {
            // Screens that give no DWebView through web() keep their WebView in the private field
            // mWebView, which is read by reflection.
            w = ReflectionHelpers.getField(a, "mWebView");
        }
        return shadowOf(w).getLastLoadedUrl();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The arguments native handed the page handler in its last call (after the page initialised). */
    static JSONArray handed(DWebView w, String handler) {
        // Only the last evaluated script is searched, one line at a time.
        String js = shadowOf(w).getLastEvaluatedJavascript();
        String found = null;
        for (String line : (js == null ? "" : js).split("\n")) {
            if (line.startsWith("window._handleMessageFromNative(")) {
                // The prefix "window._handleMessageFromNative(" is exactly 32 characters, so
                // substring(32) starts at the JSON, and lastIndexOf(')') drops the closing
                // parenthesis.
                JSONObject call = JSON.parseObject(line.substring(32, line.lastIndexOf(')')));
                if (handler.equals(call.getString("method"))) {
                    // A later matching line overwrites an earlier one, so the last call to the
                    // handler wins; its data is JSON array text.
                    found = call.getString("data");
                }
            }
        }
        assertTrue("page handler " + handler + " not called: " + js, found != null);
        return JSON.parseArray(found);
    }

    /** Answers the screen's image-picker request with a small image file and waits for the upload. */
    static File pick(Activity a) throws Exception {
        idle();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), req.intent.getComponent().getClassName());
        File f = new File(a.getCacheDir(), "pick.png");
        FileOutputStream out = new FileOutputStream(f);
        // An 8×8 ARGB PNG is written to the cache directory so the upload has a real file to send.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageItem item = new ImageItem();
        // Both the path and a file URI are set on the picked item.
        item.path = f.getAbsolutePath();
        item.uri = Uri.fromFile(f);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The upload count is taken before the result is delivered, so the wait for before + 1
        // ends only on this pick's upload and not on an earlier one.
        int before = SERVER.received("FileService/upload").size();
        // The picker's result is delivered with result code 1004 and the single item under
        // extra_result_items.
        shadowOf(a).receiveResult(req.intent, 1004, new Intent().putExtra("extra_result_items", items));
        received("FileService/upload", before + 1);
        return f;
    }

    /** What the page's showImg was handed, once the upload's answer has come back. */
    static JSONArray shown(final DWebView w) {
        // The upload answer arrives asynchronously, so this polls until the last evaluated script
        // mentions showImg before parsing it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String js = shadowOf(w).getLastEvaluatedJavascript();
                return js != null && js.contains("\"showImg\"");
            }
        });
        return handed(w, "showImg");
    }
}
