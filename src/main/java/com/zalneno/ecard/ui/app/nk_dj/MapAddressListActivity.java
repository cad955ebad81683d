/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as a "PoiInfo" extra with
 * RESULT_OK. Once the map has loaded, location starts, and a usable fix travels through the
 * handler as message 1002, which stores the city, centres and zooms the map and runs a nearby
 * search. One PoiSearch serves both nearby and keyword searches. The type field records which kind
 * was sent last, so the single result callback knows which list to fill. Tapping a row in either
 * list finishes the screen with that row's place.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.baidu.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：定位成功后移动到定位点并搜索附近地点，
 * 拖动地图松开后按地图中心重新搜索附近，输入关键字时按城市搜索。
 */
public class MapAddressListActivity extends BaseActivity {
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.listView_Search)
    ListView listViewSearch;
    @Bind(R.id.edit)
    EditText edit;

    /**
     * adapter feeds the nearby list and adapterSearch feeds the keyword list; both are created
     * over the same initially empty list.
     */
    private AddressAdapter adapter,adapterSearch;
    private List<PoiInfo> list = new ArrayList<>();

    private BaiduMap mBaiduMap;
    private MyLocationData myLocationData;
    //定位图层显示方式
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Written by searchNeayBy and citySearch just before each search is sent, and read in
     * onGetPoiResult to choose which adapter gets the results.
     */
    private String type = "1";//1 默认附近搜索 2 城市搜索
    /**
     * Taken from the location fix in the handler; citySearch passes whatever value it holds when
     * the user types.
     */
    private String city = "";
    /**
     * Shared through BaseApplication; this screen only registers mListener on it and starts and
     * stops it.
     */
    private LocationService locationService;
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_map_address_list);
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // 1002 is the only what value acted on, and it is sent only by mListener with the
                // BDLocation as obj. Returning false lets the Handler's own handleMessage see the
                // message too.
                if (msg.what == 1002) {
                    try {
                        BDLocation bdLocation = (BDLocation) msg.obj;
                        if (bdLocation != null) {
                            // ptCenter feeds the nearby search and ll the map target; both hold
                            // the fix's coordinates.
                            LatLng ptCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            city = bdLocation.getCity();
                            // 构造定位数据
                            myLocationData = new MyLocationData.Builder()
                                    // 方向信息，顺时针0-360
                                    .accuracy(bdLocation.getRadius()).direction(0)
                                    .latitude(bdLocation.getLatitude())
                                    .longitude(bdLocation.getLongitude()).build();
                            // 设置定位数据
                            mBaiduMap.setMyLocationData(myLocationData);
                            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Zoom 18 is closer than the 15 set in initMember, so a fix also zooms
                            // in on the user's position.
                            builder.target(ll).zoom(18.0f);
                            //改变地图状态
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            // Searches around the fix itself; later searches take their centre
                            // from wherever the map stops moving.
                            searchNeayBy(ptCenter);
                        }
                    } catch (Exception e) {

                    }
                }
                return false;
            }
        });
    }

    //定位SDK监听函数
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Failed fixes (any type but GPS, network or offline) are dropped and the listener
            // stays registered, so it waits for the next fix.
            if (LocationService.isUsableFix(location)) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1002;
                msg.obj = location;
                mHandler.sendMessage(msg);
                // Stopping after one usable fix means further movement by the user no longer moves
                // the map; from here on only panning changes the search centre.
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务
            }
        }

    };

    @Override
    public void initMember() {
        setTitle("地图选点");
        // Both adapters are built here, before addListener can deliver any result to them.
        adapter = new AddressAdapter(this,list);
        listView.setAdapter(adapter);

        adapterSearch = new AddressAdapter(this,list);
        listViewSearch.setAdapter(adapterSearch);

        mBaiduMap = mapView.getMap();
        //普通地图 ,mBaiduMap是地图控制器对象
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));// 地图缩放级别
        new LatLng(34.201054, 108.874666);
        // Starting centre, shown until a location fix moves the map.
        LatLng cenpt = new LatLng(34.262045, 108.116323);// 定义地图中心点坐标
        // 设定中心点坐标
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
        // 地图初始化的时候就设定中心点坐标
        mBaiduMap.setMapStatus(u);

        //搜索
        mPoiSearch = PoiSearch.newInstance();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

        //获取locationservice实例并注册监听
        locationService = ((BaseApplication) getApplication()).locationService;
        // Registering only attaches the listener; location is not started until the map reports it
        // has loaded.
        locationService.registerListener(mListener);
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    @Override
    public void addListener() {
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Null or empty results return early, so the list keeps whatever it showed before.
                if (poiResult==null || poiResult.getAllPoi() == null ||poiResult.getAllPoi().size() <= 0){
                    return;
                }
                // Any type value other than "1" or "2" leaves both lists unchanged.
                switch (type) {
                    case "1":
                        adapter.setData(poiResult.getAllPoi());
                        break;
                    case "2":
                        adapterSearch.setData(poiResult.getAllPoi());
                        break;
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Starting location here means the fix arrives only after the map can be moved and
                // projected.
                locationService.start();
                BitmapDescriptor mCenterBit = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
                LatLng centerLatLng = mBaiduMap.getMapStatus().target;
                // The marker is pinned to this screen point, so it stays at the map centre while
                // the map is panned; the centre read in onMapStatusChangeFinish is the spot under
                // the marker.
                Point bgPoint = mBaiduMap.getProjection().toScreenLocation(centerLatLng);
                MarkerOptions mCenterMarkOptions = new MarkerOptions()
                        .position(centerLatLng)
                        .icon(mCenterBit)
                        .perspective(true)
                        .fixedScreenPosition(bgPoint);
                //在地图中心固定屏幕位置添加标注
                Marker mCenterMarker = (Marker) mBaiduMap.addOverlay(mCenterMarkOptions);
            }
        });

        // 设置监听器
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                Log.e("mapStatus", String.valueOf(mapStatus.target.latitude));
                LatLng cenpt = new LatLng(mapStatus.target.latitude,mapStatus.target.longitude);// 定义地图中心点坐标

                // Runs each time a map movement ends and refills the nearby list around the new
                // centre.
                searchNeayBy(cenpt);
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               Intent intent = new Intent();
               // The row index maps straight to the adapter item, and that place object becomes
               // the activity result.
               intent.putExtra("PoiInfo",adapter.getItem(i));
               setResult(RESULT_OK,intent);
               finish();
            }
        });

        listViewSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("PoiInfo",adapterSearch.getItem(i));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            //变化前  
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Seachal:", "变化前:" + s + ";"
                        + start + ";" + count + ";" + after);
            }

            //变化中  
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text hides the keyword list and sends no search; any non-empty text
                // sends a fresh city search on every change.
                if (StringUtil.isEditEmpty(edit)){
                    listViewSearch.setVisibility(View.GONE);
                }else{
                    citySearch();
                    listViewSearch.setVisibility(View.VISIBLE);
                }
                Log.i("Seachal:", "变化:" + s + ";"
                        + start + ";" + before + ";" + count);
            }

            //变化后  
            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Seachal:", "变化后:" + s + ";");
            }
        });

    }
    private PoiSearch mPoiSearch;
    /**
     * Sends one nearby search. The keyword joins several place categories with $, the radius is
     * 200 metres, and one page holds up to 20 results.
     */
    private void searchNeayBy(LatLng ptCenter) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();

        //第一步，创建周边检索数据
        nearbySearchOption.keyword("住宅$小区$写字楼$园区$学校");
        nearbySearchOption.location(ptCenter);
        //第二步，设置周边检索半径
        nearbySearchOption.radius(200);   //单位是米
        nearbySearchOption.pageCapacity(20);    //每页20条
        type="1";
        //第三步，发起检索
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Searches the fix's city for the full current text and asks for the first page only (page 0).
     */
    private void citySearch() {
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(city);
        poiCitySearchOption.keyword(edit.getText().toString());
        poiCitySearchOption.pageCapacity(20);  //每页20条
        poiCitySearchOption.pageNum(0);    //分页编号
        type="2";
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    @Override
    public void rightOnClick() {

    }


    @Override
    public void callBack(Object info) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated MapAddressListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Location is stopped here too, which covers leaving before any fix arrived. After a fix,
        // the listener was already unregistered. The place search and the map are released last.
        super.onDestroy();
        // 停止定位服务
        locationService.unregisterListener(mListener);
        locationService.stop();
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        // The map view is destroyed last, after the location layer is turned off.
        mapView.onDestroy();
    }
}
