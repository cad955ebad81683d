/*
 * Shows the details of one transit route. initMember reads the route and the start and destination
 * names from the "bundle" extra. setUI then fills the step list through RouteDetailAdapter and
 * writes a header with the joined vehicle titles and the totals for time, stations and walking
 * distance. The map button sends the same route on to MapLineActivity.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;

import java.util.List;

/**
 * Description: 线路详情界面
 */
public class RouteDetailActivity extends BaseActivity {

    @Bind(R.id.bus_title)
    TextView busTitle;
    @Bind(R.id.bus_detail)
    TextView busDetail;
    @Bind(R.id.examine_map)
    TextView examineMap;
    @Bind(R.id.listview)
    ListView listview;

    private RouteDetailAdapter adapter;
    private TransitRouteLine vo;
    private List<TransitRouteLine.TransitStep> lineList;
    private String startLocation;
    private String destinationLocation;

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_route_detail);
        setTitle("线路详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to views in the current content; those fields stay null until
        // this runs, and setUI writes to them.
        ButterKnife.bind(this);
    }
    @Override
    public void initMember() {

        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        vo = bundle.getParcelable("route");
        // Both location names are stored as Serializable and cast back to String; a non-String
        // value would throw ClassCastException.
        destinationLocation = (String) bundle.getSerializable("destinationLocation");
        startLocation = (String) bundle.getSerializable("startLocation");
        setUI();
    }

    private void setUI(){

        lineList = vo.getAllStep();

        // A null or empty step list leaves both the list and the header untouched.
        if (lineList!=null&&lineList.size()>0){
            adapter = new RouteDetailAdapter(activity,lineList,destinationLocation,startLocation);
            listview.setAdapter(adapter);

            int time = 0;
            String busLine = "";
            String enters = "";
            int distance = 0;
            int stopNum = 0;
            // The totals follow the same rules as BusRouteAdapter: vehicle titles and stations
            // come from vehicle steps, distance from walking steps, and time from every step.
            for (int j = 0;j<lineList.size();j++){
                TransitRouteLine.TransitStep step = lineList.get(j);

                if (step.getVehicleInfo() != null){
                    if(TextUtils.isEmpty(busLine)){
                        busLine = step.getVehicleInfo().getTitle();
                    }else{
                        busLine += ("/" + step.getVehicleInfo().getTitle());
                    }

                    if (TextUtils.isEmpty(enters)){
                        enters = step.getEntrance().getTitle() + "上车";
                    }
                    stopNum=stopNum+step.getVehicleInfo().getPassStationNum();

                }

                // "WAKLING" is the walking step type name as spelled by the map SDK
                if (step.getStepType().name().equals("WAKLING")){
                    distance = distance + step.getDistance();
                }
                time = time + step.getDuration();
            }
            busTitle.setText(busLine);
            String timeData ;
            // Seconds become whole minutes. For example, 5400 seconds is 90 minutes, which shows
            // as 1 hour and 30 minutes ("1小时30分钟").
            if (time/60<60) {
                timeData = time/60 + "分钟";
            }else{
                int hours = time/60/60;
                int minutes = time/60 % 60;
                timeData = hours + "小时" + minutes + "分钟";

            }
            String distanceData;
            if (distance/1000<1){
                distanceData = distance + "米";
            }else {
                // For example, 1200 m shows as 1 km plus 200 m ("1千米200米"); anything under 1000 m
                // stays in metres.
                distanceData = distance/1000 + "千米" + distance%1000 + "米";
            }

            // Example header: "1小时30分钟  12站  步行1千米200米".
            busDetail.setText(timeData + "  " + stopNum + "站  " + "步行" + distanceData);
        }

    }

    @Override
    public void addListener() {

        examineMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Uses the same nested-bundle layout, with the route under "route", that
                // MapLineActivity.setLayout reads.
                Bundle bundle = new Bundle();
                bundle.putParcelable("route", vo);
                intent.setClass(activity,MapLineActivity.class);
                intent.putExtra("bundle", bundle);

                startActivity(intent);
            }
        });
    }

    @Override
    public void callBack(Object appBean) {

    }
}
