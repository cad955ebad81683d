/*
 * Shows one transit route on a Baidu map. setLayout builds the map at zoom level 15, reads the
 * route parceled under "route" in the "bundle" extra, and centres on its start. initMember then
 * draws the route with an overlay and fits the camera to it, using the map and route set up in
 * setLayout. The pause, resume and destroy lifecycle calls are passed on to the MapView.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.os.Bundle;
import android.widget.Spinner;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;

/**
 * Description: 乘车路线
 */
public class MapLineActivity extends BaseActivity implements
        BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener {

    private RouteLine mRouteLine = null;
    private OverlayManager mRouteOverlay = null;
    private TransitRouteLine vo;

    /**
     * Read by the overlay's marker getters; while false they return null instead of the bundled
     * start and end icons.
     */
    private boolean useDefaultIcon = false;

    private MapView mMapView = null;
    private BaiduMap mBaidumap = null;

    private RoutePlanSearch mSearch = null;

    private TransitRouteResult mTransitRouteResult = null;
    private TransitRoutePlanOption mTransitRoutePlanOption;
    private Spinner mSpinner;

    private boolean hasShownDialogue = false;


    @Override
    public void setHandler() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_map_line);
        setTitle("线路规划");
        mMapView = (MapView) findViewById(R.id.map);
        mBaidumap = mMapView.getMap();
        mBaidumap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .zoomTo(15);
        mBaidumap.setMapStatus(mMapStatusUpdate);

        // The route sits inside a nested Bundle; if the intent carries no extras or no "bundle"
        // entry, this line throws a NullPointerException.
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        vo = bundle.getParcelable("route");

        // 重新设置显示中心点
        MapStatusUpdate mapstatusUpdate = MapStatusUpdateFactory.newLatLng(vo.getStarting().getLocation());
        mBaidumap.setMapStatus(mapstatusUpdate);

    }

    @Override
    public void initMember() {
        mBaidumap.setOnMapClickListener(this);
        MyTransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaidumap);

        // The overlay also receives marker taps on the map.
        mBaidumap.setOnMarkerClickListener(overlay);
        mRouteOverlay = overlay;

        overlay.setData(vo);
        // addToMap draws the route, then zoomToSpan fits the camera to it, replacing the
        // start-point centring done in setLayout.
        overlay.addToMap();
        overlay.zoomToSpan();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must follow the activity's lifecycle, so each callback is passed on after
        // the super call.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search object is released only if one was created.
        if (mSearch != null) {
            mSearch.destroy();
        }

        // Removes the overlays from the map before the MapView itself is destroyed.
        mBaidumap.clear();
        mMapView.onDestroy();
    }


    /**
     * Route overlay whose start and end markers depend on useDefaultIcon; everything else comes
     * from TransitRouteOverlay.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        private MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // When useDefaultIcon is false this returns null, and TransitRouteOverlay decides what
            // is drawn for the start point.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // Same rule for the end point, using icon_en instead of icon_st.
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
            }
            return null;
        }
    }


    @Override
    public void addListener() {
    }

    @Override
    public void callBack(Object appBean) {

    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void rightOnClick() {

    }

}
