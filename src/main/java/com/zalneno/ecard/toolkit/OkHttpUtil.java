/*
 * Wraps okhttputils GET and POST calls so each result reaches the caller as one Message on the
 * supplied Handler, with what set to the caller's success or failed code. Each call checks
 * connectivity first and fails at once, sending no request, when offline. Otherwise an optional
 * spinner is shown in onBefore and dismissed in onError or onAfter, while onResponse classifies
 * the body. GET judges a top-level code field; both POST overloads judge a header object parsed by
 * getHeaderBean, and the seven-argument POST first adds session and format parameters.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.entity.HeaderVO;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.BaseRequest;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 自行处理返回的数据，网络请求处理，步骤与code和msg。
 */

public class OkHttpUtil {

    public static void get(final Activity activity, String url, final String dialogMsg, HttpParams params, final Handler handler, final int success, final int failed) {
        // Created before the branch so the offline path and the callback fill and send the same
        // instance.
        final Message msg = new Message();
        // When offline the failure message is queued before get returns, and no dialog or request
        // is created.
        if (!Utils.isInternetAvailable(activity)) {
            msg.what = failed;
            msg.obj = "网络链接不可用，请检查网络";
            handler.sendMessage(msg);
        } else {
            GetRequest getRequest = (GetRequest) OkHttpUtils.get(url)//
                    .tag(activity)//
                    .params(params);
            getRequest.execute(new StringCallback() {

                // Built when the callback is constructed, on the calling thread, even when
                // dialogMsg is empty; onBefore shows it only for a non-empty message.
                ProgressDialog dialog = CustomDialog.progressDialog(activity, dialogMsg);


                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    // A finishing activity gets no dialog, since its window is being torn down.
                    if (!activity.isFinishing()) {
                        if (dialog != null && !dialog.isShowing() && !StringUtil.isStrEmpty(dialogMsg)) {
                            dialog.show();
                        }
                    }
                }

                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    try {
                        // Checks the top-level "code". On "000000" the handler gets the "data"
                        // text. Otherwise, or when the body lacks either, it gets the whole
                        // response body.
                        String code = new JSONObject(s).getString("code");
                        String data = new JSONObject(s).getString("data");
                        // Example: a body whose code is "1" still needs a data field; without one
                        // the JSONException path also sends the whole body as failed.
                        if ("000000".equals(code)) {
                            msg.what = success;
                            msg.obj = data;
                        } else {
                            msg.what = failed;
                            msg.obj = s;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        msg.what = failed;
                        msg.obj = s;
                    }
                    // onResponse never dismisses the dialog; that is left to onAfter.
                    handler.sendMessage(msg);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Timeouts get the timeout text; any other error, including a null exception,
                    // gets the generic busy text.
                    if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                        msg.obj = "访问超时，请稍后重试";
                    } else {
                        msg.obj = "网络繁忙，请稍后重试";
                    }
                    msg.what = failed;
                    handler.sendMessage(msg);
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, s, call, response, e);
                    // Dismisses only if still showing, so running after onError's dismissal does
                    // nothing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    public static void post(final Activity activity, String url, final String dialogMsg, HttpParams params, final Handler handler, final int success, final int failed, String cacheKey) {
        final Message msg = new Message();
        // Parameters are logged before the connectivity check, so they are logged even when
        // offline.
        LogUtils.e(params);
        if (!Utils.isInternetAvailable(activity)) {
            msg.what = failed;
            msg.obj = "网络链接不可用，请检查网络";
            handler.sendMessage(msg);
        } else {
            // This overload sends params exactly as given, without the session fields the
            // seven-argument post adds.
            PostRequest postRequest = (PostRequest) OkHttpUtils.post(url)//
                    .tag(activity)//
                    .params(params);
            postRequest.execute(new StringCallback() {

                ProgressDialog dialog = CustomDialog.progressDialog(activity, dialogMsg);


                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    if (!activity.isFinishing()) {
                        if (dialog != null && !dialog.isShowing() && !StringUtil.isStrEmpty(dialogMsg)) {
                            dialog.show();
                        }
                    }
                }

                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    //处理返回来的响应也分成功与失败返回，在回调到相应的界面处理
                    if(success!= 111&&success!= 113) {
                        // Example: {"header":{"retCode":"000000"}} sends success with the whole
                        // body as obj. A retCode of "100203" sends failed with retMsg as obj and
                        // 100203 in arg1.
                        HeaderVO headerVO = getHeaderBean(s, "header");
                        if (headerVO != null) {
                            if ("000000".equals(headerVO.getRetCode())) {
                                msg.what = success;
                                msg.obj = s;
                            } else {
                                msg.what = failed;
                                msg.obj = headerVO.getRetMsg();
                                if (headerVO.getRetCode() != null) {
                                    // retCode must be whole-number text here; anything else makes
                                    // Integer.parseInt throw inside onResponse.
                                    msg.arg1 = Integer.parseInt(headerVO.getRetCode());
                                }
                            }
                        } else {
                            // Reached when the body is not a JSON object or lacks a "header" key,
                            // because getHeaderBean then returns null.
                            msg.what = failed;
                            msg.obj = "服务器返回格式错误";
                        }
                    }else{
                        msg.what = success;
                        msg.obj = s;
                    }
                        handler.sendMessage(msg);

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                        msg.obj = "访问超时，请稍后重试";
                    } else {
                        msg.obj = "网络繁忙，请稍后重试";
                    }
                    // arg1 is never set on network errors, so it stays 0 on this fresh Message;
                    // only header failures put a retCode in arg1.
                    msg.what = failed;
                    handler.sendMessage(msg);
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, s, call, response, e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Mutates the caller's params: format, the stored SECURELOGIN and LOGIN values and appId are
     * added before the connectivity check, so they remain in that object afterwards.
     */
    public static void post(final Activity activity, String url, final String dialogMsg, HttpParams params, final Handler handler, final int success, final int failed) {
        final Message msg = new Message();
        params.put("format", "json");
        params.put("SECURELOGIN", UserXML.getSECURELOGIN(activity));
        params.put("LOGIN", UserXML.getLOGIN(activity));
        params.put("appId","009");
        if (!Utils.isInternetAvailable(activity)) {
            msg.what = failed;
            msg.obj = "网络链接不可用，请检查网络";
            handler.sendMessage(msg);
        } else {
            PostRequest postRequest = (PostRequest) OkHttpUtils.post(url)//
                    .tag(activity)//
                    .params(params);
            postRequest.execute(new StringCallback() {

                ProgressDialog dialog = CustomDialog.progressDialog(activity, dialogMsg);


                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    if (!activity.isFinishing()) {
                        if (dialog != null && !dialog.isShowing() && !StringUtil.isStrEmpty(dialogMsg)) {
                            dialog.show();
                        }
                    }
                }

                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    //处理返回来的响应也分成功与失败返回，在回调到相应的界面处理
                    if(success!= 111&&success!= 113) {
                        // Same classification as the eight-argument post: codes 111 and 113 bypass
                        // the header, and otherwise retCode "000000" decides success.
                        HeaderVO headerVO = getHeaderBean(s, "header");
                        if (headerVO != null) {
                            if ("000000".equals(headerVO.getRetCode())) {
                                msg.what = success;
                                msg.obj = s;
                            } else {
                                msg.what = failed;
                                msg.obj = headerVO.getRetMsg();
                                if (headerVO.getRetCode() != null) {
                                    // A non-numeric retCode makes Integer.parseInt throw here, as
                                    // in the other post.
                                    msg.arg1 = Integer.parseInt(headerVO.getRetCode());
                                }
                            }
                        } else {
                            msg.what = failed;
                            msg.obj = "服务器返回格式错误";
                        }
                    }else{
                        msg.what = success;
                        msg.obj = s;
                    }
                    handler.sendMessage(msg);

                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                        msg.obj = "访问超时，请稍后重试";
                    } else {
                        msg.obj = "网络繁忙，请稍后重试";
                    }
                    // Handlers can tell a server rejection from a network failure by arg1: it
                    // holds the retCode for the former and stays 0 here.
                    msg.what = failed;
                    handler.sendMessage(msg);
                }

                @Override
                public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onAfter(isFromCache, s, call, response, e);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Binds the object under key to HeaderVO, or the whole document when key is empty. org.json
     * failures, such as a non-object body or a missing key, return null.
     */
    public static HeaderVO getHeaderBean(String json, String key) {
        try {
            String header;
            if (!StringUtil.isStrEmpty(key)) {
                header = new JSONObject(json).getString(key);
            } else {
                header = new JSONObject(json).toString();
            }
            return JSON.parseObject(header, HeaderVO.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
