/*
 * Hosts the ticket-checking web page and gives it a bridge to native actions: the page can open
 * the usage statistics screen or ask for a QR scan. A scan first asks for camera and storage
 * permissions. Once they are granted, it launches the scanner for a result under
 * REQUEST_CODE_SCAN, and onActivityResult hands the decoded text back to the page through the
 * JavaScript method scanQRCodeResult. If permission is denied, the user is sent to this app's
 * details page in system settings instead.
 */
package com.zalneno.ecard.ui.app.ticket;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

public class ScanTicketActivity extends BaseHtmlActivity {

    /**
     * Request code that ties the scanner launch to its result; onActivityResult ignores results
     * that carry any other code.
     */
    public static final int REQUEST_CODE_SCAN = 88;

    @Override
    protected void loadHtml() {
        // The bridge object is registered before loadUrl, so the page's script can reach the JsApi
        // methods.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("scan-ticket");
        this.setTitle("电子票核销系统");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    public class JsApi {

        //核销情况
        @JavascriptInterface
        public void usedStatistics(Object data) {
            go(UsedStatisticsActivity.class);
        }

        //扫描二维码
        @JavascriptInterface
        public void scanQRCode(Object data) {
            // Both permissions are requested in one runtime prompt, and the scanner is only
            // started from onGranted, so a refusal never reaches CaptureActivity.
            AndPermission.with(activity)
                    .runtime()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(Object data) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            //只在扫描框中扫描
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(Object data) {
                            // On denial this opens the app's details screen in system settings,
                            // where the user can grant the permissions by hand, and the toast
                            // tells the user why scanning did not start.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(activity, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }
                    })
                    .start();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other requests fall through silently, and a null intent
        // is also skipped. A missing codedContent extra is passed on to the page as null.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (null != data) {
                String content = data.getStringExtra("codedContent");
                callJsMethod("scanQRCodeResult", new String[]{content});
            }
        }
    }
}
