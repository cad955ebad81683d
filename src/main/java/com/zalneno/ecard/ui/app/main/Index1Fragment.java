/*
 * Drives the home web page and its two bridge objects. On first run a dialog that cannot be
 * dismissed asks the user to accept the agreements; accepting starts the permission checks, which
 * can start a one-shot location lookup. The listener posts the fix to mHandler as message 1002,
 * which sends the page a place name, latitude and longitude through setAddress, or fixed fallback
 * coordinates with a prompt to choose by hand. JsApi opens other screens, and those started with
 * code 99 switch the main page when they return OK. The page refreshes on each resume while logged
 * in.
 */
package com.zalneno.ecard.ui.app.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zalneno.ecard.R;
import com.zalneno.ecard.api.IndexJsApi;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.ui.app.affair.AffairsListActivity;
import com.zalneno.ecard.ui.app.charm_yangling.VideoListActivity;
import com.zalneno.ecard.ui.app.common.MessageListActivity;
import com.zalneno.ecard.ui.app.common.RegisterAgreementActivity;
import com.zalneno.ecard.ui.app.common.RegisterPersonalAgreementActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.index.AllIconsActivity;
import com.zalneno.ecard.ui.app.index.IndexSearchActivity;
import com.zalneno.ecard.ui.app.my_server.FeedbackActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.riding.BikeRidingActivity;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.zalneno.ecard.xml.UserXML;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public class Index1Fragment extends BaseHtmlFragment {

    private MainActivity mainActivity;
    private LocationService locationService;
    /**
     * Request code that onRequestPermissionsResult checks before acting on the grants.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private int tag = 0;

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        // A second bridge object, registered under the name "index", next to the unnamed JsApi.
        webView.addJavascriptObject(new IndexJsApi(getActivity()), "index");
        loadUrl("a-app-index_1");
        // Requires the host activity to be a MainActivity; otherwise the cast throws
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void setHandler() {
        super.setHandler();

        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                // Only message 1002, sent by mListener with a BDLocation, is handled; other codes
                // fall through and return false.
                switch (msg.what) {

                    case 1002:
                        try {
                            BDLocation location = (BDLocation) msg.obj;
                            if (location != null) {
                                String address = "";
                                // Prefers the name of the first nearby point of interest and uses
                                // the street when that list is null or empty.
                                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                                    address = location.getPoiList().get(0).getName();
                                } else {
                                    address = location.getStreet();
                                }
                                if (StringUtil.isStrEmpty(address)) {
                                    // An empty name takes the same fallback as a null location, so
                                    // the page gets a prompt instead of a blank address.
                                    callJsMethod("setAddress", "定位失败，请手动选择", "34.262045", "108.116323");
                                } else {
                                    // Argument order is name, latitude, longitude, the same as in
                                    // the fallback calls.
                                    callJsMethod("setAddress", address, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                                }
                            } else {
                                callJsMethod("setAddress", "定位失败，请手动选择", "34.262045", "108.116323");
                            }
                        } catch (Exception e) {

                        }

                        break;

                }

                return false;
            }
        });

    }

    @Override
    public void initMember() {
        super.initMember();
        // An empty stored agreement means the user has not accepted yet. When one is stored, no
        // dialog appears and this class does not reach getPersimmions, so no location request
        // starts from here.
        if (StringUtils.isEmpty(BaseApplication.getAgreement(getActivity()))) {
            showDialog();
        }
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        // The listener is removed again either by itself after its first accepted fix or by
        // onDestroy.
        locationService.registerListener(mListener);
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());

    }

    @TargetApi(23)
    private void getPersimmions() {
        // From API 23 permissions are checked at runtime. If fine location is already granted,
        // locating starts at once; otherwise fine location joins the batch request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            String permissionInfo = "";
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                locationService.start();
            }

            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            // Only missing permissions are requested, in one batch whose answer arrives in
            // onRequestPermissionsResult.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        } else {
            // Below API 23 the permissions are granted at install.
            locationService.start();
        }

    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            LogUtils.e("准备批量申请");
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            LogUtils.e("已有权限");
            LogUtils.e(permissionsList);
            if (permissionsList != null && permissionsList.size() > 0) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionsList.get(0))) {
                    LogUtils.e(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } else {
                locationService.start();
            }
            return true;
        }

    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fine location result acts: granted starts locating, and denied sends the page
        // the fixed fallback coordinates with a prompt to choose by hand. Coarse location and
        // storage results are ignored.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            LogUtils.e(permissions);
            LogUtils.e(grantResults);
            int index = 0;
            for (; index < grantResults.length; index++) {
                // permissions and grantResults are parallel arrays, so the same index pairs a name
                // with its result.
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[index])) {
                    //如果拒绝，就手动选择
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        locationService.start();
                    } else {
                        callJsMethod("setAddress", "定位权限已禁止，请手动选择", "34.262045", "108.116323");
                    }
                }
            }
        }
    }


    @Override
    public void rightOnClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including returns from the screens opened by JsApi, but only
        // while logged in.
        if (UserXML.getIsLogin(getActivity())) {
            callJsMethod("refresh");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and drops the listener so that no fix reaches mHandler after the fragment
        // is gone.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                LogUtils.e(data);
                // The result for 1004 carries the address as one "|"-separated string whose parts
                // become the setAddress arguments; for example "name|lat|lng" gives three
                // arguments in that order. A missing extra throws NullPointerException.
                String[] address = data.getStringExtra("data").split("\\|");
                callJsMethod("setAddress", address);
            } else if (requestCode == 99) {
                // Code 99 comes from searchIndex and openAll; their OK result switches the main
                // screen to page 2 through MainActivity.selectMain.
                MainActivity.selectMain(2);
            }
        }
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes with a server error are ignored and the listener stays registered, waiting for
            // the next fix.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                LogUtils.e(location);
                // The fix goes through mHandler instead of straight to the page, so setAddress
                // runs in the handler's callback.
                Message msg = mHandler.obtainMessage();
                msg.obj = location;
                msg.what = 1002;
                mHandler.sendMessage(msg);
                // Unregistering and stopping after the first accepted fix makes this a one-shot
                // lookup.
                locationService.unregisterListener(mListener);
                locationService.stop();
            }
        }
    };

    /**
     * 未同意协议时的提示
     */
    private void showDialog() {
        // Cannot be closed by back or by an outside touch, so the user must pick one of the two
        // buttons.
        final Dialog mDialog = new Dialog(getActivity(), R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_show_new);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        TextView tv_content = mDialog.findViewById(R.id.tv_content);

        String content = "请您务必审慎阅读、充分理解“用户注册协议”和“个人隐私政策”各条款，包括但不限于：为了向您提供服务相关基本功能，我们会收集、使用必要的信息。" +
                "你可阅读《用户注册协议》和《个人隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。";


        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);
        // Must stay identical to content, because the span offsets below are found in this string
        // but applied to the builder that holds content.
        String string = "请您务必审慎阅读、充分理解“用户注册协议”和“个人隐私政策”各条款，包括但不限于：为了向您提供服务相关基本功能，我们会收集、使用必要的信息。" +
                "你可阅读《用户注册协议》和《个人隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。";
        // The first "《" opens 《用户注册协议》, which is 8 characters including both brackets, hence the
        // span end of index + 8.
        int index = string.indexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                go(RegisterAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(getResources().getColor(R.color.colorPrimary));    //设置文字颜色
                tp.setUnderlineText(false);      //去掉下划线
            }
        }, index, index + 8, 0);
        // lastIndexOf finds the second title, 《个人隐私政策》, which is also 8 characters long.
        int index2 = string.lastIndexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                go(RegisterPersonalAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint tp) {
                super.updateDrawState(tp);
                tp.setColor(getResources().getColor(R.color.colorPrimary));    //设置文字颜色
                tp.setUnderlineText(false);      //去掉下划线
            }
        }, index2, index2 + 8, 0);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv_content.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.colorFontLightGrayC));

        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Declining closes the host activity; nothing is stored, so the dialog comes back
                // next time.
                getActivity().finish();
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores acceptance first so that initMember skips the dialog on later runs, then
                // starts the permission flow.
                BaseApplication.setAgreement(getActivity());
                mDialog.dismiss();
                getPersimmions();
            }
        });
    }

    public class JsApi {

        @JavascriptInterface
        public void searchIndex(Object msg) {

            Intent intent = new Intent(getActivity(), IndexSearchActivity.class);
            // The OK result for code 99 is handled in onActivityResult.
            startActivityForResult(intent, 99);

        }

        @JavascriptInterface
        public void goMessageList(Object msg) {
            GotoUtil.gotoActivity(getActivity(), MessageListActivity.class, "msg", msg);
        }

        @JavascriptInterface
        public void payCenter(Object msg) {
            go(PayCenterActivity.class);
        }

        @JavascriptInterface
        public void selectMain(Object msg) {
            // The page must send a number; anything else throws NumberFormatException.
            int page = Integer.parseInt(msg.toString());
            MainActivity.selectMain(page);
        }

        @JavascriptInterface
        public void goNewsList(Object msg) {
            GotoUtil.gotoActivity(getActivity(), AffairsListActivity.class, "title", "新闻资讯");
        }

        @JavascriptInterface
        public void videoList(Object msg) {
            go(VideoListActivity.class);
        }

        @JavascriptInterface
        public void ylIntroductsion(Object msg) {
            GotoUtil.gotoActivity(getActivity(), WebViewDetailActivity.class, "UrlVO", new UrlVO("杨凌简介", msg.toString()));
        }

        @JavascriptInterface
        public void ylScenicSpots(Object msg) {
            GotoUtil.gotoActivity(getActivity(), WebViewDetailActivity.class, "UrlVO", new UrlVO("杨凌景点", msg.toString()));
        }

        @JavascriptInterface
        public void goEnterYL(Object msg) {
            GotoUtil.gotoActivity(getActivity(), WebViewDetailActivity.class, "UrlVO", new UrlVO("农城印象", msg.toString()));
        }

        @JavascriptInterface
        public void banner(Object msg) {
            GotoUtil.gotoActivity(getActivity(), WebViewDetailActivity.class, "UrlVO", new UrlVO("热门活动", msg.toString()));
        }

        @JavascriptInterface
        public void ridingIcon(Object msg) {
            go(BikeRidingActivity.class);
        }

        @JavascriptInterface
        public void openAll(Object msg) {
            Intent intent = new Intent(getActivity(), AllIconsActivity.class);
            startActivityForResult(intent, 99);
        }

        @JavascriptInterface
        public void feedback(Object msg) {
            go(FeedbackActivity.class);
        }

        @JavascriptInterface
        public void callPhone(Object msg) {
            // msg is passed on as the phone number; requireNonNull throws if the fragment is
            // detached.
            Utils.callPhone(Objects.requireNonNull(getActivity()), msg.toString());
        }


        @JavascriptInterface
        public void bannerSwitch(Object msg) {
            ((MainActivity) Objects.requireNonNull(getActivity())).bannerSwitch(msg.toString());
        }
    }


}
