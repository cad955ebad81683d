/*
 * Bridges a hybrid web page to the EsscSDK card service: page calls come in as a JSON parameter
 * string plus a callback id, and results go back to the page as JSON through the module callback
 * mechanism. Entry points that open SDK pages first request six runtime permissions and do their
 * work only once permission is granted. That work decodes the request, runs initENV to initialize
 * EsscSDK for the chosen environment, then builds a start URL from a base URL and a sign query.
 * Base URL, sign URL, access key and channel number are static, so every instance shares them and
 * later calls overwrite them.
 */
package com.pelronor.hybird.module.mdescc;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.pelronor.hybird.md.engine.bridge.MDModule;
import com.pelronor.hybird.md.engine.entity.CallbackInfo;
import com.pelronor.hybird.md.engine.util.MDGsonUtil;
import com.pelronor.hybird.md.engine.util.MDModlueUtil;
import com.pelronor.hybird.md.engine.util.MDTextUtil;
import com.pelronor.hybird.md.engine.util.PermissionUtils;
import com.pelronor.hybird.md.engine.webview.MDWebview;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class MDescc extends MDModule {
    /**
     * Holds the last object built by getJsonObj; every call replaces it, and the callbacks below
     * use their own local string of the same name.
     */
    private JSONObject resultObj = null;
    /**
     * Static and shared by all instances; init fills the key and channel only while either is
     * empty, so the first configuration that supplies both is kept.
     */
    private static String ACCESSKEY = "";
    private static String CHANNELNO = "";
    private static String SIGNURL = "";
    /**
     * Base URL for startSDKUserInfoBackSupport and startSDKUserInfo; set by openSDK type 1 and by
     * openSceneSDK, and otherwise left at its last value, which is the empty string before any of
     * them runs.
     */
    private static String BATHURL = "";

    public MDescc(Context context, MDWebview webview) {
        super(context, webview);
        // Runs on every construction; System.loadLibrary does nothing on a repeat load of the same
        // library in one class loader.
        System.loadLibrary("nllvm1624117532");
    }

    public void init() {
        String module = MDModlueUtil.getThirdConfigInfo("mdescc", mContext);
        // Reads the module's third-party config only while a value is missing, so a later config
        // cannot replace a complete pair.
        if(MDTextUtil.isEmpty(CHANNELNO) || MDTextUtil.isEmpty(ACCESSKEY)) {
            if (!TextUtils.isEmpty(module)) {
                try {
                    JSONObject moduleObj = new JSONObject(module);
                    // getString throws when a key is absent; if channelNo is present but accessKey
                    // is not, CHANNELNO stays set, ACCESSKEY stays empty, and the check below logs
                    // the warning.
                    CHANNELNO = moduleObj.getString("channelNo");
                    ACCESSKEY = moduleObj.getString("accessKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only logs; no caller is blocked, and the sign calls below then pass the empty values on.
        if(MDTextUtil.isEmpty(CHANNELNO) || MDTextUtil.isEmpty(ACCESSKEY)){
            MDModlueUtil.log("channelNo或者accessKey不能为空！");
        }

    }

    /**
     * params is the request JSON and param is the page callback id that every result is sent to.
     */
    public void openSDK(String params, String param) {
        // Only logs on empty input; the flow goes on, and a null decode is caught inside the
        // granted branch.
        isNull(params);
        final String backMothod = param;
        setPermiss(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // A null decode reports status false, code -1 to the page; no SDK page opens.
                CardMsg cardMsg = MDGsonUtil.getInstance().fromJson(params, CardMsg.class);
                if (cardMsg == null) {
                    handleCallbackOnUi(getJsonObj(false, -1, "", "参数不能为空！"), backMothod);
                    return;
                }
                int sdkType = cardMsg.getSdkType();
                cardMsg.getEnvType();
                String sign = cardMsg.getSign();
                // Must run before startSdk so EsscSDK is initialized for the chosen environment
                // and colors.
                initENV(cardMsg);
                // Type 0 uses the Biap main URL directly; type 1 stores it in BATHURL and requires
                // a sign. Any other type opens nothing and sends no callback.
                switch (sdkType) {
                    case 0:
                        startSDKNoUserInfoBackSupport(sign, backMothod);
                        break;
                    case 1://传递用户信息时可选择此环境
                        BATHURL = Biap.getInstance().getMainUrl();
                        // An empty sign is only logged, and the page receives no callback in that
                        // case.
                        if (MDTextUtil.isEmpty(sign)) {
                            MDModlueUtil.log("sign不能为空！");
                            return;
                        }
                        startSDKUserInfoBackSupport(sign, backMothod);
                        break;
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                showPermissionDialog("相机权限、电话权限、储存权限、定位权限", "");
            }
        });
    }

    public void openSceneSDK(String params, String param) {
        isNull(params);
        final String backMothod = param;
        setPermiss(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                CardMsg cardMsg = MDGsonUtil.getInstance().fromJson(params, CardMsg.class);
                if (cardMsg == null) {
                    handleCallbackOnUi(getJsonObj(false, -1, "", "参数不能为空！"), backMothod);
                    return;
                }
                cardMsg.getEnvType();
                String sign = cardMsg.getSign();
                initENV(cardMsg);
                // Picks the Biap URL for the scene, 0 to 6. Any other value leaves BATHURL as the
                // last call set it, so the start URL may point to an earlier scene.
                switch (cardMsg.getSceneType()) {
                    case 0:
                        BATHURL = Biap.getInstance().getMainUrl();
                        break;
                    case 1:
                        BATHURL = Biap.getInstance().getPwdValidate();
                        break;
                    case 2:
                        BATHURL = Biap.getInstance().getSmsValidate();
                        break;
                    case 3:
                        BATHURL = Biap.getInstance().getFaceValidate();
                        break;
                    case 4:
                        BATHURL = Biap.getInstance().getQrCode();
                        break;
                    case 5:
                        BATHURL = Biap.getInstance().getPayCode();
                        break;
                    case 6:
                        BATHURL = Biap.getInstance().getWorkerValidate();
                        break;
                }
                // Checked after the URL choice; an empty sign returns after logging and sends no
                // callback.
                if (MDTextUtil.isEmpty(sign)) {
                    MDModlueUtil.log("sign不能为空！");
                    return;
                }
                startSDKUserInfoBackSupport(sign, backMothod);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                showPermissionDialog("相机权限、电话权限、储存权限、定位权限", "");
            }
        });
    }

    private void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the cashier desk from the url field of params; unlike openSDK it does not call
     * initENV, so it uses whatever environment an earlier call set up.
     */
    public void pullCashierDesk(String params, String param) {
        isNull(params);
        final String thisMothod = param;
        setPermiss(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // optString yields an empty string when url is missing, and that empty URL is
                    // still passed to the SDK.
                    String url = jsonObject.optString("url");
                    EsscSDK.getInstance().pullCashierDesk(mContext, url, new ESSCCallBack() {
                        @Override
                        public void onESSCResult(String data) {
                            String resultObj = getJsonObj(true, 0, data, "SDK回调返回成功");
                            handleCallbackOnUi(resultObj, thisMothod);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed params send code -1 with the parser message, which getJsonObj
                    // stores under msg.
                    handleCallbackOnUi(getJsonObj(false, -1, e.getMessage(), "参数格式错误！"), thisMothod);
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                showPermissionDialog("相机权限、电话权限、储存权限、定位权限", "");
            }
        });
    }

    /**
     * Both arguments are ignored; it only closes the SDK.
     */
    public void closeSdk(String params, String param) {
        EsscSDK.getInstance().closeSDK();
    }

    /**
     * Fills default title and text colors when empty, then initializes EsscSDK for envType 1, 2 or
     * 3, each with its own host, and sets SIGNURL to that host's token sign path.
     */
    private void initENV(CardMsg cardMsg) {
        if (MDTextUtil.isEmpty(cardMsg.getTitleColor())) {
            cardMsg.setTitleColor("#666F78");
        }
        if (MDTextUtil.isEmpty(cardMsg.getTextColor())) {
            cardMsg.setTextColor("#ffffffff");
        }
        // Each case repeats the same color setup; the back icon color is applied only when given.
        switch (cardMsg.getEnvType()) {
            case 1:
                EsscSDK.init((Application) mContext.getApplicationContext(), "https://test-ssc.mohrss.gov.cn");
                EsscSDK.getInstance().setTitleColor(cardMsg.getTitleColor(), cardMsg.isBright()); // 设置标题背景
                EsscSDK.getInstance().setTextColor(cardMsg.getTextColor());//设置文字颜色
                if (!MDTextUtil.isEmpty(cardMsg.getBackColor())) {
                    EsscSDK.getInstance().setBackIconColor(cardMsg.getBackColor());
                }
                SIGNURL = "https://test-ssc.mohrss.gov.cn/portal/token/sign";
                break;
            case 2:
                EsscSDK.init((Application) mContext.getApplicationContext(), "https://ssc.mohrss.gov.cn");
                EsscSDK.getInstance().setTitleColor(cardMsg.getTitleColor(), cardMsg.isBright()); // 设置标题背景
                EsscSDK.getInstance().setTextColor(cardMsg.getTextColor());//设置文字颜色
                if (!MDTextUtil.isEmpty(cardMsg.getBackColor())) {
                    EsscSDK.getInstance().setBackIconColor(cardMsg.getBackColor());
                }
                SIGNURL = "https://ssc.mohrss.gov.cn/portal/token/sign";
                break;
            case 3:
                EsscSDK.init((Application) mContext.getApplicationContext(), "https://mdev.e-sscard.com");
                EsscSDK.getInstance().setTitleColor(cardMsg.getTitleColor(), cardMsg.isBright()); // 设置标题背景
                EsscSDK.getInstance().setTextColor(cardMsg.getTextColor());//设置文字颜色
                if (!MDTextUtil.isEmpty(cardMsg.getBackColor())) {
                    EsscSDK.getInstance().setBackIconColor(cardMsg.getBackColor());
                }
                SIGNURL = "https://mdev.e-sscard.com/portal/token/sign";
                break;
            // Any other envType, including a missing one decoded as 0, only logs; EsscSDK is not
            // initialized by this call, so startSdk relies on an earlier initialization.
            default:
                MDModlueUtil.log("envtype不能为空");
                break;
        }
    }

    /**
     * Appends the caller's sign as the query string: with BATHURL "B" and sign "a=1&b=2" the URL
     * is "B?a=1&b=2". Each SDK result goes to backMothod with status true and code 0.
     */
    public void startSDKUserInfoBackSupport(String sign, final String backMothod) {
        String url = BATHURL + "?" + sign;
        EsscSDK.getInstance().startSdk(mContext, url, new ESSCCallBack() {
            @Override
            public void onESSCResult(String data) {
                String resultObj = getJsonObj(true, 0, data, "SDK回调返回成功");
                handleCallbackOnUi(resultObj, backMothod);
            }
        });
    }

    /**
     * Same as the method above but always starts from the Biap main URL and ignores BATHURL.
     */
    public void startSDKNoUserInfoBackSupport(String sign, final String backMothod) {
        String url = Biap.getInstance().getMainUrl() + "?" + sign;
        EsscSDK.getInstance().startSdk(mContext, url, new ESSCCallBack() {
            @Override
            public void onESSCResult(String data) {
                String resultObj = getJsonObj(true, 0, data, "SDK回调返回成功");
                handleCallbackOnUi(resultObj, backMothod);
            }
        });
    }

    /**
     * Asks SignUtil to sign the card details with the shared key and channel, then starts the SDK
     * at BATHURL with the returned sign as the query; a sign failure sends status false, code -1
     * and the failure text.
     */
    public void startSDKUserInfo(CardMsg cardMsg, final String backMothod) {
        SignUtil.sign(cardMsg.getCardNum(), cardMsg.getCardName(), cardMsg.getCardArea(), cardMsg.getSignSeq(),
                cardMsg.getSignNo(), ACCESSKEY, CHANNELNO, cardMsg.getPhoneNum(), cardMsg.getHistoryFlag(),
                cardMsg.getOpenID(), cardMsg.getIsIndep(), new SignUtil.CallBackNet() {
                    @Override
                    public void onSuccess(String data) {
                        // BATHURL is read when the sign call returns, so an openSDK or
                        // openSceneSDK call in between changes the target.
                        String url = BATHURL + "?" + data;
                        EsscSDK.getInstance().startSdk(mContext, url, new ESSCCallBack() {
                            @Override
                            public void onESSCResult(String data) {
                                String resultObj = getJsonObj(true, 0, data, "SDK回调返回成功");
                                handleCallbackOnUi(resultObj, backMothod);
                            }
                        });
                    }

                    @Override
                    public void onFail(String data) {
                        String resultObj = getJsonObj(false, -1, data, "SDK回调返回失败");
                        handleCallbackOnUi(resultObj, backMothod);
                    }
                });
    }

    /**
     * Signs with empty card fields and the shared key and channel, then starts the SDK at the Biap
     * main URL with the returned query string.
     */
    public void startSDKNoUserInfo(final String backMothod) {
        SignUtil.sign("", "", ACCESSKEY, CHANNELNO, new SignUtil.CallBackNet() {
            @Override
            public void onSuccess(String data) {
                String url = Biap.getInstance().getMainUrl() + "?" + data;
                EsscSDK.getInstance().startSdk(mContext, url, new ESSCCallBack() {
                    @Override
                    public void onESSCResult(String data) {
                        String resultObj = getJsonObj(true, 0, data, "SDK回调返回成功");
                        handleCallbackOnUi(resultObj, backMothod);
                    }
                });
            }

            @Override
            public void onFail(String data) {
                String resultObj = getJsonObj(false, -1, data, "回调返回失败");
                handleCallbackOnUi(resultObj, backMothod);
            }
        });
    }

    /**
     * Registers a download listener on EsscSDK; each download start sends one JSON object with
     * status true and the download fields to the same callback id, so the page may get several
     * callbacks.
     */
    public void setWebViewDownLoadListener(String params, String param) {
        final String backMothod = param;
        EsscSDK.getInstance().setWebViewDownLoadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                JSONObject downListener = new JSONObject();
                try {
                    downListener.put("status", true);
                    downListener.put("url", url);
                    downListener.put("userAgent", userAgent);
                    downListener.put("contentDisposition", contentDisposition);
                    downListener.put("mimetype", mimetype);
                    downListener.put("contentLength", contentLength);
                    handleCallbackOnUi(downListener.toString(), backMothod);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void clean() {
        super.clean();
    }

    /**
     * Logs only; callers continue whatever the result.
     */
    private void isNull(String param) {
        if (MDTextUtil.isEmpty(param)) {
            MDModlueUtil.log("参数不能为空！");
        }
    }

    /**
     * The third argument goes under msg only when non-empty and the fourth always under date. For
     * example getJsonObj(false, -1, "", "参数不能为空！") gives status false, code -1 and date set to
     * that text, with no msg key.
     */
    private String getJsonObj(boolean status, int code, String msg, String data) {
        resultObj = new JSONObject();
        try {
            resultObj.put("status", status);
            resultObj.put("code", code);
            resultObj.put("date", data);
            if (!MDTextUtil.isEmpty(msg)) {
                resultObj.put("msg", msg);
            }
        } catch (JSONException e) {
            // On a put failure the partly filled object is still returned as a string.
            e.printStackTrace();
        }
        return resultObj.toString();
    }

    /**
     * 回调数据
     */
    public void handleCallback(String result, String func) {
        // Builds a callback with no error and routes it through excuteCallback on the calling
        // thread path.
        CallbackInfo info = new CallbackInfo();
        info.callbackId = func;
        info.data = result;
        info.error = null;
        this.excuteCallback(info);
    }

    /**
     * Same payload as handleCallback but routed through excuteCallbackOnMainThread; every result
     * in this module uses this path because SDK and permission callbacks may arrive on other
     * threads.
     */
    public void handleCallbackOnUi(final String result, final String func) {
        CallbackInfo info = new CallbackInfo();
        info.callbackId = func;
        info.data = result;
        info.error = null;
        this.excuteCallbackOnMainThread(info);
    }
}
