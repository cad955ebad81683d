/*
 * Drives a transit route search screen. The user picks a start and an end from the current
 * location, a saved home or company, a past search, or a place returned by SelectSiteActivity. A
 * Baidu RoutePlanSearch transit query then fills a list of routes, each of which opens
 * RouteDetailActivity. A single location fix, delivered through mHandler as message 1008, supplies
 * the city, the current-place name and the default start coordinates, and searches are refused
 * until that city is known. Server calls through OkHttpUtil load and save the home and company
 * addresses and the search history; their replies also arrive on mHandler, keyed by the what codes
 * passed to post. The start and end fields are the shared state: each user choice of a place
 * writes them and then calls updateLocation, which shows them and searches again.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.HomeLocationVo;
import com.zalneno.ecard.entity.LocationRetrievalVo;
import com.zalneno.ecard.entity.SingleLocationRetrievalVo;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.zalneno.ecard.ui.app.bus.BusLinesListActivity;
import com.zalneno.ecard.ui.app.bus.NextBusActivity;
import com.zalneno.ecard.ui.app.nk_dj.MapAddressListActivity;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 主线路搜索页面
 */
public class MainLineSearchActivity extends BaseActivity implements OnGetRoutePlanResultListener, SelectPopupWindow.MySelectPopupWindow {

    private static final String TAG = NavigationActivity.class.getSimpleName();

    @Bind(R.id.line)
    View line;
    @Bind(R.id.my_location_tv)
    TextView myLocationTv;
    @Bind(R.id.destination_location)
    TextView destinationLocation;
    @Bind(R.id.exchange)
    ImageView exchange;  //两个地点交换的图标
    @Bind(R.id.bus_layout)
    LinearLayout busLayout; //搜索路线按钮
    @Bind(R.id.trip_mode)
    TextView tripMode;   //步行导航按钮
    @Bind(R.id.search_result)
    TextView searchResult;
    @Bind(R.id.search_mode)
    LinearLayout searchMode;  //搜索条件下拉按钮

    @Bind(R.id.filtrate_layout)
    LinearLayout filtrateLayout;  //搜索条件
    /**
     * 家和公司
     */
    @Bind(R.id.home_site)
    TextView homeSite;
    @Bind(R.id.company_site)
    TextView companySite;
    @Bind(R.id.home_company_layout)
    LinearLayout homeCompanyLayout;
    /**
     * 路线查询
     */
    @Bind(R.id.route_listview)
    MyListView routeListview; //路线信息的listview
    @Bind(R.id.show_all_route)
    LinearLayout showAllRoute; //展示所有路线
    @Bind(R.id.route_layout)
    LinearLayout routeLayout;

    /**
     * 公交服务
     */
    @Bind(R.id.bus_listview)
    MyListView busListview;
    @Bind(R.id.serve_layout)
    LinearLayout serveLayout;

    @Bind(R.id.bus_circuit)
    LinearLayout busCircuit;  //公交路线
    @Bind(R.id.realtime_bus)
    LinearLayout realtimeBus;  //实时公交
    /**
     * 显示查询条件相关
     */
    @Bind(R.id.iv_home)
    ImageView ivHome;  //家图标
    @Bind(R.id.iv_company)
    ImageView ivCompany;   //公司图标
    @Bind(R.id.show_txt_close)
    TextView showTxtClose;  //显示全部
    @Bind(R.id.show_img_close)
    ImageView showImgClose; //显示全部路线的图标


    /**
     * Replaced by each 1004 reply. updataHomeLocationUi reads the HOME and COMPANY entries from
     * it.
     */
    private List<HomeLocationVo> homeLocationList = new ArrayList<HomeLocationVo>(); //家和公司路线信息
    private List<LocationRetrievalVo> locationRetrievalList = new ArrayList<LocationRetrievalVo>(); //路线查询历史记录
    /**
     * Starts as the "我的位置" placeholder. searchProcess swaps the placeholder for myLocationStr when
     * it builds the plan node, while startLon and startLat are filled from the location fix.
     */
    private String startLocation = "我的位置";
    private String endLocation;
    private String city;    //当前设备所在城市
    private String homeLon;    //家的经度
    private String homeLat;   //家的纬度
    private String companyLon;  //公司经度
    private String companyLat;   //公司纬度
    /**
     * Set to "myLocation" or "destinationLocation" just before SelectSiteActivity is opened.
     * onActivityResult and updataLocationUi read it to decide whether the picked place replaces
     * the start or the end.
     */
    private String index;    //标识
    /**
     * When false, the server is asked for page 1 with a limit of 5; when true, no paging
     * parameters are sent. updataRouteLocationUi resets it to false whenever it shows the collapse
     * label.
     */
    private boolean isShowAll = false; //标识是否显示全部路线
    private RouteAdapter adapter;
    /**
     * Coordinates are kept as strings because they go straight into HttpParams. setStart parses
     * them back to doubles for walking navigation, while the transit search itself uses only the
     * place names.
     */
    private String startLon; //出发点经度
    private String startLat;  //出发点纬度
    private String endLon;   //终点的经度
    private String endLat;   //终点的纬度
    private String presentLocation; //当前位置
    private String presentLon; //当前经度
    private String presentLat;//当前纬度
    /**
     * The name of the first POI of the fix, or its street when the fix has no POIs. It stands in
     * for the "我的位置" placeholder in searches.
     */
    private String myLocationStr;  //当前位置描述
    private ProgressDialog progressDialog;

    /**
     * Created in initMember and destroyed in onDestroy. Its transit results come back to this
     * activity through onGetTransitRouteResult.
     */
    private RoutePlanSearch mSearch = null;    // 路线规划搜索模块
    private TransitRouteResult mTransitRouteResult = null;  //公交换乘结果
    /**
     * Replaced, not appended to, by the route lines of each successful search.
     */
    private List<TransitRouteLine> busLine = new ArrayList<>();
    private BusRouteAdapter busRouteAdapter;  //公交搜索的适配器

    SelectPopupWindow selectPopupWindow;
    /**
     * Created once in initMember and reused by every searchProcess call. As a result, the from, to
     * and city values and the last chosen policy carry over between searches.
     */
    private TransitRoutePlanOption mTransitRoutePlanOption;
    /**
     * The labels shown by the SelectPopupWindow built in showBalancePopList. The order in which
     * setDate adds them is the position order that itemOnclick switches on.
     */
    private List<String> list = new ArrayList<>();
    private LocationService locationService;


    @Override
    public void setLayout() {
        // 申请权限
        requestPermission();
        setContentLayout(R.layout.activity_main_line_search);
        setTitle("线路搜索");
    }

    /**
     * The first call creates and shows an indeterminate, non-cancelable dialog. Later calls change
     * its title and message only while it is still showing. Each call also schedules
     * hideProgressDialog one second later, so the dialog closes after 1000 ms whether or not a
     * location fix has arrived.
     */
    private void showProgressDialog(String title, String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title,
                    message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        }, 1000);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already dismissed.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void initMember() {
        // Location is started before the two server requests, so the fix that gates searches
        // through city can arrive while the lists load.
        showProgressDialog("提示", "正在初始化定位，请稍候...");
        // 位置 百度地图
        locationService = ((BaseApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        // This activity is the listener, so results of mSearch.transitSearch come back in
        // onGetTransitRouteResult.
        mSearch.setOnGetRoutePlanResultListener(this);

        mTransitRoutePlanOption = new TransitRoutePlanOption();
        getHomeCompanyLocation();
        getLocationRetrieval();
        setDate();
        showImgClose.setImageResource(R.mipmap.search_down);
        busRouteAdapter = new BusRouteAdapter(this, busLine);
        busListview.setAdapter(busRouteAdapter);
    }


    private void setDate() {
        list.add("时间优先");
        list.add("最少换乘");
        list.add("最少步行距离");
        list.add("不含地铁");
    }

    /**
     * Creates the popup with the policy labels and registers this activity as its selection
     * callback. addListener calls this only while selectPopupWindow is null, so a single popup is
     * reused after the first tap.
     */
    private SelectPopupWindow showBalancePopList() {
        selectPopupWindow = new SelectPopupWindow(list, this);
        selectPopupWindow.setMySelectPopupWindow(this);
        return selectPopupWindow;
    }


    @Override
    public void rightOnClick() {

    }

    /**
     * position is the position in the list built by setDate: 0 time first, 1 fewest transfers, 2 least
     * walking, 3 no subway. Each choice sets the policy and searches at once.
     */
    @Override
    public void itemOnclick(int position, String selectStyle) {
        searchResult.setText(selectStyle);
        switch (position) {
            case 0:
                mTransitRoutePlanOption.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST);
                searchProcess();
                break;
            case 1:
                mTransitRoutePlanOption.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TRANSFER_FIRST);
                searchProcess();
                break;
            case 2:
                mTransitRoutePlanOption.policy(TransitRoutePlanOption.TransitPolicy.EBUS_WALK_FIRST);
                searchProcess();
                break;
            case 3:
                mTransitRoutePlanOption.policy(TransitRoutePlanOption.TransitPolicy.EBUS_NO_SUBWAY);
                searchProcess();

                break;
        }
    }

    @Override
    public void callBack(Object object) {

    }

    /**
     * 获取家和公司的地址
     */
    private void getHomeCompanyLocation() {
        // The reply is handled by the handler's case 1004, which parses the "data" array into
        // homeLocationList and refreshes the home and company texts.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getMylocation), "", params, mHandler, 1004, 1003);
    }

    /**
     * 获取路线查询列表
     */
    private void getLocationRetrieval() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        // With isShowAll false only the first five records are requested; with it true no page or
        // limit is sent. The reply is handled as message 1006.
        if (isShowAll == false) {
            params.put("page", "1");
            params.put("limit", "5");
        }
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getLocationRetrievalList), "", params, mHandler, 1006, 1005);
    }

    /**
     * 添加监听器
     */
    @Override
    public void addListener() {
        searchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPopupWindow == null) {
                    selectPopupWindow = showBalancePopList();
                }
                // The popup is shown anchored to searchMode, and a choice in it calls itemOnclick.
                selectPopupWindow.show(searchMode);
            }
        });
        //地点互换
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be named before a swap. The three start values are copied into
                // locals first, because the start fields are overwritten before the end takes
                // them. Example: start A at (lonA, latA) with end B becomes start B with end A at
                // (lonA, latA), and updateLocation then shows and searches the new pair.
                if (StringUtil.isStrEmpty(startLocation)) {
                    showToast("请输入起点");
                    return;
                }
                if (StringUtil.isStrEmpty(endLocation)) {
                    showToast("请输入终点");
                    return;
                }
                String startloction = startLocation;
                String startlon = startLon;
                String startlat = startLat;
                startLocation = endLocation;
                startLon = endLon;
                startLat = endLat;
                endLocation = startloction;
                endLon = startlon;
                endLat = startlat;

                updateLocation();
            }
        });

        //搜索结果
        busLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchProcess();
            }
        });

        //步行导航
        tripMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walking navigation works from the stored coordinates, not from the place names.
                setStart();
            }
        });


        //选择我的位置
        myLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells onActivityResult that the place returned under request code 1006 becomes
                // the new start.
                index = "myLocation";
                GotoUtil.gotoForResultActivity(activity, SelectSiteActivity.class, 1006, "index", index);
            }
        });

        //选择终点
        destinationLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells onActivityResult that the place returned under request code 1006 becomes
                // the new end.
                index = "destinationLocation";
                GotoUtil.gotoForResultActivity(activity, SelectSiteActivity.class, 1006, "index", index);
            }
        });

        //选择家的位置
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 1002 returns a PoiInfo that onActivityResult saves on the server as the
                // HOME address.
                GotoUtil.gotoForResultActivity(activity, MapAddressListActivity.class, 1002);

            }
        });

        //选择公司的位置
        ivCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 1004 returns a PoiInfo that onActivityResult saves on the server as the
                // COMPANY address.
                GotoUtil.gotoForResultActivity(activity, MapAddressListActivity.class, 1004);
            }
        });

        //选择家的地址做终点
        homeSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home address can be used as the end only after a 1004 reply has filled the
                // text. The coordinates come from that same reply.
                if (!(StringUtil.isStrEmpty(homeSite.getText().toString()))) {
                    endLon = homeLon;
                    endLat = homeLat;
                    endLocation = homeSite.getText().toString();
                    updateLocation();
                }
            }
        });

        //选择公司地址做终点
        companySite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as home: this is a no-op until a 1004 reply has set the company text and
                // coordinates.
                if (!(StringUtil.isStrEmpty(companySite.getText().toString()))) {
                    endLon = companyLon;
                    endLat = companyLat;
                    endLocation = companySite.getText().toString();
                    updateLocation();
                }
            }
        });
        //展示所有历史路线
        showAllRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text decides the direction. The collapse label "收起" means the full
                // list is showing, so the next fetch is limited again; any other label fetches
                // everything. updataRouteLocationUi then sets the label and the flag from the
                // reply.
                if ("收起".equals(showTxtClose.getText())) {
                    isShowAll = false;
                    getLocationRetrieval();
                } else {  //展示所有路线
                    isShowAll = true;
                    getLocationRetrieval();
                }
            }
        });

        //选择历史路线查询记录
        routeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The history record's names and coordinates replace both ends. The numbers are
                // turned into strings to match the other coordinate fields.
                LocationRetrievalVo p = adapter.getItem(position);
                startLocation = p.getStartLocation();
                startLon = String.valueOf(p.getStartLon());
                startLat = String.valueOf(p.getStartLat());
                endLocation = p.getEndLocation();
                endLon = String.valueOf(p.getEndLon());
                endLat = String.valueOf(p.getEndLat());
                updateLocation();
            }
        });
        busListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The route is passed as a Parcelable, together with the start and end texts
                // currently displayed, inside one Bundle stored under the extra "bundle".
                TransitRouteLine p = busRouteAdapter.getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("startLocation", myLocationTv.getText().toString());
                bundle.putParcelable("route", p);
                bundle.putSerializable("destinationLocation", destinationLocation.getText().toString());
                intent.setClass(activity, RouteDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        //公交线路
        busCircuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(BusLinesListActivity.class);
            }
        });
        //实时公交
        realtimeBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(NextBusActivity.class);
            }
        });

    }


    /**
     * 发起导航
     */
    private WalkNaviLaunchParam walkParam;

    private void setStart() {
        // Only latitude is checked for each end before both coordinates are parsed. LatLng takes
        // latitude first and longitude second.
        if (StringUtil.isStrEmpty(startLat)) {
            showToast("请输入起点");
            return;
        }
        if (StringUtil.isStrEmpty(endLat)) {
            showToast("请输入终点");
            return;
        }
        showDialog("计算路线中，请稍候...");
        WalkRouteNodeInfo startNodeInfo = new WalkRouteNodeInfo();
        startNodeInfo.setLocation(new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLon)));
        WalkRouteNodeInfo endNodeInfo = new WalkRouteNodeInfo();
        endNodeInfo.setLocation(new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLon)));

        walkParam = new WalkNaviLaunchParam().startNodeInfo(startNodeInfo).endNodeInfo(endNodeInfo);
        walkParam.extraNaviMode(0);
        startWalkNavi();
    }


    /**
     * 更新路线信息
     */
    private void updateLocation() {
        // Shows both names and starts a transit search immediately, so picking the second end of a
        // pair searches at once. searchProcess toasts instead when either side is still empty.
        myLocationTv.setText(startLocation);
        destinationLocation.setText(endLocation);
        searchProcess();
    }

    /**
     * 设置handler
     */
    @Override
    public void setHandler() {
        // One callback routes each asynchronous result by its what code: server replies 1002, 1004
        // and 1006, and the location fix 1008. Returning false lets the Handler's own
        // handleMessage run as well, which does nothing for a plain Handler.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Log.d("网络请求获取到的数据", msg.toString());
                switch (msg.what) {
                    case 1002:  //保存常用地址后重新获取家和公司的地址
                        getHomeCompanyLocation();
                        break;
                    case 1004:  //获得家和公司的地址
                        homeLocationList = FastJsonUtil.getListBean(msg.obj.toString(), "data", HomeLocationVo.class);
                        updataHomeLocationUi();
                        break;
                    case 1006:
                        locationRetrievalList.clear();
                        // msg.obj holds the reply text, and its "data" array is parsed into
                        // LocationRetrievalVo items.
                        locationRetrievalList = FastJsonUtil.getListBean(msg.obj.toString(), "data", LocationRetrievalVo.class);
                        updataRouteLocationUi();
                        break;
                    case 1008:  //获取本地定位
                        // msg.obj is the BDLocation posted by mListener.
                        BDLocation location = (BDLocation) msg.obj;
                        if (location != null) {
                            // Setting city is what lets searchProcess go ahead; until then a
                            // search only shows a waiting toast.
                            city = location.getCity(); //获取城市
                            //获取地址详情
                            presentLocation = "我的位置";
                            //优先取第一个POI的名称作为位置描述，否则取街道
                            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                                Poi poi = location.getPoiList().get(0);
                                myLocationStr = poi.getName();
                            } else {
                                myLocationStr = location.getStreet();
                            }
                            //经度
                            presentLon = String.valueOf(location.getLongitude());
                            //纬度
                            presentLat = String.valueOf(location.getLatitude());
                            // Only the start coordinates are set here. startLocation keeps its
                            // current text, which by default is the placeholder that searchProcess
                            // maps to myLocationStr.
                            startLon = presentLon;
                            startLat = presentLat;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 更新历史路线查询界面
     */
    private void updataRouteLocationUi() {
        // Example: a limited fetch returning five records shows the show-all label with the down
        // arrow. Tapping it fetches everything, say twelve records, which lands in the else branch
        // with the collapse label and isShowAll reset to false. The next tap on the collapse label
        // therefore refetches five. A limited fetch with fewer than five records also takes the
        // else branch.
        if (locationRetrievalList != null && locationRetrievalList.size() > 0) {
            routeLayout.setVisibility(View.VISIBLE);
            if (isShowAll == false && locationRetrievalList.size() >= 5) {
                showAllRoute.setVisibility(View.VISIBLE);
                showImgClose.setImageResource(R.mipmap.search_down);
                showTxtClose.setText("显示全部历史记录");
            } else {
                showAllRoute.setVisibility(View.VISIBLE);
                showTxtClose.setText("收起");
                showImgClose.setImageResource(R.mipmap.search_up_img);
                isShowAll = false;
            }
            // A new adapter is made for each reply. The list height is then set from its items so
            // that every record is given room on the page.
            adapter = new RouteAdapter(this, locationRetrievalList);
            routeListview.setAdapter(adapter);
            setListViewHeightBasedOnChildren(routeListview);
        } else {
            routeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新家和公司
     */
    private void updataHomeLocationUi() {
        // Null entries and entries of any other type are skipped. If the list holds two HOME
        // entries, the later one wins.
        if (homeLocationList != null && homeLocationList.size() > 0) {
            for (HomeLocationVo vo : homeLocationList) {
                if (vo != null) {
                    if (vo.getType().equals("HOME")) {
                        homeLon = vo.getLon();
                        homeLat = vo.getLat();
                        homeSite.setText(vo.getLocation());
                    } else if (vo.getType().equals("COMPANY")) {
                        companyLon = vo.getLon();
                        companyLat = vo.getLat();
                        companySite.setText(vo.getLocation());
                    }
                }
            }
        }
    }

    /**
     * Forwards a location only if it exists and is a GPS, network or offline fix, posting it as
     * message 1008 so the fields are written on the handler's thread. After the first such fix it
     * unregisters and stops the service, so the position is read once per screen and not updated
     * while the screen stays open.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (LocationService.isUsableFix(location)) {
                Message msg = mHandler.obtainMessage();
                msg.what = 1008;
                msg.obj = location;
                mHandler.sendMessage(msg);
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate, so the @Bind fields are filled only after super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used, so a cancelled pick leaves the start and end unchanged.
        // Requests 1002 and 1004 save a home or company address through AddLocaion. Request 1006
        // is a start or end choice, and which extra the result carries decides where the place
        // comes from.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002 || requestCode == 1004) { //添加家或公司的地址
                PoiInfo p = data.getParcelableExtra("PoiInfo");
                if (requestCode == 1002) { //家的位置
                    AddLocaion(p, "HOME");
                } else if (requestCode == 1004) { //公司的位置
                    AddLocaion(p, "COMPANY");
                }
            } else if (requestCode == 1006) { //更新起点或终点的位置信息
                if (data.hasExtra("PoiInfo")) {
                    PoiInfo p = data.getParcelableExtra("PoiInfo");
                    updataLocationUi(p);
                } else if (data.hasExtra("myLocation")) {
                    // The name and coordinates of the last location fix fill whichever end index
                    // names.
                    if (!TextUtils.isEmpty(index) && index.equals("myLocation")) { //当前位置
                        startLocation = myLocationStr;
                        startLon = presentLon;
                        startLat = presentLat;
                    } else if (!TextUtils.isEmpty(index) && index.equals("destinationLocation")) { //终点
                        endLocation = myLocationStr;
                        endLon = presentLon;
                        endLat = presentLat;
                    }
                    updateLocation();
                } else if (data.hasExtra("singleLocationRetrievalVo")) {
                    SingleLocationRetrievalVo p = (SingleLocationRetrievalVo) data.getSerializableExtra("singleLocationRetrievalVo");
                    if (!TextUtils.isEmpty(index) && index.equals("myLocation")) { //当前位置
                        startLocation = p.getStartLocation();
                        startLon = String.valueOf(p.getStartLon());
                        startLat = String.valueOf(p.getStartLat());
                    } else if (!TextUtils.isEmpty(index) && index.equals("destinationLocation")) { //终点
                        endLocation = p.getStartLocation();
                        endLon = String.valueOf(p.getStartLon());
                        endLat = String.valueOf(p.getStartLat());
                    }
                    updateLocation();
                }
            }
        }
    }

    /**
     * 更新起点或终点的位置信息
     *
     * @param p
     */
    private void updataLocationUi(PoiInfo p) {
        // index was set by the tap that opened the picker. With any other value, neither end
        // changes but a search still runs.
        if (!TextUtils.isEmpty(index) && index.equals("myLocation")) { //当前位置
            startLocation = p.getName();
            startLon = String.valueOf(p.getLocation().longitude);
            startLat = String.valueOf(p.getLocation().latitude);
        } else if (!TextUtils.isEmpty(index) && index.equals("destinationLocation")) { //终点
            endLocation = p.getName();
            endLon = String.valueOf(p.getLocation().longitude);
            endLat = String.valueOf(p.getLocation().latitude);
        }
        updateLocation();
    }

    /**
     * 保存路线查询
     */
    private void setLocationRetrieval() {
        // Only called after a search has returned at least one route, so only pairs that produced
        // results are saved to the history.
        if (!TextUtils.isEmpty(startLocation) && !TextUtils.isEmpty(endLocation)) {
            HttpParams params = new HttpParams();
            params.put("userAccId", UserXML.getUseraccid(activity));
            params.put("startLocation", startLocation);
            params.put("startLon", startLon);
            params.put("startLat", startLat);
            params.put("endLocation", endLocation);
            params.put("endLon", endLon);
            params.put("endLat", endLat);
            OkHttpUtil.post(activity, URL.getUrl(activity, URL.saveLocationRetrieval), "", params, mHandler, 1010, 1009);
        }
    }

    /**
     * 线路搜索按钮
     */
    private void searchProcess() {
        // Three guards run in order: the start is named, the end is named, and the city is known
        // from the location fix. Without the city, the displayed end text is cleared while
        // endLocation keeps its value.
        if (StringUtil.isStrEmpty(startLocation)) {
            showToast("请输入起点");
            return;
        }
        if (StringUtil.isStrEmpty(endLocation)) {
            showToast("请输入终点");
            return;
        }
        if (StringUtil.isStrEmpty(city)) {
            showToast("正在获取定位，请稍候。");
            destinationLocation.setText("");
            return;
        }
        if (!TextUtils.isEmpty(startLocation) && !TextUtils.isEmpty(endLocation)) {
            // The route is planned from city plus place name, not from coordinates. A start or end
            // of "我的位置" becomes myLocationStr, for example the first POI name of the fix. Because
            // the option object is shared, the policy picked in itemOnclick applies here. The
            // reply arrives in onGetTransitRouteResult.
            showDialog("计算线路中，请稍候...");
            // "我的位置"用当前位置描述代替
            String startPlace = startLocation.equals("我的位置") ? myLocationStr : startLocation;
            String endPlace = endLocation.equals("我的位置") ? myLocationStr : endLocation;
            PlanNode stNode = PlanNode.withCityNameAndPlaceName(city, startPlace);
            PlanNode enNode = PlanNode.withCityNameAndPlaceName(city, endPlace);
            mTransitRoutePlanOption.from(stNode).city(city).to(enNode);
            mSearch.transitSearch(mTransitRoutePlanOption);
        }
    }


    /**
     * 添加常用地址
     */
    private void AddLocaion(PoiInfo p, String type) {
        // The save reply is message 1002, whose handler case reloads the address list. That reload
        // arrives as 1004 and updates the home or company text.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        params.put("type", type);
        params.put("location", p.name);
        params.put("lon", String.valueOf(p.getLocation().longitude));
        params.put("lat", String.valueOf(p.getLocation().latitude));
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.mylocationSave), "", params, mHandler, 1002, 1001);
    }

    /**
     * 根据所有子项的高度设置ListView的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Each item is built by the adapter and measured with specs of 0, which is
        // MeasureSpec.UNSPECIFIED, so each item reports the height it wants with no limit.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items, so there is one fewer divider than items. Example:
        // three items of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 搜索结果回调
     *
     * @param result
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // The progress dialog is closed first on every outcome. An ambiguous address gets a toast.
        // A null result, no match, any other error, or a success with no lines opens the
        // walking-navigation help dialog. On every failure, the results and filters are hidden and
        // the default panels are shown again.
        dialog.dismiss();
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) { // 起终点或途经点地址有岐义
            showToast("请更换附近起终点重试", ToastUtil.ERROR);
            noResList(View.GONE, View.VISIBLE);
            return;
        }
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) { // 未找到结果
            popupwindowDialogTis();
            noResList(View.GONE, View.VISIBLE);
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) { // 检索结果正常返回
            if (result.getRouteLines().size() > 0) {
                noResList(View.VISIBLE, View.GONE);
                // On success the lines are stored, and the list scrolls to the top after its next
                // layout pass. The list height is then recomputed and the pair is saved to the
                // history.
                mTransitRouteResult = result;
                busLine = mTransitRouteResult.getRouteLines();
                busRouteAdapter.setData(busLine);
                busListview.post(new Runnable() {
                    public void run() {
                        busListview.setSelection(0);
                    }
                });
                setListViewHeightBasedOnChildren(busListview);
                setLocationRetrieval();
            } else {
                popupwindowDialogTis();
                noResList(View.GONE, View.VISIBLE);
            }
        } else {
            noResList(View.GONE, View.VISIBLE);
            popupwindowDialogTis();
        }


    }

    /**
     * The first argument sets the route list and the filter bar; the second sets the home/company,
     * history and service panels. Callers always pass opposite values, so only one group is
     * visible at a time.
     */
    private void noResList(int resultVisibility, int panelVisibility) {
        busListview.setVisibility(resultVisibility);
        filtrateLayout.setVisibility(resultVisibility);
        homeCompanyLayout.setVisibility(panelVisibility);
        routeLayout.setVisibility(panelVisibility);
        serveLayout.setVisibility(panelVisibility);
    }

    /**
     * Only transit searches are started on mSearch, so this and the other non-transit planner
     * callbacks are left empty.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        //获取步行线路规划结果
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        //获取跨城综合公共交通线路规划结果
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        //获取驾车线路规划结果
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
        //获取室内线路规划结果
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
        //获取骑行线路规划结果
    }

    /**
     * 帮助提示弹窗
     */
    private Dialog mDownloadDialog;

    private void popupwindowDialogTis() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.activity_popupwindow, null);
        TextView popup_tissign_buxing = (TextView) v.findViewById(R.id.popup_tissign_buxing);
        builder.setView(v);
        // The click can only happen after create has assigned mDownloadDialog, so cancel acts on
        // this same dialog.
        popup_tissign_buxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStart();
                mDownloadDialog.cancel();
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
    }

    /**
     * Static, so the permission prompt is made at most once per process. Later instances of this
     * screen skip it even if the user refused.
     */
    private static boolean isPermissionRequested = false;

    /**
     * Android 6.0以上需要动态申请定位权限
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested) {
            isPermissionRequested = true;
            ArrayList<String> permissions = new ArrayList<>();
            String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"};
            // 只申请尚未授予的权限
            for (String permission : locationPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }

            // When both location permissions are already granted, nothing is requested.
            if (permissions.isEmpty()) {
                return;
            }
            requestPermissions(permissions.toArray(new String[permissions.size()]), 0);
        }
    }

    /**
     * 启动步行导航
     */
    private void startWalkNavi() {
        Log.d(TAG, "startWalkNavi");

        // Navigation takes two asynchronous steps: the engine must initialise before
        // routePlanWithWalkParam can use walkParam. On init failure the engine is released and the
        // dialog closed. An exception thrown while starting initialisation also closes the dialog.
        try {
            WalkNavigateHelper.getInstance().initNaviEngine(activity, new IWEngineInitListener() {

                @Override
                public void engineInitSuccess() {
                    Log.d(TAG, "WalkNavi engineInitSuccess");
                    routePlanWithWalkParam();
                }

                @Override
                public void engineInitFail() {
                    Log.d(TAG, "WalkNavi engineInitFail");
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "startBikeNavi Exception");
            e.printStackTrace();
            dismissDialog();
        }
    }


    /**
     * 算路成功后，开始使用算路结果进行导航
     */
    private void routePlanWithWalkParam() {
        // Uses the walkParam built by the latest setStart call. On success it opens
        // WNaviGuideActivity and closes the progress dialog; on failure it closes the dialog and
        // shows the error.
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(walkParam, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {
                Log.d(TAG, "发起步行导航算1");
            }

            @Override
            public void onRoutePlanSuccess() {
                Log.d(TAG, "发起步行导航算2");
                Intent intent = new Intent();
                intent.setClass(activity, WNaviGuideActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError) {
                dialog.dismiss();
                showToast(walkRoutePlanError);
            }
        });

    }


    /**
     * Unregisters again because the listener removes itself only after a usable fix, which may
     * never arrive. The route search module is destroyed too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消百度地图定位
        locationService.unregisterListener(mListener);
        locationService.stop();
        mSearch.destroy();

    }
}
