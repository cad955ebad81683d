/*
 * Hosts the recharge-center page and routes its script calls to the e-wallet, card recharge and
 * NFC card screens. loadHtml looks up the NFC adapter once. The ifStart flag records whether NFC
 * was found disabled, and goBusNfc passes that flag to NfcCardActivity under "ifStart".
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;

public class PayCenterActivity extends BaseHtmlActivity {


    NfcAdapter nfcAdapter;

    private PendingIntent pi;
    private String ifStart = "1"; //1表示开启状态 2表示关闭状态

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d8-fill-center");
        setTitle("充值中心");

        //1 初始化设备
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //2 初始化PendingIntent
        pi = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);

        // Without NFC hardware the adapter is null, ifStart stays "1", and the null check in
        // goBusNfc keeps the bridge from touching the adapter.
        if (nfcAdapter == null) {
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            ifStart = "2";
        }

    }


    public class JsApi {

        @JavascriptInterface
        public void eWallet(Object obj) {
            go(EWalletActivity.class);
        }

        @JavascriptInterface
        public void nkCard(Object obj) {
            go(NkCardActivity.class);
        }

        @JavascriptInterface
        public void goBusNfc(Object obj) {
            // Checked again at tap time, since the user may have turned NFC off after the page
            // loaded.
            if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                ifStart = "2";
            }
            GotoUtil.gotoActivity(activity, NfcCardActivity.class, "ifStart", ifStart);
        }
    }


    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }
}
