/*
 * Walks payment screens under Robolectric. Each test opens a screen, calls a named method on its
 * page through page, and follows the screen that starts next. It then checks the asset page
 * loaded, the title, the extras passed and what reached SERVER. Screens that host their page
 * inside layout_content are read through its first child instead of web. Tests that need an
 * account log in first. The fingerprint test sets the settings' ANDROID_ID and turns the features
 * on before opening the screen.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.FingerTouch;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.common.H5WebPayActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.gas_payment.GasPaymentActivity;
import com.zalneno.ecard.ui.app.gas_payment.LocationOfNatural;
import com.zalneno.ecard.ui.app.heating.HeatingPayActivity;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.nk_card.CardGuideListActivity;
import com.zalneno.ecard.ui.app.nk_card.TradeNKDetailActivity;
import com.zalneno.ecard.ui.app.nk_card.TradeNKListActivity;
import com.zalneno.ecard.ui.app.nk_card.TradeNKQueryActivity;
import com.zalneno.ecard.ui.app.pay_center.EWalletActivity;
import com.zalneno.ecard.ui.app.pay_center.MyWalletActivity;
import com.zalneno.ecard.ui.app.pay_center.NfcCardActivity;
import com.zalneno.ecard.ui.app.pay_center.NkCardActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.pay_center.PresntRecordListActivity;
import com.zalneno.ecard.ui.app.pay_center.PutForwardActivity;
import com.zalneno.ecard.ui.app.pay_center.TradeRecordDetailActivity;
import com.zalneno.ecard.ui.app.pay_center.TradeRecordListActivity;
import com.zalneno.ecard.ui.app.water.WaterPayActivity;
import com.zalneno.ecard.ui.app.water.WaterPayIndexActivity;
import com.zalneno.ecard.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment jobs: wallet and top-up, withdrawal, bus-card NFC, card services, water, gas and heating bills. */
public class PaymentJobsTest extends AppCase {

    /** The page of a home tab (MainActivity's fragments). */
    private static DWebView tab(MainActivity m, Class<? extends Fragment> cls) {
        // Returns the first fragment of that class; its view must already be created, as it is
        // once MainActivity is open.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (DWebView) f.getView().findViewById(R.id.dwebView);
            }
        }
        throw new AssertionError(cls.getName());
    }

    private static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    /** The address a BaseWebViewActivity (WEBDETAIL, H5 pay) loads in its web view. */
    private static String webPage(Activity a) {
        // These screens add their WebView as the first child of layout_content, and this reads
        // that view's last loaded address.
        return loaded((WebView) ((ViewGroup) a.findViewById(R.id.layout_content)).getChildAt(0));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    // mine → payCenter → e-wallet / nk-card top-up → WeChat pay screen with the PayVO; no WeChat: unpaid
    @Test
    public void payCenterTopUpOpensWeChatPayThatStaysUnpaid() {
        login("u15");
        MainActivity m = open(MainActivity.class);
        page(tab(m, Index4Fragment.class), "payCenter", null);
        PayCenterActivity center = follow(m, PayCenterActivity.class);
        // endsWith because only the asset file part of the address is fixed.
        assertTrue(loaded(web(center)).endsWith("html/d8-fill-center.html"));

        page(web(center), "eWallet", null);
        EWalletActivity wallet = follow(center, EWalletActivity.class);
        // gotoPay takes a JSON argument; paymentType 1 from the e-wallet gives a PayVO with
        // sourceType 1.
        page(web(wallet), "gotoPay", "{\"paymentType\":\"1\"}");
        WXPayEntryActivity pay = follow(wallet, WXPayEntryActivity.class);
        PayVO vo = (PayVO) pay.getIntent().getSerializableExtra("PayVO");
        assertEquals("1", vo.getPaymentType());
        assertEquals(1, vo.getSourceType());
        TextView status = (TextView) ((ViewGroup) pay.findViewById(R.id.layout_content)).getChildAt(0);
        // With WeChat absent the pay screen shows the unpaid status in layout_content's first
        // child and places no order, so no unifiedOrder request reaches the server.
        assertEquals("未安装微信，无法支付，订单未支付", status.getText().toString());
        assertTrue(SERVER.received("ecard/payment/unifiedOrder").isEmpty());

        page(web(center), "nkCard", null);
        NkCardActivity card = follow(center, NkCardActivity.class);
        page(web(card), "gotoPay", "{\"paymentType\":\"0\"}");
        // The top-up from NkCardActivity is checked by its intent only: WXPayEntryActivity with
        // paymentType 0 passed through.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", ((PayVO) next.getSerializableExtra("PayVO")).getPaymentType());
    }

    // my wallet's trade records: tradeType "3" to the page, the chosen trade reaches the detail page
    @Test
    public void walletTradeRecordHandsTheTradeToItsDetailPage() {
        login("u15");
        MainActivity m = open(MainActivity.class);
        page(tab(m, Index4Fragment.class), "myWallet", null);
        MyWalletActivity wallet = follow(m, MyWalletActivity.class);
        // tv_right opens the trade records; the records page is given tradeType 3 through setVal,
        // which shows up in the JavaScript evaluated on dsinit.
        wallet.findViewById(R.id.tv_right).performClick();
        DWebView base = (DWebView) wallet.findViewById(R.id.base_dweb_view);
        page(base, "_dsb.dsinit", null);
        assertTrue(shadowOf(base).getLastEvaluatedJavascript(),
                shadowOf(base).getLastEvaluatedJavascript().contains("\"method\":\"setVal\""));
        assertTrue(shadowOf(base).getLastEvaluatedJavascript().contains("[\\\"tradeType\\\",\\\"3\\\"]"));
        TradeRecordListActivity list = follow(wallet, TradeRecordListActivity.class);

        // The trade JSON passed to gotoJs must come back unchanged as data from the detail page's
        // getTradeListVO.
        String trade = "{\"tradeNo\":\"T0001\",\"amount\":\"12.50\",\"tradeType\":\"3\"}";
        page(web(list), "gotoJs", trade);
        TradeRecordDetailActivity detail = follow(list, TradeRecordDetailActivity.class);
        assertTrue(loaded(web(detail)).endsWith("html/trade-details.html"));
        assertEquals(trade, JSON.parseObject(page(web(detail), "getTradeListVO", null)).getString("data"));
    }

    // my wallet → withdrawal: records, pay by fingerprint (turned on in the settings before login's), WeChat binding without WeChat
    @Test
    public void withdrawalRecordsFingerprintPayAndWeChatBinding() {
        login("u16");
        // Set before the features are turned on, so queryDetail goes out with deviceId a16.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a16");
        fingerOn("setFingerPay", "pay-16");
        fingerOn("setFingerLogin", "pw-16"); // turned on last: its IV is the cached one
        MyWalletActivity wallet = open(MyWalletActivity.class);
        page(web(wallet), "putForward", null);
        PutForwardActivity put = follow(wallet, PutForwardActivity.class);
        assertTrue(loaded(web(put)).endsWith("html/d14-put-forward.html"));
        put.findViewById(R.id.tv_right).performClick();
        assertTrue(loaded(web(follow(put, PresntRecordListActivity.class))).endsWith("html/presntRecordList.html"));

        page(web(put), "_dsb.dsinit", null);
        int n = SERVER.received("ecard/fingerprint/queryDetail").size();
        // moreLoginPay queries the fingerprint detail with type PAY, the device id and the login
        // value, checked together as one string.
        page(web(put), "moreLoginPay", null);
        Map<String, List<String>> p = received("ecard/fingerprint/queryDetail", n + 1);
        assertEquals("PAY a16 tk", p.get("type").get(0) + " " + p.get("deviceId").get(0) + " " + p.get("LOGIN").get(0));
        replied();
        // A successful touch lets fingerPay answer with the value stored for pay, pay-16.
        FingerTouch.touch(true);
        assertEquals("[\"pay-16\"]", js(web(put), "fingerPay").toJSONString());

        // Without WeChat, bindWX only shows a toast, which appears once the main looper has run.
        page(web(put), "bindWX", null);
        idle();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    // the recharge centre starts under targetSdk 34 and goBusNfc opens the NFC top-up with ifStart
    @Test
    public void busNfcOpensNfcCardScreen() {
        PayCenterActivity center = open(PayCenterActivity.class);
        // Android 12+ refuses a PendingIntent without a mutability flag; Robolectric's shadow does not check it
        int flags = shadowOf((PendingIntent) ReflectionHelpers.getField(center, "pi")).getFlags();
        // Either mutability flag passes; a PendingIntent with neither fails this check.
        assertTrue((flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) != 0);
        page(web(center), "goBusNfc", null);
        Intent next = shadowOf(center).getNextStartedActivity();
        // ifStart 1 loads the bus-card charge page under its title; another value, here 2, loads
        // the card_be_recharged page instead.
        assertEquals("1", next.getSerializableExtra("ifStart"));
        NfcCardActivity nfc = open(NfcCardActivity.class, next);
        assertTrue(loaded(web(nfc)).endsWith("html/chargeBusCard.html"));
        assertEquals("公交卡充值", title(nfc));

        NfcCardActivity off = open(NfcCardActivity.class, new Intent().putExtra("ifStart", "2"));
        assertTrue(loaded(web(off)).endsWith("html/card_be_recharged.html"));
    }

    // a card the reader cannot read (its text has no card fields) leaves the NFC top-up open
    @Test
    public void unreadableCardLeavesNfcTopUpOpen() {
        NfcCardActivity nfc = open(NfcCardActivity.class, new Intent().putExtra("ifStart", "1"));
        // Delivers a card intent whose content has only a header and a line without card fields;
        // the screen must not finish on it.
        nfc.setIntent(new Intent("com.sinpo.xnfc.ui.NfcPage.CARD").putExtra("content", "NFC\n未知卡片\n"));
        assertFalse(nfc.isFinishing());
    }

    // home → card trade query → list → detail; card guide → its detail page (WEBDETAIL)
    @Test
    public void cardTradeQueryAndGuideDetails() {
        MainActivity m = open(MainActivity.class);
        DWebView home = tab(m, Index1Fragment.class);
        page(home, "index.goTradeNKQuery", null);
        TradeNKQueryActivity query = follow(m, TradeNKQueryActivity.class);
        page(web(query), "goTradeNKList", null);
        TradeNKListActivity list = follow(query, TradeNKListActivity.class);
        // goDetails on the card trade list takes no argument and opens the trade detail screen.
        page(web(list), "goDetails", null);
        TradeNKDetailActivity detail = follow(list, TradeNKDetailActivity.class);
        assertTrue(loaded(web(detail)).endsWith("html/trade-nk-details.html"));

        page(home, "index.goCardGuide", null);
        CardGuideListActivity guide = follow(m, CardGuideListActivity.class);
        String url = SERVER.baseUrl() + "guide/1";
        // The guide's goDetails takes an address and opens WebViewDetailActivity under a fixed
        // title, loading it in layout_content's first child.
        page(web(guide), "goDetails", url);
        WebViewDetailActivity d = follow(guide, WebViewDetailActivity.class);
        assertEquals("卡业务指南", title(d));
        assertEquals(url, webPage(d));
    }

    // home → water bill → pay(url) → H5 pay screen titled 水费支付 loading the url
    @Test
    public void waterBillPayOpensH5PayWithUrl() {
        MainActivity m = open(MainActivity.class);
        page(tab(m, Index1Fragment.class), "index.waterPay", null);
        WaterPayIndexActivity index = follow(m, WaterPayIndexActivity.class);
        page(web(index), "waterPay", null);
        WaterPayActivity water = follow(index, WaterPayActivity.class);
        String url = SERVER.baseUrl() + "water/pay?order=W1";
        // pay takes the order address; H5WebPayActivity gets a UrlVO with the water title and
        // loads the address in layout_content's first child.
        page(web(water), "pay", url);
        H5WebPayActivity h5 = follow(water, H5WebPayActivity.class);
        UrlVO vo = (UrlVO) h5.getIntent().getSerializableExtra("UrlVO");
        assertEquals("水费支付", vo.getTitle());
        assertEquals("水费支付", title(h5));
        assertEquals(url, webPage(h5));
    }

    // home → gas bill → device location page
    @Test
    public void gasBillOpensDeviceLocation() {
        MainActivity m = open(MainActivity.class);
        page(tab(m, Index1Fragment.class), "index.goRanQi", null);
        GasPaymentActivity gas = follow(m, GasPaymentActivity.class);
        assertTrue(loaded(web(gas)).endsWith("html/d32-ranqi-1.html"));
        // goNatural opens the location screen, which loads the second page of the same ranqi
        // series.
        page(web(gas), "goNatural", null);
        assertTrue(loaded(web(follow(gas, LocationOfNatural.class))).endsWith("html/d32-ranqi-2.html"));
    }

    // home → heating bill → its detail address in WEBDETAIL
    @Test
    public void heatingBillOpensDetails() {
        MainActivity m = open(MainActivity.class);
        page(tab(m, Index1Fragment.class), "index.heating", null);
        HeatingPayActivity heating = follow(m, HeatingPayActivity.class);
        assertTrue(loaded(web(heating)).endsWith("html/d31-heating-pay.html"));
        String url = SERVER.baseUrl() + "heating/1";
        // goDetails takes the bill address and opens WebViewDetailActivity under the heating
        // title, loading that address.
        page(web(heating), "goDetails", url);
        WebViewDetailActivity d = follow(heating, WebViewDetailActivity.class);
        assertEquals("暖气费缴纳", title(d));
        assertEquals(url, webPage(d));
    }
}
