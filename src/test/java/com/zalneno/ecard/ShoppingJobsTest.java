/*
 * Walks shopping and merchant flows screen by screen. page triggers a named call from a screen's
 * web page, and the matching native handler is expected to start the next screen. follow and
 * forResult take that started activity and open it, and back hands a finished screen's result to
 * the screen that asked for it. lastCall reads which page function the native side invoked last,
 * so each step checks both the screen opened and what was sent back to the page. The static
 * helpers at the end are shared with CommunityJobsTest. upload also compares the local SERVER's
 * received request and the bytes it serves.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.index.ShopInfoListActivity;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.Index3Fragment;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.nk_dj.AddressAddActivity;
import com.zalneno.ecard.ui.app.nk_dj.ApplyRefundActivity;
import com.zalneno.ecard.ui.app.nk_dj.CarListActivity;
import com.zalneno.ecard.ui.app.nk_dj.GenerateOrderActivity;
import com.zalneno.ecard.ui.app.nk_dj.GoodsListActivity;
import com.zalneno.ecard.ui.app.nk_dj.MapAddressListActivity;
import com.zalneno.ecard.ui.app.nk_dj.MyOrderDetailActivity;
import com.zalneno.ecard.ui.app.nk_dj.MyOrderListActivity;
import com.zalneno.ecard.ui.app.nk_dj.SelectAddressActivity;
import com.zalneno.ecard.ui.app.nk_dj.ShopsListActivity;
import com.zalneno.ecard.ui.app.shanghu.ShChangePasswordActivity;
import com.zalneno.ecard.ui.app.shanghu.ShIndex2Fragment;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.shanghu.ShopLodinActivity;
import com.zalneno.ecard.ui.app.shopargee.ShopArgeeActivity;
import com.zalneno.ecard.ui.app.shopargee.ShopBusinessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shopping and merchant jobs and the merchant home's tab list. */
public class ShoppingJobsTest extends AppCase {

    /** A shop list to the order, an address picked on the map, and a refund with a photo. */
    @Test
    public void shopOrderWithMapAddressAndRefundUpload() throws Exception {
        // tab opens a fresh MainActivity on every call, so each tab helper works on a new home
        // screen.
        DWebView life = tab(Index3Fragment.class);
        page(life, "shopsList", "附近门店");
        ShopsListActivity shops = follow(host(life), ShopsListActivity.class);
        assertEquals("附近门店", title(shops));
        page(web(shops), "shopsDetails", null);
        GoodsListActivity goods = follow(shops, GoodsListActivity.class);
        page(web(goods), "toCart", null);
        CarListActivity cart = follow(goods, CarListActivity.class);
        page(web(cart), "goGenerateOrder", null);
        GenerateOrderActivity order = follow(cart, GenerateOrderActivity.class);
        page(web(order), "selectDeliveryAddress", null);
        // forResult insists the address screen was started for a result, because its choice must
        // come back to the order page.
        SelectAddressActivity select = forResult(order, SelectAddressActivity.class);
        page(web(select), "addAddress", null);
        AddressAddActivity add = follow(select, AddressAddActivity.class);
        page(web(add), "showMap", null);
        // A GPS fix with a "city" extra. It is set as the last known location before the map
        // screen opens, so that screen finds it when it starts.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.262045);
        here.setLongitude(108.116323);
        here.setTime(System.currentTimeMillis());
        Bundle city = new Bundle();
        city.putString("city", "杨凌");
        here.setExtras(city);
        // The location permission is granted first, so the map screen's location lookup is not
        // refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MapAddressListActivity map = forResult(add, MapAddressListActivity.class);
        idle();
        ListView nearby = (ListView) map.findViewById(R.id.listView);
        assertEquals(3, nearby.getAdapter().getCount()); // homes, offices, schools within 200 m; no toilets
        // Clicking row 0 picks the first nearby place as the new address.
        nearby.performItemClick(null, 0, 0);
        back(add, map);
        // The coordinates are those of the picked place, not of the fix set above: latitude
        // 34.262845 against 34.262045. Longitude comes before latitude.
        assertEquals(Arrays.asList("setMapAddress", "测试点-住宅小区", "108.116323", "34.262845"), lastCall(web(add)));
        page(web(select), "selectAddress", null);
        back(order, select);
        // The order page is told to refresh its address and gets one empty argument.
        assertEquals(Arrays.asList("refreshAddress", ""), lastCall(web(order)));

        DWebView mine = tab(Index4Fragment.class);
        page(mine, "myOrderList", null);
        MyOrderListActivity orders = follow(host(mine), MyOrderListActivity.class);
        page(web(orders), "goOrderDetail", null);
        MyOrderDetailActivity detail = forResult(orders, MyOrderDetailActivity.class);
        page(web(detail), "goApplyAfterSale", null);
        ApplyRefundActivity refund = forResult(detail, ApplyRefundActivity.class);
        // A null slot means the uploaded file's name is read from the last argument of showImg.
        upload(refund, null, "FileService/upload");
        page(web(refund), "save", null);
        back(detail, refund);
        assertEquals(Arrays.asList("refresh", ""), lastCall(web(detail)));
        // The detail screen itself is left holding RESULT_OK, so whatever opened it also learns of
        // the refund.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** The merchant logs in (push alias without "-") to a 4-tab home, also when it opens a second time. */
    @Test
    public void merchantLoginSetsAliasAndOpensFourTabHome() {
        DWebView mine = tab(Index4Fragment.class);
        page(mine, "addShopArgee", null);
        ShopLodinActivity login = follow(host(mine), ShopLodinActivity.class);
        // The account id "sh-01-99" must be stored as alias "sh0199", with every hyphen removed.
        page(web(login), "loginShAppJs", JSON.parseObject("{\"data\":{\"userAccId\":\"sh-01-99\"}}"));
        assertEquals("sh0199", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", 0)
                .getString("alias", null));
        assertTrue(login.isFinishing());
        ShMainActivity home = follow(login, ShMainActivity.class);
        assertEquals(4, ((BottomNavigationView) home.findViewById(R.id.navigation_sh)).getMenu().size());
        // viewPager_sh is a static field, so it is the same reference when the home opens a second
        // time below.
        assertEquals(4, ShMainActivity.viewPager_sh.getAdapter().getCount());
        mine = tab(Index4Fragment.class);
        // With null data, the second login call goes straight to the merchant home.
        page(mine, "loginShAppJs", null);
        follow(host(mine), ShMainActivity.class);
        assertEquals(4, ShMainActivity.viewPager_sh.getAdapter().getCount()); // not 8
    }

    /** A forced sign-out on the merchant home says so and offers to sign in again. */
    @Test
    public void merchantOfflineNoticeOffersLogin() {
        ShMainActivity home = open(ShMainActivity.class);
        home.offLineNotification();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下线通知", d.getTitleView().getText().toString());
        // The positive button of the sign-out dialog must start LoginActivity.
        d.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The merchant settings page's change-password link opens its screen; the home stays open. */
    @Test
    public void merchantSettingsChangePassword() {
        ShMainActivity home = open(ShMainActivity.class);
        ShIndex2Fragment settings = new ShIndex2Fragment();
        // commitNow attaches the fragment at once, so its view and web view exist before page
        // runs.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        page((DWebView) settings.getView().findViewById(R.id.dwebView), "changePassword", null);
        assertFalse(home.isFinishing());
        assertEquals(ShChangePasswordActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Merchant login page → entry notice → business application. */
    @Test
    public void merchantApplication() {
        DWebView mine = tab(Index4Fragment.class);
        page(mine, "addShopArgee", null);
        ShopLodinActivity login = follow(host(mine), ShopLodinActivity.class);
        page(web(login), "goAddShopAgree", null);
        ShopArgeeActivity notice = follow(login, ShopArgeeActivity.class);
        assertEquals("商家入驻", title(notice));
        page(web(notice), "goAddShop", null);
        // The notice screen closes itself as it opens the business application screen.
        assertTrue(notice.isFinishing());
        assertEquals("入驻须知", title(follow(notice, ShopBusinessActivity.class)));
    }

    /** Partner merchants → a merchant's page. */
    @Test
    public void partnerMerchantDetails() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goMoreShop", null);
        ShopInfoListActivity list = follow(host(home), ShopInfoListActivity.class);
        // The address points at the local server, and assertShows checks that it is exactly the
        // one loaded.
        String url = SERVER.baseUrl() + "shop/7";
        page(web(list), "goDetails", url);
        assertShows(follow(list, WebViewDetailActivity.class), "商户详情", url);
    }

    // ---- helpers shared with CommunityJobsTest

    /** Opens the home screen and returns the web view of its tab of class cls. */
    static DWebView tab(Class<? extends Fragment> cls) {
        // Searches the fragments attached to the home's fragment manager. A tab whose fragment is
        // not attached fails the test instead of returning null.
        MainActivity main = open(MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (DWebView) f.getView().findViewById(R.id.dwebView);
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /** The screen showing w (the home screen for a tab's web view). */
    static Activity host(DWebView w) {
        // The cast holds only while the web view's context is the activity itself, not a wrapper
        // around it.
        return (Activity) w.getContext();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Opens the screen a started last for a result (it must be for a result), behind the signing check. */
    static <T extends BaseActivity> T forResult(Activity a, Class<T> cls) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        // A plain start is recorded with a negative request code, and this rejects it.
        assertTrue("not started for a result", r.requestCode >= 0);
        return open(cls, r.intent);
    }

    /** Hands the result the screen done set back to caller, as the system does when done closes. */
    static void back(Activity caller, Activity done) {
        // The caller receives the done screen's own start intent, which identifies the request,
        // along with the code and data that screen passed to setResult.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** The last page handler the native side called on w: its name, then its arguments. */
    static List<Object> lastCall(DWebView w) {
        // The page's _dsb.dsinit is played first and the looper idled, so calls the native side
        // still holds are evaluated before the last script is read.
        page(w, "_dsb.dsinit", null);
        idle();
        String js = shadowOf(w).getLastEvaluatedJavascript();
        if (js == null) {
            return new ArrayList<>();
        }
        // The last evaluated script may span several lines. Only the last line is used, and its
        // text between the first '(' and the last ')' is parsed as an object with method and data.
        String[] lines = js.trim().split("\n");
        String last = lines[lines.length - 1];
        JSONObject call = JSON.parseObject(last.substring(last.indexOf('(') + 1, last.lastIndexOf(')')));
        // data is itself a JSON string holding the argument array. For method "refresh" with data
        // [""], the result is ["refresh", ""].
        JSONArray r = JSON.parseArray(call.getString("data"));
        r.add(0, call.getString("method"));
        return r;
    }

    /** WEBDETAIL-like screens: the title shown and the address loaded. */
    static void assertShows(Activity a, String title, String url) {
        assertEquals(title, title(a));
        // The first child of layout_content must be the WebView, or the cast fails.
        WebView v = (WebView) ((ViewGroup) a.findViewById(R.id.layout_content)).getChildAt(0);
        assertEquals(url, shadowOf(v).getLastLoadedUrl());
    }

    /** The image file the picker hands back in the upload jobs. */
    static File picked(Activity a) {
        // Every upload writes to this same cache file, overwriting the previous image.
        return new File(a.getCacheDir(), "picked.jpg");
    }

    /**
     * UPLOAD: the page's selectImage(slot), the picker's result (a small image file), the upload to path; returns
     * the page's showImg call once the server serves the same bytes under the name it carries last or next to last.
     */
    static List<Object> upload(BaseActivity a, Object slot, String path) throws Exception {
        // Requests already received at path are counted, so received waits for exactly the one
        // this upload adds.
        int before = SERVER.received(path).size();
        page(web(a), "selectImage", slot);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        File f = picked(a);
        try (OutputStream out = new FileOutputStream(f)) {
            // A 4×4 bitmap is saved as JPEG so that the upload carries real image bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        item.uri = Uri.fromFile(f);
        // The picker's answer holds a single ImageItem that points at the file, under
        // "extra_result_items".
        shadowOf(a).receiveResult(pick.intent, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        Map<String, List<String>> got = received(path, before + 1);
        // The upload must send isWaterMar "0" and exactly one file part.
        assertEquals(Arrays.asList("0"), got.get("isWaterMar"));
        assertEquals(1, got.get("file").size());
        final DWebView w = web(a);
        // The server's answer arrives later, so this polls until showImg is the last call.
        await(() -> lastCall(w).indexOf("showImg") == 0);
        List<Object> call = lastCall(w);
        // With a slot, the slot comes last and the name is next to last. Without one, the name is
        // last. For example ["showImg", url, name] gives index 2.
        String name = (String) call.get(slot == null ? call.size() - 1 : call.size() - 2);
        try (InputStream in = new java.net.URL(SERVER.baseUrl() + "FileService/show/" + name + "_0").openStream()) {
            // The buffer is one byte longer than the file, so a served file with extra bytes fails
            // the comparison.
            byte[] served = new byte[(int) f.length() + 1];
            int n = 0;
            // Reads until the stream ends or the buffer is full. A full buffer asks read for 0
            // bytes, which returns 0 and ends the loop.
            for (int k; (k = in.read(served, n, served.length - n)) > 0; ) {
                n += k;
            }
            assertArrayEquals(Files.readAllBytes(f.toPath()), Arrays.copyOf(served, n));
        }
        return call;
    }
}
