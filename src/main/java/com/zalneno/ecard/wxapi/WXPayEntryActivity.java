/*
 * Two entry paths share this screen. With a PayVO, initMember places the order and mHandler turns
 * the server's answer into a PayReq for WeChat. Without one, or through onNewIntent, the intent
 * goes to api.handleIntent, which calls onResp. Every outcome ends as text in tvStatus.
 */
package com.zalneno.ecard.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.model.HttpParams;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.PayVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;

import java.util.Map;

/**
 * WeChat pay screen. Started with a "PayVO" extra, it orders through the server
 * (ecard/payment/unifiedOrder, the PayVO's fields as parameters; body.data holds appid,
 * partnerid, prepayid, noncestr, timestamp, package, sign) and hands the order to WeChat, which
 * reopens this class (its fixed callback name) with the result. Without the WeChat app nothing is
 * ordered and the order stays unpaid. Only WeChat's answer can report a payment as done.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    // The same app id as the WeChat binding in PutForwardActivity.
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Created in initMember for both paths; the handler and onNewIntent use it, so initMember must
     * have run first.
     */
    private IWXAPI api;
    private TextView tvStatus;

    @Override
    public void setLayout() {
        tvStatus = new TextView(this);
        tvStatus.setGravity(Gravity.CENTER);
        layoutContent.addView(tvStatus);
        setTitle("微信支付");
    }

    @Override
    public void initMember() {
        // The last argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        PayVO payVO = (PayVO) getIntent().getSerializableExtra("PayVO");
        if (payVO == null) { // opened by WeChat with a result
            api.handleIntent(getIntent(), this);
            return;
        }
        // Checked before registering or ordering, so no server order is created when WeChat cannot
        // take the payment.
        if (!api.isWXAppInstalled()) {
            tvStatus.setText("未安装微信，无法支付，订单未支付");
            return;
        }
        // Registration has to come before sendReq in the handler.
        api.registerApp(APP_ID);
        tvStatus.setText("正在下单，请稍候...");
        HttpParams params = new HttpParams();
        // Each non-null PayVO property becomes a string parameter, so a numeric 12.5 is sent as
        // "12.5". Null properties are left out rather than sent as "null".
        for (Map.Entry<String, Object> e : ((JSONObject) JSON.toJSON(payVO)).entrySet()) {
            if (e.getValue() != null) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // The handler below treats what 1002 as the order answer and 1001 as a failure whose obj
        // is shown.
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getUnifiedOrder), "", params, mHandler, 1002, 1001);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1002) {
                    // When the data text parses to nothing, payData stays null and no request goes
                    // to WeChat.
                    JSONObject payData = JSON.parseObject(FastJsonUtil.getString(msg.obj.toString(), "data"));
                    PayReq req = new PayReq();
                    if (payData != null) {
                        req.appId = payData.getString("appid");
                        req.partnerId = payData.getString("partnerid");
                        req.prepayId = payData.getString("prepayid");
                        req.nonceStr = payData.getString("noncestr");
                        req.timeStamp = payData.getString("timestamp");
                        req.packageValue = payData.getString("package");
                        req.sign = payData.getString("sign");
                    }
                    // If sendReq returns false, WeChat did not take the request, and the order
                    // also counts as unpaid. True only means WeChat was asked, not that money
                    // moved.
                    tvStatus.setText(payData != null && api.sendReq(req) ? "请在微信中完成支付" : "未能发起微信支付，订单未支付");
                } else if (msg.what == 1001) {
                    // The failure text is shown with the not-paid suffix added.
                    tvStatus.setText(msg.obj + "，订单未支付");
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at WeChat's result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success rests on WeChat's error code alone; the server's order state is not checked
            // here.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                tvStatus.setText("微信支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                tvStatus.setText("已取消支付，订单未支付");
            } else {
                tvStatus.setText("支付失败，订单未支付");
            }
        }
    }

    @Override
    public void addListener() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }
}
