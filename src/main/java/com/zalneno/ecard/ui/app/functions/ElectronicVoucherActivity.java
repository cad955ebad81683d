/*
 * Shows the web page for the electronic medical insurance voucher and exposes JsApi to its script.
 * The page can start face verification, whose outcome goes back to the page through callJsMethod,
 * or it can open the authorisation page or an agreement page in WebViewDetailActivity. loadHtml
 * registers the bridge before it loads the page, so the page's calls can reach it.
 */
package com.zalneno.ecard.ui.app.functions;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class ElectronicVoucherActivity extends BaseHtmlActivity {

    /**
     * webView交互
     */
    public class JsApi {
        @JavascriptInterface
        public void goAliCloudFaceAuth(Object url){
            // url is passed to RPVerify.start in its string form; the outcome arrives later in
            // onFinish.
            RPVerify.start(ElectronicVoucherActivity.this, url.toString(), new RPEventListener() {
                @Override
                public void onFinish(RPResult auditResult, String code, String message) {
                    // Only the pass, fail and not-verified outcomes set status; any other outcome
                    // leaves the value from an earlier call, or null on the first call.
                    if (auditResult == RPResult.AUDIT_PASS) {
                        status = "pass";
                        // 认证通过
                    } else if (auditResult == RPResult.AUDIT_FAIL) {
                        status = "fail";
                        // 认证不通过
                    } else if (auditResult == RPResult.AUDIT_NOT) {
                        status = "notVerify";
                        // 未认证
                    }
                    // The page gets one JSON string, shaped like
                    // {"status":"pass","code":"...","msg":"..."}, through
                    // "alicloud-face-auth-success" whatever the outcome.
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("status",status);
                    jsonObject.put("code",code);
                    jsonObject.put("msg",message);
                    callJsMethod("alicloud-face-auth-success", new String[]{jsonObject.toJSONString()});
                }
            });
        }

        /**
         * 用于医保电子凭证里面，必须关闭页面
         */
        @JavascriptInterface
        public void goAuthUrl(Object url){
            // finish() only marks this screen to close, so the start of WebViewDetailActivity on
            // the next line still runs.
            finish();
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("医保电子凭证", url.toString()));
        }

        /**
         * 用户授权协议
         */
        @JavascriptInterface
        public void yhsqAgreement(Object url){
            // Unlike goAuthUrl, the agreement page opens on top of this screen, which stays open
            // underneath.
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("用户授权协议", url.toString()));
        }

        /**
         * 医保电子凭证用户协议
         */
        @JavascriptInterface
        public void ybdzpzAgreement(Object url){
            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("医保电子凭证用户协议", url.toString()));
        }
    }

    /**
     * Shared by all verification callbacks of this activity; onFinish writes it and then reads it
     * straight away.
     */
    private String status;

    @Override
    protected void loadHtml() {
        // The bridge is added before loadUrl so that the page's script finds it once the page has
        // loaded.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d41-ybdzpz");
        setTitle("医保电子凭证");
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * 动态设置标题
     */
    public void setT(final String title) {
        setTitle(title);
    }

}
