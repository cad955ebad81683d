/*
 * Shows every station from the server as a marker on a Baidu map, centres the map on the user's
 * first location fix, and offers walking navigation from that fix to a tapped station. initMember
 * asks for location permission, sends the station request, then calls initMap, which starts
 * location updates once a second. The reply arrives in mHandler, and setMaker draws the markers
 * with each station's data stored in a Bundle. A marker tap opens a dialog whose walk option runs
 * setStart, then engine init, route planning and finally WNaviGuideActivity. The field ll, set by
 * the location listener, joins the two paths, and onDestroy stops the location client.
 */
package com.zalneno.ecard.ui.app.baidumap;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.zalneno.ecard.ui.app.linesearch.WNaviGuideActivity;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图marker点击显示弹框
 **/
public class MapMarkerActivity extends BaseActivity {

    private static final String TAG = "MapMarkerActivity";
    private MapView mapView = null;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Cleared on the first usable fix so the camera is moved only once, not on every one-second
     * update.
     */
    private Boolean isFirstLoc = true;
    private InfoWindow mInfoWindow;
    /**
     * The user's position from the first usable fix. Later fixes only update the location layer,
     * so walking routes start from where the user was first located.
     */
    private LatLng ll;
    /**
     * Built by setStart and read by routePlanWithWalkParam after the engine's init callback, so it
     * must be set before startWalkNavi runs.
     */
    private WalkNaviLaunchParam walkParam;
    private List<LatLng> latLngList = new ArrayList<>();
    /**
     * Marker options collected by setMaker and handed to addOverlays in one batch.
     */
    private List<OverlayOptions> optionsList = new ArrayList<>();
    /**
     * One map per station record, holding the string values of ctrBoxNo, id, siteName, longitude
     * and latitude; it is refilled on each setMaker call.
     */
    private List<Map<String, String>> allList = new ArrayList<>();
    /**
     * The latest station dialog, kept so the walk button's listener can cancel it.
     */
    AlertDialog mDownloadDialog;


    /**
     * Must run after mapView is found in initMember, because it assigns mBaiduMap, which setMaker
     * and the location listener both use. removeViewAt(1) drops the map view's child at index 1.
     */
    private void initMap() {
        mapView.removeViewAt(1);
        mBaiduMap = mapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //初始化
        mLocationClient = new LocationClient(this);//声明Location Client类

        //通过LocationClientOption类设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//开启gps
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        mLocationClient.setLocOption(option);
        /**
         *  BDLocation.TypeGpsLocation            : Gps定位结果
         BDLocation.TypeNetWorkLocation        : 网络定位结果
         BDLocation.TypeCriteriaException      : 定位发生致命错误
         */

        mLocationClient.registerLocationListener(mListener);//注册监听函数
        mLocationClient.start();//启动定位
    }


    /**
     * Receives a fix about every 1000 ms, the scan span set in initMap, and mirrors it on the
     * map's location layer.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Ignores empty fixes, failed ones (any type but GPS, network or offline) and fixes
            // that arrive while the map view is not set.
            if (!LocationService.isUsableFix(bdLocation) || mapView == null) {
                return;
            }
            Log.e("fhxx", bdLocation.getLatitude() + " ------------" + bdLocation.getLongitude());
            // The fix's radius and direction are passed as accuracy and direction, with
            // coordinates in bd09ll as requested in initMap.
            MyLocationData data = new com.baidu.mapapi.map.MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(data);
            // First fix only: stores ll for setStart and animates the camera to it at zoom 19.
            if (isFirstLoc) {
                isFirstLoc = false;
                ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(19f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    };

    /**
     * The result comes back asynchronously through mHandler as what 101 with the reply or 102 with
     * an error. The progress dialog shown here is dismissed at the top of handleMessage.
     */
    private void getAllStation() {
        showDialog("请求数据中,请稍候!");
        HttpParams params = new HttpParams();
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getAllStation), "", params, mHandler, 101, 102);
    }

    @Override
    public void setHandler() {
        // Every message, success or error, first dismisses the dialog opened by getAllStation.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dismissDialog();
                switch (msg.what) {
                    case 101:
                        try {
                            // Expected reply shape is
                            // {"header":{"retCode":"000000"},"body":{"data":[...]}}. Header and
                            // body are each read as strings and then parsed again.
                            String body = new JSONObject(msg.obj.toString()).getString("body");
                            String header = new JSONObject(msg.obj.toString()).getString("header");
                            String retCode = new JSONObject(header).getString("retCode");
                            // Only retCode "000000" draws markers; any other code shows the raw
                            // response, as does a reply that is not the expected JSON.
                            if ("000000".equals(retCode)) setMaker(body);
                            else showToast(msg.obj.toString(), ToastUtil.ERROR);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(msg.obj.toString(), ToastUtil.ERROR);
                        }
                        break;
                    case 102:
                        showToast(msg.obj.toString(), ToastUtil.ERROR);
                        break;
                }
                return false;
            }
        });
    }

    //将所有站点弄到地图上，点击弹出dialog
    private void setMaker(String body) throws JSONException {
        // Clearing first makes allList hold only the stations of this reply.
        allList.clear();
        // The data array is parsed with fastjson while the wrapper uses org.json. Each element's
        // five fields are copied as strings.
        JSONArray datas = JSONArray.parseArray(new JSONObject(body).getString("data"));
        for (int i = 0; i < datas.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("ctrBoxNo", datas.getJSONObject(i).getString("ctrBoxNo"));
            map.put("id", datas.getJSONObject(i).getString("id"));
            map.put("siteName", datas.getJSONObject(i).getString("siteName"));
            map.put("longitude", datas.getJSONObject(i).getString("longitude"));
            map.put("latitude", datas.getJSONObject(i).getString("latitude"));
            allList.add(map);
        }

        // Removes the overlays already on the map before the new markers are added.
        mBaiduMap.clear();
        // One bitmap descriptor is shared by every marker.
        BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
        for (int i = 0; i < allList.size(); i++) {
            // Example: a record with latitude "30.5", longitude "114.3" and ctrBoxNo "7" gives a
            // marker at LatLng(30.5, 114.3) whose bundle holds lat 30.5, lng 114.3 and ctrBoxNo
            // 7.0. These fields must be numeric strings for parseDouble.
            Bundle bundle = new Bundle();
            bundle.putString("title", allList.get(i).get("siteName"));
            bundle.putDouble("lat", Double.parseDouble(allList.get(i).get("latitude")));
            bundle.putDouble("lng", Double.parseDouble(allList.get(i).get("longitude")));
            bundle.putDouble("ctrBoxNo", Double.parseDouble(allList.get(i).get("ctrBoxNo")));
            OverlayOptions option = new MarkerOptions()
                    .extraInfo(bundle)
                    .title(allList.get(i).get("siteName"))
                    .position(new LatLng(Double.parseDouble(allList.get(i).get("latitude")), Double.parseDouble(allList.get(i).get("longitude"))))
                    .icon(bmp);
            optionsList.add(option);
        }
        dismissDialog();
        // All markers are added in a single addOverlays call.
        mBaiduMap.addOverlays(optionsList);

        //点击站点，弹出信息框
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                String siteName = bundle.getString("title");
                double lat = bundle.getDouble("lat");
                double lng = bundle.getDouble("lng");
                popupwindowDialogTis(siteName, lat, lng);
                return false;
            }
        });
    }

    //弹出框
    private void popupwindowDialogTis(String stationName, final Double lat, final Double lng) {
        // Each tap builds a new dialog from activity_mapmarker_popupwindow and stores it in
        // mDownloadDialog, replacing the previous reference.
        AlertDialog.Builder mDownloadDialogBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_mapmarker_popupwindow, null);
        TextView buxingText = (TextView) view.findViewById(R.id.popup_tissign_buxing);
        TextView stationText = (TextView) view.findViewById(R.id.popup_station);
        stationText.setText(stationName);
        mDownloadDialogBuilder.setView(view);
        // The walk text starts routing to this station's coordinates and closes the dialog. lat
        // and lng are final so the listener can capture them.
        buxingText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setStart(lat, lng);
                mDownloadDialog.cancel();
            }
        });

        mDownloadDialog = mDownloadDialogBuilder.create();
        mDownloadDialog.show();
    }

    /**
     * 设置起点
     */
    private void setStart(Double lat, Double lng) {
        // ll comes from the first location fix; a marker tapped before that fix only gets a toast.
        if (ll == null) {
            showToast("未获取到当前位置");
            return;
        }
        // The route-plan success and failure callbacks close this dialog, as does a failed engine start.
        showDialog("计算路线中，请稍候...");
        // The start is the first-fix position ll, not the latest fix; the end is the tapped
        // station.
        WalkRouteNodeInfo start = new WalkRouteNodeInfo();
        start.setLocation(ll);
        WalkRouteNodeInfo end = new WalkRouteNodeInfo();
        end.setLocation(new LatLng(lat, lng));
        walkParam = new WalkNaviLaunchParam().startNodeInfo(start).endNodeInfo(end);
        walkParam.extraNaviMode(0);
        startWalkNavi();
    }

    /**
     * Initialises the walk-navigation engine and only goes on to route planning on success, so the
     * chain is init, plan, then guide screen.
     */
    private void startWalkNavi() {

        Log.d(TAG, "startWalkNavi");

        try {
            WalkNavigateHelper.getInstance().initNaviEngine(activity, new IWEngineInitListener() {

                @Override
                public void engineInitSuccess() {
                    //引擎初始化成功的回调
                    Log.d(TAG, "WalkNavi engineInitSuccess");
                    routePlanWithWalkParam();
                }

                @Override
                public void engineInitFail() {
                    //引擎初始化失败的回调
                    Log.d(TAG, "WalkNavi engineInitFail");
                    // On failed init the engine is released and the route dialog dismissed,
                    // leaving the user on the map.
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            // A throw from initNaviEngine also dismisses the dialog so it is not left open.
            Log.d(TAG, "startBikeNavi Exception");
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * Plans a walking route between walkParam's start and end nodes. It is called only from
     * engineInitSuccess, after the engine is ready.
     */
    private void routePlanWithWalkParam() {

        //poi起终点算路
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(walkParam, new IWRoutePlanListener() {

            @Override
            public void onRoutePlanStart() {
                Log.d(TAG, "发起步行导航算路1");
                //步行算路开始
            }

            @Override
            public void onRoutePlanSuccess() {
                Log.d(TAG, "发起步行导航算路2");
                //步行算路成功
                //跳转至诱导页面
                Intent intent = new Intent();
                // On success the guide screen is launched; this activity is not finished, so it
                // stays underneath.
                intent.setClass(activity, WNaviGuideActivity.class);
                startActivity(intent);

                dialog.dismiss();
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError) {
                // 步行算路失败
                dialog.dismiss();
                // Every planning failure shows this same distance toast; the error object is not
                // inspected.
                showToast("距离大于50KM,无法提供步行导航");
            }
        });
    }

    @Override
    public void setLayout() {
        // The layout must contain a MapView with id mapView, which initMember looks up.
        setContentLayout(R.layout.activity_map_station);
    }

    @Override
    public void initMember() {
        setTitle("所有站点");
        // Permission is requested without waiting for the answer; initMap starts the location
        // client right away.
        requestPermission();
        // mapView must be found before initMap uses it. getAllStation's reply feeds setMaker,
        // which needs the mBaiduMap that initMap assigns just after the request is sent.
        mapView = (MapView) findViewById(R.id.mapView);
        getAllStation();
        initMap();
    }

    /**
     * Static, so permission is asked at most once per process, even across new instances of this
     * activity.
     */
    private static boolean isPermissionRequested;

    private void requestPermission() {
        // Runtime permissions exist only from API 23 (M); below that nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !isPermissionRequested) {

            isPermissionRequested = true;

            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);


            ArrayList<String> applyList = new ArrayList<>();

            for (String perm : permissions) {
                if (PackageManager.PERMISSION_GRANTED != this.checkSelfPermission(perm)) {
                    applyList.add(perm);
                }
            }
            // Sized to applyList so toArray fills it in place.
            String[] tmpList = new String[applyList.size()];
            // Nothing is requested when both permissions are already granted.
            if (!applyList.isEmpty()) {
                requestPermissions(applyList.toArray(tmpList), 0);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client reports every second until stopped here.
        mLocationClient.unRegisterLocationListener(mListener);
        mLocationClient.stop();
    }
}
