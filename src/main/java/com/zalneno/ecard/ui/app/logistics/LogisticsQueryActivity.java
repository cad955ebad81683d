/*
 * Hosts the courier query web page and gives it three bridge calls: open an external query page in
 * a web view, pick a courier on LogisticsChoiceActivity, and scan a QR code. The last two start
 * child screens for a result, and onActivityResult reports back to the page through callJsMethod.
 * The scan path first asks for camera and storage permission and, if refused, sends the user to
 * this app's settings screen.
 */
package com.zalneno.ecard.ui.app.logistics;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * 快递查询
 */
public class LogisticsQueryActivity extends BaseHtmlActivity {

    /**
     * Request code for the courier choice screen; its OK result only triggers the generic refresh
     * in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Request code for the scanner; it must differ from REQUEST_CODE so the scan branch can pick
     * out its own result.
     */
    public static final int REQUEST_CODE_SCAN = 88;

    @Override
    public void setHandler() {

    }

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("logistics-query");
        setTitle("快递查询");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void callBack(Object result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result refreshes the page, so a successful scan first refreshes and then also
        // delivers the scanned text below.
        if (resultCode == RESULT_OK) {
            callJsMethod("refresh");
        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (intent != null) {
                // The scanner returns its text under the "codedContent" extra; if that extra is
                // absent, getStringExtra gives null and the page receives a null element.
                String content = intent.getStringExtra("codedContent");
                callJsMethod("scanQRCodeResult", new String[]{content});
            }
        }
    }

    public class JsApi {
        @JavascriptInterface
        public void goOfficialWebQuery(Object msg) {
            // msg is used as the address to open and is shown under a fixed title.
            GotoUtil.gotoActivity(activity,
                    WebViewDetailActivity.class,
                    "UrlVO",
                    new UrlVO("快递100", msg.toString()));
        }

        @JavascriptInterface
        public void goSelectLogistics(Object msg) {
            GotoUtil.gotoForResultActivity(activity,
                    LogisticsChoiceActivity.class,
                    REQUEST_CODE);
        }

        @JavascriptInterface
        //扫描二维码
        public void scanQRCode(Object msg) {


            // Both permissions must be granted before the scanner opens; otherwise the denied
            // branch runs instead.
            AndPermission.with(activity)
                    .runtime()
                    .permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(Object data) {
                            // 权限申请成功回调。
                            /*
                             * 直接跳转到默认Activity
                             */
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            /*
                             * ZxingConfig是配置类，这里关闭全屏扫描
                             */
                            ZxingConfig config = new ZxingConfig();
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            // Started from the activity, so the result comes back to
                            // onActivityResult with REQUEST_CODE_SCAN.
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(Object data) {
                            // 权限申请失败回调。
                            // 引导用户到设置中去进行设置
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            // The package URI makes the settings screen open on this app's own
                            // details page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(activity, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }
                    })
                    .start();
        }
    }
}
