/*
 * Shows public toilets near the user on a map and in a list, and starts walking navigation to a
 * chosen one. initMember sets up the map, the POI search and the shared location service. When the
 * map has loaded, locating starts, and the first usable fix reaches mHandler as message 1002,
 * which records the start point, moves the camera and runs a nearby search. Each finished map move
 * searches again around the new centre, with results filling the list and adding markers. Tapping
 * a marker or a row plans a walking route from the recorded fix and opens the guide screen on
 * success.
 */
package com.zalneno.ecard.ui.app.functions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.ui.app.linesearch.WNaviGuideActivity;
import com.zalneno.ecard.ui.app.nk_dj.AddressAdapter;
import com.zalneno.ecard.ui.baidu.LocationService;

import java.util.ArrayList;
import java.util.List;


public class ComfortStationActivity extends BaseActivity
{
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.listView_Search)
    ListView listViewSearch;
    /**
     * Latest result list of a type "1" search, read by view() to draw markers; it is null until
     * such a result arrives.
     */
    List<PoiInfo> AllInpotlist;
    /**
     * Empty list that both adapters start with; later results reach the adapters through setData.
     */
    private List<PoiInfo> list = new ArrayList<PoiInfo>();
    private MyLocationData myLocationData;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Coordinates kept as text: startLat and startLon come from the accepted fix, and a null
     * startLat means no fix yet; endLat and endLon hold the chosen target.
     */
    private String startLon, startLat, endLon, endLat, endLocation;
    private LocationService locationService;
    private WalkNaviLaunchParam walkParam;
    private PoiSearch mPoiSearch;
    private AddressAdapter adapter;
    private AddressAdapter adapterSearch;
    /**
     * Chooses where onGetPoiResult sends results: "1" fills listView and draws markers, "2" fills
     * only listViewSearch.
     */
    private String type = "1";
    private String city = "";

    @Override
    public void setLayout()
    {
        setContentLayout(R.layout.activity_map_cesuo);
    }

    @Override
    public void callBack(Object object)
    {
    }

    @Override
    public void initMember()
    {
        setTitle("公共厕所");
        adapter = new AddressAdapter(ComfortStationActivity.this, list);
        listView.setAdapter(adapter);

        adapterSearch = new AddressAdapter(ComfortStationActivity.this, list);
        listViewSearch.setAdapter(adapterSearch);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 设置地图类型为普通地图
        // Zoom 15 around a fixed centre is shown until the first fix; the handler later moves to
        // the fix at zoom 18.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));
        LatLng ll = new LatLng(34.201054, 108.874666);
        LatLng lly = new LatLng(34.262045, 108.116323);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(lly);
        mBaiduMap.setMapStatus(update);
        mPoiSearch = PoiSearch.newInstance();
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化（获取定位服务）
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The location service belongs to BaseApplication and is shared, so the listener added
        // here is removed again after the first fix and in onDestroy.
        locationService = ((BaseApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    @Override
    public void addListener()
    {
        //覆盖物点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener()
        {
            @Override
            public boolean onMarkerClick(Marker marker)
            {
                double latitude = marker.getPosition().latitude;
                double longitude = marker.getPosition().longitude;
                setStart(latitude, longitude);
                return false;
            }
        });
        // POI检索监听设置
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener()
        {
            @Override
            public void onGetPoiResult(PoiResult poiResult)
            {
                // Null, missing or empty result lists are ignored, so the previous list and
                // markers stay when a search finds nothing.
                if (poiResult != null && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0)
                {
                    switch (type)
                    {
                        case "1":
                            adapter.setData(poiResult.getAllPoi());
                            AllInpotlist = poiResult.getAllPoi();
                            // view() reads AllInpotlist, so it must be assigned before view() is
                            // called.
                            view();
                            break;
                        case "2":
                            adapterSearch.setData(poiResult.getAllPoi());
                            break;
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult)
            {
                //获取Place详情页检索结果
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult)
            {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult indoorResult)
            {
            }
        });
        //地图加载完成回调
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback()
        {
            @Override
            public void onMapLoaded()
            {
                // Locating starts only once the map has loaded, so a fix that arrives can set
                // location data and animate the camera on a ready map.
                locationService.start();
            }

        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener()
        {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus)
            {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i)
            {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus)
            {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus)
            {
                Log.e("mapStatus", String.valueOf(mapStatus.target.latitude));
                LatLng latLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                // Every finished change of the map status searches again around its new centre, so
                // the results follow the area the user looks at.
                searchNeayBy(latLng);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes the adapter's current data, which the latest type "1" result
                // set; that row's location becomes the route target.
                double latitude = adapter.getItem(position).getLocation().latitude;
                double longitude = adapter.getItem(position).getLocation().longitude;
                setStart(latitude, longitude);

            }
        });
        listViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // The search list hands its choice back to the caller: the selected PoiInfo goes
                // under the "PoiInfo" extra with RESULT_OK and this screen closes.
                PoiInfo poiInfo = adapterSearch.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("PoiInfo", poiInfo);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    /**
     * Adds one marker per entry of AllInpotlist at its location, all with the same icon resource.
     */
    private void view()
    {


        if (AllInpotlist.size() > 0)
        {
            for (int i = 0; i < AllInpotlist.size(); i++)
            {
                LatLng latLng = new LatLng(AllInpotlist.get(i).getLocation().latitude, AllInpotlist.get(i).getLocation().longitude);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_openmap_mark);
                MarkerOptions option = new MarkerOptions().position(latLng)
                        .icon(bitmapDescriptor);
                mBaiduMap.addOverlay(option);
            }
        }
    }

    /**
     * Builds a walking route from the last fix to the given point. This requires a fix first:
     * until startLat/startLon are set, it only tells the user so.
     */
    private void setStart(double latitude, double longitude)
    {
        if (startLat == null)
        {
            showToast("未获取到当前位置");
            return;
        }
        // The target is stored as text like the start, so 34.2 becomes "34.2" and is parsed back
        // to 34.2 below.
        endLat = latitude + "";
        endLon = longitude + "";
        // The dialog is dismissed in onRoutePlanSuccess or onRoutePlanFail, or when the engine fails.
        showDialog("计算路线中，请稍候...");

        WalkRouteNodeInfo nodeInfo = new WalkRouteNodeInfo();
        // Both nodes are rebuilt from the stored strings, so the route starts at the last accepted
        // fix, not at a fresh position.
        nodeInfo.setLocation(new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLon)));

        WalkRouteNodeInfo nodeInfoEnd = new WalkRouteNodeInfo();
        nodeInfoEnd.setLocation(new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLon)));

        walkParam = new WalkNaviLaunchParam().startNodeInfo(nodeInfo).endNodeInfo(nodeInfoEnd);

        walkParam.extraNaviMode(0);
        startWalkNavi();
    }

    private void startWalkNavi()
    {

        Log.d("TAG", "startWalkNavi");

        try
        {

            // Route planning starts only from engineInitSuccess, so it never runs before the
            // engine is ready; an exception thrown here closes the progress dialog in the catch
            // instead.
            WalkNavigateHelper.getInstance().initNaviEngine(activity, new IWEngineInitListener()
            {

                @Override
                public void engineInitSuccess()
                {

                    Log.d("TAG", "WalkNavi engineInitSuccess");
                    routePlanWithWalkParam();

                }

                @Override
                public void engineInitFail()
                {

                    Log.d("TAG", "WalkNavi engineInitFail");
                    // The engine is released on failure, so the next tap initialises it from
                    // scratch.
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                    dismissDialog();

                }

            });
        } catch (Exception e)
        {

            Log.d("TAG", "startBikeNavi Exception");

            e.printStackTrace();
            dismissDialog();

        }

    }

    private void routePlanWithWalkParam()
    {

        // Plans with the walkParam built in setStart; success opens WNaviGuideActivity and closes
        // the dialog, failure closes it and shows the error as a toast.
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(walkParam, new IWRoutePlanListener()
        {

            @Override
            public void onRoutePlanStart()
            {

                Log.d("TAG", "发起步行导航算路1");

            }

            @Override
            public void onRoutePlanSuccess()
            {

                Log.d("TAG", "发起步行导航算路2");

                Intent intent = new Intent();

                intent.setClass(activity, WNaviGuideActivity.class);

                startActivity(intent);
                dialog.dismiss();

            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError)
            {

                dialog.dismiss();
                showToast(walkRoutePlanError);

            }

        });

    }

    /**
     * Searches for "厕所" within 2000 m of latLng, up to 20 results per page. type is reset to "1" so
     * the results go to listView and the markers.
     */
    private void searchNeayBy(LatLng latLng)
    {
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("厕所");
        option.location(latLng);
        option.radius(2000);//设置半径范围
        option.pageCapacity(20);
        type = "1";
        mPoiSearch.searchNearby(option);
    }

    @Override
    public void setHandler()
    {
        // The location listener posts fixes here, so the map, start point and search are all
        // updated from this callback.
        mHandler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(@NonNull Message msg)
            {
                switch (msg.what)
                {
                    // 1002 is the what value mListener sets for an accepted fix; any other message
                    // passes through unhandled.
                    case 1002:
                        try
                        {
                            // Any exception while applying the fix is caught and ignored, which
                            // leaves the earlier map state and start point as they were.
                            BDLocation location = (BDLocation) msg.obj;
                            if (location != null)
                            {
                                LatLng locations = new LatLng(location.getLatitude(), location.getLongitude());

                                city = location.getCity();
                                myLocationData = new MyLocationData.Builder()
                                        .accuracy(location.getRadius())
                                        // 方向信息，顺时针0-360
                                        .direction(0).latitude(location.getLatitude())
                                        .longitude(location.getLongitude()).build();
                                mBaiduMap.setMyLocationData(myLocationData);
                                // 起点
                                startLon = String.valueOf(location.getLongitude());
                                startLat = String.valueOf(location.getLatitude());
                                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

                                MapStatus.Builder builder = new MapStatus.Builder();
                                // Zoom 18 shows the surroundings of the fix closer than the
                                // starting zoom of 15.
                                builder.target(ll).zoom(18.0f);
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                // Searching at the fix gives a first result set before the user
                                // moves the map.
                                searchNeayBy(locations);
                            }
                        } catch (Exception e)
                        {
                        }
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing for a plain Handler built with a callback.
                return false;
            }
        });
    }


    @Override
    public void rightOnClick()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // bind fills mapView, listView and listViewSearch through the
        // ComfortStationActivity$$ViewBinder class; any code that reads those fields needs this to
        // have run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removing the listener and stopping the service first keeps a late fix from posting
        // message 1002 once the map is destroyed; after an accepted fix these calls repeat what
        // mListener already did.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        mPoiSearch.destroy();
        // After mapView.onDestroy the map and mBaiduMap must no longer be used.
        mapView.onDestroy();
    }

    /*****
     * 定位请求回调函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener()
    {
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // Only GPS, network and offline fixes are used; any error type is skipped, and the
            // service keeps running until a usable fix. After one accepted fix the service stops,
            // so the start point and camera are set once per screen.
            if (LocationService.isUsableFix(location))
            {
                // The fix is handed to mHandler instead of being applied here, so all map changes
                // go through handleMessage.
                Message msg = mHandler.obtainMessage();
                msg.what = 1002;
                msg.obj = location;
                mHandler.sendMessage(msg);
                locationService.unregisterListener(mListener);
                locationService.stop();
            }
        }
    };
}
