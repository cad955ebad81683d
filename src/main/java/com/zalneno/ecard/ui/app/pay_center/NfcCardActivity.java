/*
 * Bus card recharge entry that reads a card over NFC and passes its number and amount to a web
 * page. loadHtml picks the page from the "ifStart" extra, creates the NfcManager, and then passes
 * the launching intent to onNewIntent, which gives every intent to nfc.readCard with a new
 * NfcPage. Intents that NfcPage.isSendByMe recognises are parsed in setIntent into CardId and
 * CardNum instead of replacing the activity's intent. goPayInfo later forwards both to
 * EWallet1Activity.
 */
package com.zalneno.ecard.ui.app.pay_center;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.sinpo.xnfc.nfc.NfcManager;
import com.sinpo.xnfc.ui.NfcPage;

import java.io.IOException;

public class NfcCardActivity extends BaseHtmlActivity {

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
        // Only the exact string "1" selects chargeBusCard; a missing extra or any other value
        // loads card_be_recharged.
        if ("1".equals((String) getIntent().getSerializableExtra("ifStart"))) {
            loadUrl("chargeBusCard");
        } else {
            loadUrl("card_be_recharged");
        }
        // nfc must exist before onNewIntent runs on the next line, because onNewIntent calls
        // nfc.readCard.
        nfc = new NfcManager(this);
        onNewIntent(getIntent());
    }

    @Override
    public void callBack(Object data) {

    }

    public class JsApi {
        @JavascriptInterface
        public void goPayInfo(Object data) {
            // CardId is trimmed here but CardNum is passed as parsed; EWallet1Activity reads the
            // result from the "UrlVO" extra.
            GotoUtil.gotoActivity(activity, EWallet1Activity.class, "UrlVO", new UrlVO(CardId.trim(), CardNum));
        }
    }

    @Override
    public void rightOnClick() {
        go(NfcCardPayListActivity.class);
    }

    @Override
    public void setIntent(Intent newIntent) {
        if (NfcPage.isSendByMe(newIntent)) {
            // pull the card number and amount out of the text NfcPage produced
            CharSequence content = NfcPage.getContent(this, newIntent);
            Log.d("tl====0000", content.toString());
            // Takes the second "-----" section and splits it on the full-width colon. Field 1
            // minus "版本" becomes CardId, e.g. "12345版本" gives "12345". Field 4 minus " 元" becomes
            // CardNum. A text without these (a card the reader cannot read) is left unread.
            String[] all = content.toString().split("-----");
            Log.d("tl====00001", all.length + "");
            // With no "-----" in the text, all has one element, so arr is empty and the length
            // check below returns.
            String[] arr = all.length > 1 ? all[1].split("：") : new String[0];
            // Indices 1 and 4 are read below, so at least five pieces are needed; on return,
            // CardId and CardNum keep whatever an earlier read stored.
            if (arr.length < 5) {
                return;
            }
            CardId = arr[1].replace("版本", "");
            Log.d("tl====00003", CardId.replace("\n", ""));
            CardNum = arr[4].replace(" 元", "");
            Log.d("tl====00002", CardNum.replace("\n", ""));
            callJsMethod("getCardNo", new String[]{CardId.trim()});
        } else
            super.setIntent(newIntent);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        nfc.readCard(intent, new NfcPage(this));
    }

    // 将字节数组的的NFC Tag 序列号转换成HEX的字符串并返回
    private String ByteArrayToHexString(byte[] bytes) {
        // Each byte is masked to 0 to 255, and its high and low four bits then pick two
        // characters; for example, bytes {0x0A, (byte) 0xFF} give "0AFF", and an empty array gives
        // an empty string.
        final char[] hexArray = {'0', '1', '2', '3', '4',
                '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int v;
        String str = "";
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            str += hexArray[v >> 4 & 0x0F];
            str += hexArray[v & 0x0F];
        }
        return str;
    }

    // 处理读取得到的Intent
    private void processIntent(Intent intent) throws IOException {
        //取出封装在intent中的tag,取得卡的id号
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // 取得卡的id号
        CardId = ByteArrayToHexString(tagFromIntent.getId());
        Toast.makeText(getApplicationContext(), CardId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfc.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is resumed and paused together with the activity, so card reading follows
        // the screen's foreground state.
        nfc.onResume();
    }
}
