/*
 * Hosts the real-time bus home page, sends it an address and position through the setAddress
 * JavaScript call, and routes its four navigation calls to other bus screens. loadHtml registers
 * the bridge, loads the page, starts the GPS listener when fine location is granted, then
 * registers mListener with the shared Baidu LocationService and runs the permission check. The
 * Baidu service is started either directly when the permission is already held, or from
 * onRequestPermissionsResult once it is granted. Its first usable fix goes to mHandler with what
 * 1002, so setHandler must have created mHandler before a fix arrives.
 */
package com.zalneno.ecard.ui.app.bus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.baidu.LocationService;

import java.util.ArrayList;

/**
 * Real-time bus home page. Two location sources run side by side: the platform GPS listener (only
 * with fine location already granted) only logs, while the Baidu location service supplies the
 * address sent to the page.
 */
public class NextBusActivity extends BaseHtmlActivity {

    /**
     * Log tag used only by the platform GPS callbacks and updateLocation.
     */
    private static final String TAG = "LOCATION DEMO";
    private LocationManager manager;
    /**
     * Every callback ends in updateLocation or a log line, so platform GPS fixes never reach the
     * page; a disabled provider logs the can't-access text through updateLocation(null).
     */
    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        public void onProviderEnabled(String provider) {
            Log.i(TAG, "Provider now is enabled..");
        }

        public void onProviderDisabled(String provider) {
            updateLocation(null);
            Log.i(TAG, "Provider now is disabled..");
        }
    };


    @Override
    @SuppressLint("MissingPermission")
    protected void loadHtml() {


        webView.addJavascriptObject(new JsApi(),null);
        loadUrl("next-bus");
        setTitle("实时公交");

        //获取LocationManager对象
        manager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // The GPS listener runs only when fine location is already granted; without it these calls throw.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //获得最后一次变化的位置
            updateLocation(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));

            //每隔30秒且移动100米以上则更新
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 100, locationListener);
        }





        // The service comes from the application of the activity that BaseApplication.getActivity
        // returns. The listener and options are set before getPersimmions so that any start() it
        // triggers already has both in place.
        locationService = ((BaseApplication) BaseApplication.getActivity().getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        //配置参数
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        getPersimmions();


    }


    /**
     * 6.0以上申请权限
     */
    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23 nothing in this method runs, so the Baidu service is not started from here
        // on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // If fine location is already held, the Baidu service starts at once. Otherwise the
            // permission is queued and the start waits for onRequestPermissionsResult.
            if (!(BaseApplication.getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                locationService.start();
            }
            if (!(BaseApplication.getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            String permissionInfo = "";


            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo = "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            // The request is made only when something was queued. Its result arrives in
            // onRequestPermissionsResult under SDK_PERMISSION_REQUEST.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    /**
     * Returns true when the permission is held or a rationale should be shown. Only in the
     * remaining case is the permission added to the list, so true means nothing was queued. When
     * the permission is held and the list is still empty, the Baidu service is started here as
     * well.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (BaseApplication.getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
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
            if (permissionsList!=null&&permissionsList.size()>0){
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionsList.get(0))){
                    LogUtils.e(Manifest.permission.ACCESS_FINE_LOCATION);

                }
            }else {

                locationService.start();
            }
            return true;
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fine location result is acted on. If granted, the Baidu service starts. If
        // denied, the page gets a permission-denied message plus the same fixed strings the
        // handler sends in the latitude and longitude slots on failure.
        if (requestCode == SDK_PERMISSION_REQUEST) {
            LogUtils.e(permissions);
            LogUtils.e(grantResults);
            for (int i = 0; i < grantResults.length; i++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])){
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                        locationService.start();


                    } else {

                        callJsMethod("setAddress",new String[]{"定位权限已禁止，请手动选择","34.262045","108.116323"});


                    }
                }
            }


        }
    }


    private LocationService locationService;
    //定位结果回调
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                LogUtils.e(location);
                Message msg = mHandler.obtainMessage();
                msg.obj = location;
                msg.what = 1002;
                mHandler.sendMessage(msg);

                locationService.unregisterListener(mListener);
                locationService.stop();



            }
        }

    };


    /**
     * Request code used to match this screen's permission request in onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    @Override
    public void setHandler() {
        super.setHandler();

        // Uses the first POI name when the fix has a non-empty POI list, else the street. For
        // example, an empty POI list and street "X Rd" sends {"X Rd", latitude, longitude}. An
        // empty address or null location sends the failure text with the fixed fallback strings.
        // Exceptions are swallowed, and returning false lets the Handler's own handleMessage run
        // afterwards.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what==1002){
                    try {
                        BDLocation location= (BDLocation) msg.obj;
                        if (location!=null){
                            String address=(location.getPoiList()!=null&&!location.getPoiList().isEmpty())?location.getPoiList().get(0).getName():location.getStreet();
                            if (StringUtil.isStrEmpty(address)){
                                callJsMethod("setAddress",new String[]{"定位失败，请手动选择","34.262045","108.116323"});
                            }else {
                                callJsMethod("setAddress",new String[]{address,String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude())});

                            }
                        }else {
                            callJsMethod("setAddress",new String[]{"定位失败，请手动选择","34.262045","108.116323"});

                        }
                    }catch (Exception e){

                    }
                }

                return false;
            }
        });

    }

    @Override
    public void callBack(Object data) {

    }

    /**
     * Only formats and logs the fix. A null location, meaning no last known GPS position or a
     * disabled provider, logs the can't-access line instead.
     */
    private void updateLocation(Location location) {
        String latLongString = "";

        if (location != null) {


            double lat = location.getLatitude();
            double lng = location.getLongitude();
            latLongString = "Latitude:" + lat + "  Longitude:" + lng;

        } else {
            latLongString = "Can't access your location";
        }




        Log.i(TAG, "The location has changed..");
        Log.i(TAG, "Your Location:" + latLongString);


    }


    /**
     * Methods called by page JavaScript. nextBusZd and realTimeBus pass the page's value on as the
     * "msg" extra, which those screens use as their title, while searchBusRoute and goSite ignore
     * it.
     */
    public class JsApi {

        @JavascriptInterface
        public void nextBusZd(Object msg){
            GotoUtil.gotoActivity(NextBusActivity.this,NextBusZdActivity.class,"msg",msg);
        }


        @JavascriptInterface
        public void searchBusRoute(Object msg){
            GotoUtil.gotoActivity(NextBusActivity.this,NextBusSerarchActivity.class);
        }
        @JavascriptInterface
        public void realTimeBus(Object msg){
            GotoUtil.gotoActivity(NextBusActivity.this,NextBusRealTimeActivity.class,"msg",msg);
        }

        @JavascriptInterface
        public void goSite(Object msg){
            GotoUtil.gotoActivity(NextBusActivity.this,NextBusSiteMapActivity.class);
        }

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GPS listener is removed here, and the Baidu listener too, which stays registered when no usable fix came.
        manager.removeUpdates(locationListener);
        locationService.unregisterListener(mListener);
    }
}
