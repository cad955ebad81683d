/*
 * Lets the user pick one end of a line search and hands the choice back to the caller. On start it
 * registers for a location fix and requests the user's saved history. Every edit of the text field
 * runs search(), which switches the single list between the history adapter and the place-search
 * adapter. The first fix that has a city sets the search city, stops location updates and reruns
 * the search. A tap picks the extra according to which adapter the list shows at that moment.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.SingleLocationRetrievalVo;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.ui.app.nk_dj.AddressAdapter;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.zalneno.ecard.xml.UserXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the start or end of a line search (request 1006 of MainLineSearchActivity). It returns
 * RESULT_OK with one of the extras the caller reads: "myLocation" (use the current fix),
 * "PoiInfo" (a place found by the typed name in the current city) or "singleLocationRetrievalVo"
 * (a place from the user's search history, shown while nothing is typed).
 */
public class SelectSiteActivity extends BaseActivity {

    private EditText edit;
    private TextView tvMyLocation;
    private ListView listView;
    /**
     * Holds place results and is put into listView only while the field has text.
     */
    private AddressAdapter poiAdapter;
    /**
     * Holds one string per entry of history, in the same order, so a row position indexes history
     * directly.
     */
    private ArrayAdapter<String> historyAdapter;
    private List<SingleLocationRetrievalVo> history = new ArrayList<>();
    private PoiSearch mPoiSearch;
    private LocationService locationService;
    // Filled by the first location fix; searches before it find nothing.
    private String city = "";

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without a city is ignored, and the listener keeps waiting.
            if (location != null && location.getCity() != null) {
                city = location.getCity();
                // Stopping after the first city keeps that city for the rest of this screen's
                // life.
                locationService.unregisterListener(mListener);
                locationService.stop();
                search(); // text typed before the fix is searched again in the city
            }
        }
    };

    @Override
    public void setLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels, e.g. 24 px at density 2.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        edit = new EditText(this);
        edit.setHint("输入地点名称");
        edit.setSingleLine(true);
        tvMyLocation = new TextView(this);
        tvMyLocation.setText("我的位置");
        tvMyLocation.setPadding(pad, pad, pad, pad);
        listView = new ListView(this);
        root.addView(edit);
        root.addView(tvMyLocation);
        root.addView(listView);
        layoutContent.addView(root);
        setTitle("选择地点");
    }

    @Override
    public void initMember() {
        poiAdapter = new AddressAdapter(this, new ArrayList<PoiInfo>());
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The history list shows first because the field starts empty.
        listView.setAdapter(historyAdapter);
        mPoiSearch = PoiSearch.newInstance();
        // locationService is assigned before the listener is registered, so the callback can
        // already use it.
        locationService = ((BaseApplication) getApplication()).locationService;
        locationService.registerListener(mListener);
        // The shared service gets its default options before it starts.
        LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        // The reply arrives on mHandler, which setHandler fills; only code 1002 is handled there.
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getSingleLocationRetrievalList), "", params, mHandler, 1002, 1001);
    }

    @Override
    public void addListener() {
        tvMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(new Intent().putExtra("myLocation", "我的位置"));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Comparing the adapter the list currently shows tells a place result from a
                // history row.
                if (listView.getAdapter() == poiAdapter) {
                    back(new Intent().putExtra("PoiInfo", poiAdapter.getItem(i)));
                } else {
                    back(new Intent().putExtra("singleLocationRetrievalVo", history.get(i)));
                }
            }
        });
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(final PoiResult poiResult) {
                // The results update the adapter, so they are applied on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result or a result with no places clears the list instead of
                        // leaving the old results.
                        List<PoiInfo> all = poiResult == null ? null : poiResult.getAllPoi();
                        poiAdapter.setData(all == null ? new ArrayList<PoiInfo>() : all);
                    }
                });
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
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a new search, including deleting back to empty, which restores
                // the history.
                search();
            }
        });
    }

    /**
     * Empty text shows the history; other text searches places of that name in the city.
     */
    private void search() {
        // Trimming means spaces alone count as empty and show the history.
        String keyword = edit.getText().toString().trim();
        if (keyword.isEmpty()) {
            listView.setAdapter(historyAdapter);
            return;
        }
        listView.setAdapter(poiAdapter);
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(city);
        option.keyword(keyword);
        // Only the first page of up to 20 places is requested; no further pages are loaded.
        option.pageCapacity(20);
        option.pageNum(0);
        mPoiSearch.searchInCity(option);
    }

    private void back(Intent data) {
        // The caller's onActivityResult receives RESULT_OK with whichever extra was put.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setHandler() {
        // 1002: the history list (body.data); a failed request leaves it empty.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1002) {
                    List<SingleLocationRetrievalVo> list = FastJsonUtil.getListBean(msg.obj.toString(), "data", SingleLocationRetrievalVo.class);
                    // A body that parses to no list leaves an empty history instead of null.
                    history = list == null ? new ArrayList<SingleLocationRetrievalVo>() : list;
                    historyAdapter.clear();
                    for (SingleLocationRetrievalVo vo : history) {
                        // A null start location becomes an empty row, so row positions stay
                        // aligned with history.
                        historyAdapter.add(vo.getStartLocation() == null ? "" : vo.getStartLocation());
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only this screen's listener goes; the service is left to the line search screen.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
        }
        super.onDestroy();
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }
}
