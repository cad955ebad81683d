/*
 * Backs a list of transit route plans from the Baidu map SDK, one row per TransitRouteLine. Each
 * row is filled by walking the route's steps to total the trip duration, walking distance and
 * stations passed. It also joins the vehicle titles with "/" and notes the first boarding stop.
 * Rows are inflated once and then reused through a ViewHolder kept in the view's tag. setData
 * swaps in a new list and redraws.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.zalneno.ecard.R;

import java.util.List;

public class BusRouteAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context ctx;
    private List<TransitRouteLine> list;

    public BusRouteAdapter(Context ctx,List<TransitRouteLine> list){

        this.ctx = ctx;
        this.list = list;
        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * Replaces the list reference and tells attached views to refresh; the list must not be null,
     * because getCount and getView call into it directly.
     */
    public void setData(List<TransitRouteLine> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TransitRouteLine getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a route across setData calls.
        return position;
    }

    /**
     * Holds a row's child views so findViewById runs only when a row is first inflated, not on
     * every scroll.
     */
    class ViewHolder{
        public TextView time;//时间
        public TextView distance;//距离
        public TextView busLayout;//公交路线
        public ImageView ivPerson;
        public TextView stationSum;//站数
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        TransitRouteLine routeLine = list.get(position);
        List<TransitRouteLine.TransitStep> lineList = routeLine.getAllStep();
        // A null convertView means no recycled row is available; otherwise the holder saved in the
        // tag is reused and only the texts are rewritten below.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.item_bus_route,null);
            holder = new ViewHolder();
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.ivPerson = (ImageView) convertView.findViewById(R.id.iv_person);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.busLayout = (TextView) convertView.findViewById(R.id.bus_layout);
            holder.stationSum = (TextView) convertView.findViewById(R.id.station_sum);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        int time = 0;
        String busLine = "";
        String enters = "";
        int distance = 0;
        int stopNum = 0;
        // Vehicle steps add their title and station count, walking steps add distance, and every
        // step adds its duration.
        for (int j = 0;j<lineList.size();j++){
            TransitRouteLine.TransitStep step = lineList.get(j);

            if (step.getVehicleInfo() != null){
                if(TextUtils.isEmpty(busLine)){
                    busLine = step.getVehicleInfo().getTitle();
                }else{
                    busLine += ("/" + step.getVehicleInfo().getTitle());
                }

                // Only the first vehicle step sets this, so the text names where the trip first
                // boards.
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
        // Durations are in seconds here. For example, 4500 gives 75 minutes, which is not under
        // 60, so it shows 1 hour and 15 minutes; 1800 gives "30分钟". Leftover seconds are dropped.
        if (time/60<60) {
            holder.time.setText(time/60 + "分钟");
        }else{
            int hours = time/60/60;
            int minutes = time/60 % 60;
            holder.time.setText(hours + "小时" + minutes + "分钟");
        }

        // Distance is in metres: 800 shows "800米", while 2350 shows 2 km plus 350 m as "2千米350米".
        if (distance/1000<1){
            holder.distance.setText(distance + "米");
        }else {
            holder.distance.setText(distance/1000 + "千米" + distance%1000 + "米");
        }
        holder.busLayout.setText(busLine);
        holder.stationSum.setText(stopNum + "站 | " + enters);
        return convertView;
    }

}
