/*
 * Sets up an activity whose screen is a single DSBridge web view showing HTML pages from the app's
 * assets. setLayout sets the content layout, configures the web view, registers a
 * JavaScript-callable object under the namespace base and then hands over to the subclass's
 * loadHtml. Pages call that object for the app version, stored user data, toasts, progress and
 * alert dialogs, login and navigation, while native code calls page handlers through callJsMethod.
 * Links outside the assets open in another app.
 */
package com.zalneno.ecard.base;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.R;
import com.zalneno.ecard.toolkit.AppInfo;
import com.zalneno.ecard.toolkit.CustomDialog;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.xml.UserXML;

import wendu.dsbridge.DWebView;

public abstract class BaseHtmlActivity extends BaseActivity {

    @Bind(R.id.dwebView)
    protected DWebView webView;

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_base_html);
        // webView is dereferenced from here on, so it must already be bound when setLayout runs.
        webView.clearCache(true);
        webView.clearHistory();
        webView.requestFocus();
        DWebView.setWebContentsDebuggingEnabled(false);
        // Every JsApiBase method annotated with @JavascriptInterface becomes callable from the
        // page under the namespace base, for example base.getUserId.
        webView.addJavascriptObject(new JsApiBase(), "base");
        WebSettings webSettings = webView.getSettings();

        // Points the application cache at the app's own cache directory.
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //禁用文件访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        //使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        // Caps the application cache at 1024 * 1024 * 8 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //设置缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page loads bypass the cache, so each load fetches content afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // webViewClient is a field initializer, so it is already set when setLayout runs even
        // though it is declared further down.
        webView.setWebViewClient(webViewClient);
        // Subclass content loads only after all settings and the bridge object are in place.
        loadHtml();
    }

    /**
     * 加载页面内容
     */
    protected abstract void loadHtml();

    /**
     * 加载本地html页面 加载/assets/html目录下，传入需要加载的名称，后缀会自动添加
     *
     * @param path 路径
     */
    protected void loadUrl(String path) {
        String qualifier = "file:///android_asset/html/";
        path = qualifier + path + ".html";
        webView.loadUrl(path);
    }

    /**
     * 调用html中的js方法，无参数
     *
     * @param name 方法名
     */
    protected void callJsMethod(String name) {
        // Sends one empty-string argument rather than none, so the JS handler receives "" as its
        // first parameter.
        String[] params = {""};
        webView.callHandler(name, params);
    }

    /**
     * 调用html中的js方法，带参数
     *
     * @param name   方法名
     * @param params 参数
     */

    protected void callJsMethod(String name, String... params) {
        // The varargs array is handed straight to the bridge as the handler's argument list.
        webView.callHandler(name, params);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只在本页面内打开应用自带的页面，其他网址交给系统浏览器
            if (url.startsWith("file:///android_asset/")) {
                // Asset URLs are reloaded here explicitly; returning true below means the WebView
                // never loads the original request itself.
                view.loadUrl(url);
            } else {
                // Any other scheme, for example https or tel, goes out as an ACTION_VIEW intent;
                // if no app can handle it, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels the load on any certificate error, so a page with a bad certificate is not
            // shown.
            handler.cancel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields, including webView, against the activity's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void callBack(Object callBack) {

    }

    /**
     * As an inner class these methods call the activity's showToast, showDialog, go and finish
     * directly; most ignore msg, which is the single argument the page passed.
     */
    public class JsApiBase {
        //使用JavascriptInterface注解，也可以用addJavascriptObject(Object object, String name)方法给object声明一个命名空间。

        @JavascriptInterface
        public void logNative(Object msg) {
            LogUtils.e(msg);
        }

        /**
         * js获取安装包的版本号
         *
         * @param msg js传进来的参数
         * @return 返回给js的参数
         */
        @JavascriptInterface
        public String getVersionCode(Object msg) {
            int code = AppInfo.getVersionCode(activity);
            // The integer version code goes back as its decimal string, so 12 becomes "12".
            return String.valueOf(code);
        }

        /**
         * 用户id
         *
         * @return accid
         */
        @JavascriptInterface
        public String getUserId(Object msg) {
            return UserXML.getUseraccid(BaseHtmlActivity.this);
        }

        /**
         * 用户认证身份证号
         *
         * @return certifiedIdCardNo
         */
        @JavascriptInterface
        public String getCertifiedIdCardNo(Object msg) {
            return UserXML.getCertifiedIdCardNo(BaseHtmlActivity.this);
        }

        /**
         * 用户真实姓名
         *
         * @return certifiedName
         */
        @JavascriptInterface
        public String getCertifiedName(Object msg) {
            return UserXML.getCertifiedName(BaseHtmlActivity.this);
        }

        /**
         * 用户等级
         *
         * @return userLevel
         */
        @JavascriptInterface
        public String getUserLevel(Object msg) {
            return UserXML.getUserLevel(BaseHtmlActivity.this);
        }

        /**
         * 用户头像
         *
         * @return userimg
         */

        @JavascriptInterface
        public String getUserImg(Object msg) {
            return UserXML.getUserimg(BaseHtmlActivity.this);
        }
        /**
         * 用户信息（JSON）
         *
         * @return userVO
         */

        @JavascriptInterface
        public String getUserVO(Object msg) {
            // The stored user object is serialized with fastjson into a JSON string for the page.
            return JSONObject.toJSONString(UserXML.getUserVO(BaseHtmlActivity.this));
        }
        /**
         * 登陆
         */
        @JavascriptInterface
        public String getLOGINJs(Object msg) {

            return UserXML.getLOGIN(BaseHtmlActivity.this);
        }

        /**
         * 安全登陆
         */
        @JavascriptInterface
        public String getSECURELOGINJs(Object msg) {

            return UserXML.getSECURELOGIN(BaseHtmlActivity.this);
        }
        /**
         * js显示一个toast消息
         * display 显示的时间长度。
         * toast 显示的信息。
         *
         * @param msg 参数
         */
        @JavascriptInterface
        public void showToastJs(Object msg) {
            // msg must be a JSON object string such as {"toast":"Saved","display":1}; a null msg
            // throws NullPointerException and non-JSON text fails to parse.
            JSONObject data = JSONObject.parseObject(msg.toString());
            int time = -1;
            if (data.containsKey("display")) {
                // display must be a JSON integer because the Object is cast straight to int; a
                // missing key leaves -1, so {"toast":"Hi"} calls showToast("Hi", -1).
                time = (int) data.get("display");
            }
            String st = data.getString("toast");
            showToast(st, time);
        }

        /**
         * 取消一个dialog提示
         *
         * @param msg 参数
         */
        @JavascriptInterface
        public void cancelDialogJs(Object msg) {
            dismissDialog();
        }

        /**
         * 显示一个dialog提示
         *
         * @param msg 参数
         */
        @JavascriptInterface
        public void showDialogJs(Object msg) {
            // Null or an empty string falls back to a fixed loading message; anything else is
            // shown through toString.
            msg = msg == null || msg.equals("") ? "加载中..." : msg;
            showDialog(msg.toString());
        }


        /**
         * 打开登录页面。
         */
        @JavascriptInterface
        public void openLogin(Object msg) {
            go(LoginActivity.class);
        }

        /**
         * 关闭当前页面。
         */
        @JavascriptInterface
        public void closeJs(Object msg) {
            // Finishes the host activity, closing the whole page.
            finish();
        }

        /**
         * 按类名跳转到 ui.activity 包下的页面。
         */
        @JavascriptInterface
        public void gotoJs(Object msg) throws ClassNotFoundException {
            String packageName = getPackageName();
            // The class name is the application package name plus .ui.activity. plus msg, so with
            // package p and msg Foo it is p.ui.activity.Foo; an unknown name throws
            // ClassNotFoundException out of this method.
            Class<?> desActivity = Class.forName(packageName + ".ui.activity." + msg.toString());
            Intent intent = new Intent(BaseHtmlActivity.this, desActivity);
            startActivity(intent);
        }

        /**
         * 显示一个原生提示框。
         */
        @JavascriptInterface
        public void showAlertJs(Object msg) {
            CustomDialog.nativeDialog(activity, msg.toString());
        }

        /**
         * 显示一个原生提示框，随后结束当前页面。
         */
        @JavascriptInterface
        public void showAlertCloseJs(Object msg) {
            CustomDialog.nativeDialogFinish(activity, msg.toString());
        }
    }
}
