/*
 * Bus card recharge screen that always loads "chargeBusCard" and uses the same NFC setup as
 * NfcCardActivity. loadHtml stores the "PayVO" extra, creates the NfcManager, and then passes the
 * launching intent through onNewIntent to nfc.readCard with a new NfcPage. onResume and onPause
 * relay to the manager.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.PayVO;
import com.sinpo.xnfc.nfc.NfcManager;
import com.sinpo.xnfc.ui.NfcPage;

public class NfcCardNextActivity extends BaseHtmlActivity {

    private PayVO payVO;
    private String CardId = "";
    private String CardNum = "";
    private NfcManager nfc;

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        setTitle("公交卡充值");
        setRightText("充值记录");
        loadUrl("chargeBusCard");
        nfc = new NfcManager(this);
        payVO = (PayVO) getIntent().getSerializableExtra("PayVO");
        onNewIntent(getIntent());
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {

    }

    @Override
    public void rightOnClick() {
        go(NfcCardPayListActivity.class);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Intents from NfcPage are dropped here rather than parsed, so this screen stores no card
        // data from them; any other intent replaces the activity's intent as usual.
        if (!NfcPage.isSendByMe(newIntent))
            super.setIntent(newIntent);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        nfc.readCard(intent, new NfcPage(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfc.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfc.onResume();
    }
}
