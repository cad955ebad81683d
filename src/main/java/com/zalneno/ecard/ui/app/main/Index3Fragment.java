/*
 * Hosts the web page "a-app-index_3" and supplies it with the user's current address. On setup it
 * registers a location listener and, once an agreement value is stored, checks location
 * permissions and either starts location or asks for them. The first usable location fix goes
 * through mHandler as message 1002, which calls the page's setAddress with a place name and
 * coordinates or with a fallback text. Denied permission and failed lookups report through the
 * same setAddress call. The page can also open a manual address picker, whose result returns
 * through onActivityResult and is passed on to setAddress.
 */
package com.zalneno.ecard.ui.app.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.app.nk_dj.AddressSelectActivity;
import com.zalneno.ecard.ui.app.nk_dj.CarListActivity;
import com.zalneno.ecard.ui.app.nk_dj.GoodsDetailsActivity;
import com.zalneno.ecard.ui.app.nk_dj.GoodsListActivity;
import com.zalneno.ecard.ui.app.nk_dj.ShopsListActivity;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;

public class Index3Fragment extends BaseHtmlFragment {

    /**
     * Request code for the batched permission request; onRequestPermissionsResult only acts on
     * results that carry this same code.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Taken from the application in initMember; every later method uses it, so initMember must run
     * before any of them.
     */
    private LocationService locationService;

    @Override
    protected void loadHtml() {
        // The bridge object is registered before the page loads, so calls from the page's script
        // can reach JsApi from the start.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("a-app-index_3");
    }

    @Override
    public void initMember() {
        super.initMember();
        locationService = ((BaseApplication) getActivity().getApplication()).locationService;
        // The listener is registered before location can start, so the first fix is not missed.
        locationService.registerListener(mListener);
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // Permission checks and location start run only when getAgreement returns a non-empty
        // string; otherwise this path never starts location.
        if (!StringUtils.isEmpty(BaseApplication.getAgreement(getActivity()))) {
            getPersimmions();
        }
    }

    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23 nothing is requested; the permissions are granted at install, so location
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 定位精确位置
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                locationService.start();
            }

            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            /*
             * 读写权限
             */
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String msg = "";
                msg += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // Everything queued goes out in one request, and the answers come back together in
            // onRequestPermissionsResult.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        } else {
            locationService.start();
        }
    }

    /**
     * Returns false only when it has queued the permission. It returns true when the permission is
     * already granted or when a rationale should be shown, and in that rationale case nothing is
     * queued.
     */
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
            // In the granted branch, location starts here only if nothing was queued earlier, that
            // is, when both location permissions are already held.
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

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                LogUtils.e(permissions);
                LogUtils.e(grantResults);
                // Only the fine-location entry decides the outcome. For example, with permissions
                // [FINE, COARSE] and grants [DENIED, GRANTED] the page receives the denial text
                // with the fixed fallback coordinates, and location does not start.
                for (int i = 0; i < grantResults.length; ++i) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                            locationService.start();
                        } else {
                            callJsMethod("setAddress", "定位权限已禁止，请手动选择", "34.262045", "108.116323");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setHandler() {
        super.setHandler();
        // Replaces the base class handler and binds it to the looper of the thread that calls
        // setHandler; the location listener posts its fixes here.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1002:
                        try {
                            BDLocation location = (BDLocation) msg.obj;
                            if (location != null) {
                                String address;
                                // The address is the first POI name when POIs exist, otherwise the
                                // street. For example, POIs [A, B] give "A", and no POIs with
                                // street "S" give "S".
                                if (location.getPoiList() == null || location.getPoiList().isEmpty()) {
                                    address = location.getStreet();
                                } else {
                                    address = location.getPoiList().get(0).getName();
                                }
                                // An empty name sends the failure text with the same fixed
                                // coordinates used for denied permission, so the page always gets
                                // all three values.
                                if (StringUtil.isStrEmpty(address)) {
                                    callJsMethod("setAddress", "定位失败，请手动选择", "34.262045", "108.116323");
                                } else {
                                    callJsMethod("setAddress", address, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                                }
                            } else {
                                callJsMethod("setAddress", "定位失败，请手动选择", "34.262045", "108.116323");
                            }
                        } catch (Exception e) {

                        }
                        break;
                }
                // Returning false lets the Handler also run its own handleMessage after this
                // callback.
                return false;
            }
        });
    }

    @Override
    public void rightOnClick() {

    }
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes and server-error fixes are dropped, and the listener stays registered, so
            // a later fix can still arrive.
            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            LogUtils.e(location);
            // The fix goes to the handler instead of calling the page from here. Unregistering and
            // stopping afterwards means each start delivers only one usable fix.
            Message msg = mHandler.obtainMessage();
            msg.obj = location;
            msg.what = 1002;
            mHandler.sendMessage(msg);
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener and stops location even if a fix already did so.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results are used; request code 1004 matches the picker that JsApi.location
        // opens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    LogUtils.e(data);
                    // The "data" extra is split on "|", and the pieces become the setAddress
                    // arguments; if the extra is missing, this throws.
                    callJsMethod("setAddress", data.getStringExtra("data").split("\\|"));
                    break;
            }
        }
    }
    /**
     * The page's script calls these methods by name. Most ignore their argument and only open a
     * screen.
     */
    public class JsApi {
        //定位
        @JavascriptInterface
        public void location(Object str) {
            Intent intent = new Intent(getActivity(), AddressSelectActivity.class);
            // The chosen address comes back through onActivityResult under request code 1004.
            startActivityForResult(intent, 1004);
        }

        //门店商品列表
        @JavascriptInterface
        public void shopsDetails(Object str) {
            go(GoodsListActivity.class);
        }

        //去购物车
        @JavascriptInterface
        public void goCart(Object str) {
            go(CarListActivity.class);
        }

        //门店列表
        @JavascriptInterface
        public void shopsList(Object str) {
            // Unlike the other methods, this one passes the page's argument on as text in the
            // "msg" extra.
            GotoUtil.gotoActivity(getActivity(), ShopsListActivity.class, "msg", str.toString());
        }

        //商品详情
        @JavascriptInterface
        public void goodsDetails(Object str) {
            go(GoodsDetailsActivity.class);
        }
    }
}
