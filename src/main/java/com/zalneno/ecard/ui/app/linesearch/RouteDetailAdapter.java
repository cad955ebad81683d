/*
 * Shows each step of one transit route as a list row: a start section on the first row, an end
 * section on the last, and a vehicle section for every non-walking step, with durations written in
 * hours and minutes. The two navigation buttons start Baidu walking navigation. setStart builds
 * the launch parameters, startWalkNavi initializes the engine, and routePlanWithWalkParam plans
 * the route and opens WNaviGuideActivity on success. One progress dialog, created in the
 * constructor, is shown by setStart and dismissed when the engine fails or throws and when
 * planning succeeds or fails.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.zalneno.ecard.R;
import com.zalneno.ecard.toolkit.CustomDialog;
import com.zalneno.ecard.toolkit.ToastUtil;

import java.util.List;

public class RouteDetailAdapter extends BaseAdapter {
    /**
     * The tag is NavigationActivity's simple name, so this adapter's log lines appear under that
     * activity's tag.
     */
    private static final String TAG = NavigationActivity.class.getSimpleName();
    private LayoutInflater mInflater;
    private Context ctx;
    private List<TransitRouteLine.TransitStep> list;
    /**
     * Written by setStart and read later in routePlanWithWalkParam from the engine callback, so a
     * second click before planning starts replaces the first click's endpoints.
     */
    private WalkNaviLaunchParam walkParam;
    ProgressDialog dialog = null;

    private String destinationLocation;
    private String startLocation;

    /**
     * The context is cast to Activity for the progress dialog and the navigation engine, so any
     * other Context throws ClassCastException here.
     */
    public RouteDetailAdapter(Context context, List<TransitRouteLine.TransitStep> list, String destinationLocation, String startLocation) {
        this.ctx = context;
        this.list = list;
        this.destinationLocation = destinationLocation;
        this.startLocation = startLocation;
        mInflater = LayoutInflater.from(context);

        dialog = CustomDialog.progressDialog((Activity) ctx, "计算路线中，请稍候...");
    }

    /**
     * Replaces the list reference and redraws; the first and last rows are chosen from the new
     * list's size.
     */
    public void setData(List<TransitRouteLine.TransitStep> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TransitRouteLine.TransitStep getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when setData changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row keeps the views it was already showing; its start, end and bus sections
        // are hidden again below, and only the branches after that show them.
        final TransitRouteLine.TransitStep step = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_route_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

            // getDuration is divided by 60 as seconds, and the remainder is dropped. For example,
            // 4500 gives 75 minutes and "1小时15分钟", 3000 gives "50分钟", and 59 gives "0分钟".
            int time=step.getDuration();
            int minutes=time/60;
            String duration="";
            if (minutes<60){
                duration+=minutes+"分钟";
            }else{
                duration+=(minutes/60)+"小时"+(minutes%60)+"分钟";
            }

        holder.startLayout.setVisibility(View.GONE);
        holder.endLayout.setVisibility(View.GONE);
        holder.busLayout.setVisibility(View.GONE);
        // Position 0 is checked first, so a one-step list shows only the start section, never the
        // end section.
        if (position==0){
            holder.startLayout.setVisibility(View.VISIBLE);
            holder.startStation.setText("起点（"+startLocation+")");

        }else if (position==list.size()-1){
            holder.endLayout.setVisibility(View.VISIBLE);
            holder.endStation.setText("终点（"+destinationLocation+"）");

        }

        // A walking step fills only the start or end distance text. A walking step in the middle
        // of the list has all three sections hidden and shows nothing.
        if (step.getStepType().name().equals("WAKLING")) {
            if (position==0){
                holder.startDistance.setText(step.getInstructions()+"("+duration+")");

            }else if (position==list.size()-1){
                holder.endDistance.setText(step.getInstructions()+"("+duration+")");
            }

        } else {
            String station;
            String passStations;
            String instructions=step.getInstructions();
            if (step.getStepType().name().equals("SUBWAY")) {
                // Takes the text between the first "(" and the first "方向"; for "...(X方向)..." the
                // station is "X". If either marker is missing, or they are out of order, substring
                // throws StringIndexOutOfBoundsException.
                station = instructions.substring(instructions.indexOf("(") + 1, instructions.indexOf("方向"));

            } else if (step.getStepType().name().equals("BUSLINE")) {
                station = "";

            }else {
                station="";
            }
            passStations=instructions.substring(instructions.indexOf("经过"), instructions.indexOf("站"));
            holder.busLayout.setVisibility(View.VISIBLE);
            holder.busStartStation.setText(step.getEntrance().getTitle());
            holder.busEndStation.setText(step.getExit().getTitle());
            holder.busRoad.setText(step.getVehicleInfo().getTitle());
            // The time view holds the direction station for subway steps and an empty string for
            // bus and other steps.
            holder.time.setText(station);
            holder.busNum.setText(passStations+"站("+duration+")");
        }

        // Listeners are reassigned on every getView call, so a recycled row always navigates for
        // the step it currently shows. The start button walks from this step's entrance to its
        // exit.
        holder.startNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              setStart(""+step.getEntrance().getLocation().longitude, ""+step.getEntrance().getLocation().latitude, ""+step.getExit().getLocation().longitude, ""+step.getExit().getLocation().latitude);
            }
        });

        // The end button walks from the first step's entrance to this row's exit, covering the
        // whole route rather than one step.
        holder.endNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStart(""+list.get(0).getEntrance().getLocation().longitude, ""+list.get(0).getEntrance().getLocation().latitude, ""+step.getExit().getLocation().longitude, ""+step.getExit().getLocation().latitude);
            }
        });
        return convertView;
    }

    /**
     * Coordinates arrive as strings and are parsed back to doubles. LatLng takes latitude first,
     * so the parameter order is swapped when building each node.
     */
    private void setStart(String startLongitude, String startLatitude, String endLongitude, String endLatitude) {
           dialog.show();

        WalkRouteNodeInfo startNode = new WalkRouteNodeInfo();
        startNode.setLocation(new LatLng(Double.parseDouble(startLatitude), Double.parseDouble(startLongitude)));
        WalkRouteNodeInfo endNode = new WalkRouteNodeInfo();
        endNode.setLocation(new LatLng(Double.parseDouble(endLatitude), Double.parseDouble(endLongitude)));

        walkParam = new WalkNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode);
         walkParam.extraNaviMode(0);
        startWalkNavi();

    }

    /**
     * Engine initialization reports back through the listener, and route planning starts only from
     * engineInitSuccess. The catch handles only exceptions thrown synchronously by initNaviEngine.
     */
    private void startWalkNavi() {

        Log.d(TAG, "startWalkNavi");

        try {
            WalkNavigateHelper.getInstance().initNaviEngine((Activity) ctx, new IWEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    Log.d(TAG, "WalkNavi engineInitSuccess");
                    routePlanWithWalkParam();
                }

                @Override
                public void engineInitFail() {
                    Log.d(TAG, "WalkNavi engineInitFail");

                    // Releases the partly initialized engine so that a later click can initialize
                    // it again, and closes the dialog opened in setStart.
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "startBikeNavi Exception");
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Planning results also arrive by callback. On success, WNaviGuideActivity is started with an
     * intent carrying no extras, and the dialog is closed afterwards. On failure, the dialog
     * closes and the error's toString is shown as a toast.
     */
    private void routePlanWithWalkParam() {
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(walkParam, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {

                Log.d(TAG, "发起步行导航算1");
            }

            @Override
            public void onRoutePlanSuccess() {
                Log.d(TAG, "发起步行导航算2");


                Intent intent = new Intent();
                intent.setClass(ctx, WNaviGuideActivity.class);
                ctx.startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError) {

                dialog.dismiss();

                ToastUtil.showToast(ctx,walkRoutePlanError.toString());

            }
        });
    }

    /**
     * An inner (non-static) class whose public fields are filled by ButterKnife.bind in its
     * constructor through the generated ViewBinder; the fields must stay non-private for that
     * binder to assign them.
     */
    public class ViewHolder {
        @Bind(R.id.start_station)
        public TextView startStation;
        @Bind(R.id.start_distance)
        public TextView startDistance;
        @Bind(R.id.start_navigation)
        public TextView startNavigation;
        @Bind(R.id.start_layout)
        public LinearLayout startLayout;
        @Bind(R.id.bus_start_station)
        public TextView busStartStation;
        @Bind(R.id.bus_road)
        public TextView busRoad;
        @Bind(R.id.time)
        public TextView time;
        @Bind(R.id.bus_num)
        public TextView busNum;
        @Bind(R.id.bus_end_station)
        public TextView busEndStation;
        @Bind(R.id.bus_layout)
        public LinearLayout busLayout;
        @Bind(R.id.end_distance)
        public TextView endDistance;
        @Bind(R.id.end_navigation)
        public TextView endNavigation;
        @Bind(R.id.end_station)
        public TextView endStation;
        @Bind(R.id.end_layout)
        public LinearLayout endLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
