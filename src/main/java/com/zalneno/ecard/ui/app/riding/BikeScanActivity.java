/*
 * Scan-to-ride screen whose web page drives every action through the bridge. scanQRCode asks for
 * camera and storage permissions and, once they are granted, opens the zxing capture screen with
 * REQUEST_CODE_SCAN. onActivityResult matches that code and hands the scanned text to the page's
 * scanQRCodeResult, leaving the page to act on it. If permission is refused, the app's system
 * settings page opens with a toast instead. Other bridge calls open rule pages from URLs the page
 * supplies, the station map, the real-name authentication screen and the unlocking screen.
 */
package com.zalneno.ecard.ui.app.riding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.baidumap.MapMarkerActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.my.NameAuthentication1Activity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class BikeScanActivity extends BaseHtmlActivity {

    private String ctrBoxNo = "";
    private String parkColumnNo = "";
    /**
     * The same constant starts the capture screen and matches its result, so the two stay linked.
     */
    public static final int REQUEST_CODE_SCAN = 88;

    @Override
    public void callBack(Object content) {

    }

    @Override
    public void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d11-scan");
        setTitle("扫码骑车");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    public void setHandler() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（交给页面显示）
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The capture screen returns the decoded text under the codedContent extra. It is
            // forwarded unchanged as a one-element argument array.
            String result = data.getStringExtra("codedContent");
            Log.d("1=======", result);
            callJsMethod("scanQRCodeResult", new String[]{result});
        }
    }

    public class JsApi {

        // 扫码
        @JavascriptInterface
        public void scanQRCode(Object content) {
            // Requests both permissions at runtime. onGranted runs when they are granted and
            // onDenied otherwise, and nothing happens until start is called.
            AndPermission.with(activity)
                    .runtime()
                    .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(Object data) {
                            //这里是获取权限成功的回调
                            Intent intent = new Intent(activity, CaptureActivity.class);

                            // The config travels as an intent extra, so the capture screen reads
                            // these settings when it starts.
                            ZxingConfig config = new ZxingConfig();
                            config.setFullScreenScan(false);//只在扫描框中扫描
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(Object data) {
                    // 没有权限时打开应用详情设置页
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    // The package: URI points the system settings screen at this app's details
                    // page, where the user can grant the camera permission by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    // The settings screen is opened as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Toast.makeText(activity, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                }
            })
                    .start();
        }

        // 计费规则
        @JavascriptInterface
        public void chargeRules(Object con) {
            // The page supplies the rules URL itself, and con.toString() becomes the address
            // WebViewDetailActivity loads under the fixed title.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("骑行规则", con.toString()));
        }

        // 骑行站点
        @JavascriptInterface
        public void bikeSite(Object con) {
            go(MapMarkerActivity.class);
        }

        // 免保证金说明
        @JavascriptInterface
        public void cashDeposit(Object con) {
            // Like chargeRules, the address comes from the page's argument and only the title is
            // fixed here.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("免保证金说明", con.toString()));
        }

        // 去认证
        @JavascriptInterface
        public void goCertification(Object con) {
            go(NameAuthentication1Activity.class);
        }

        // 去开锁
        @JavascriptInterface
        public void goUnlocking(Object con) {
            go(BikeUnlockingActivity.class);
        }
    }

    //这里是二维码解析：去掉前3位和后4位后按Base64解码
    private static String parseQrcode(String data) {
        // Example: a 15-character input keeps 12 characters after the first substring and 8 after
        // the second, and those 8 are decoded. Inputs shorter than 7 characters throw
        // StringIndexOutOfBoundsException.
        String base64 = data.substring(3);
        base64 = base64.substring(0, base64.length() - 4);
        // The decoded bytes become a String in the platform default charset. Input that is not
        // valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(base64, Base64.NO_WRAP));
    }

}
