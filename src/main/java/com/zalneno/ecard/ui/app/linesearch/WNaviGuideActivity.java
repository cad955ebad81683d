/*
 * Shows the route WalkNavigateHelper last planned as one block of text plus a button that closes
 * the screen. onCreate reads the plan once and builds all views in code. onDestroy always calls
 * unInitNaviEngine, so the engine is shut down whether or not a plan was shown.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

/**
 * Walking guidance for the route WalkNavigateHelper planned last: start, end and straight-line distance, and a
 * button that ends the guidance.
 */
public class WNaviGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels for the padding; at density 2.0 this gives 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView info = new TextView(this);
        WalkNaviLaunchParam plan = WalkNavigateHelper.getInstance().getRoutePlan();
        // With no plan there are no start or end nodes to read, so only a notice is shown.
        if (plan == null) {
            info.setText("没有规划好的步行路线");
        } else {
            LatLng from = plan.getStartNodeInfo().getLocation();
            LatLng to = plan.getEndNodeInfo().getLocation();
            // The figure is the straight line between the two points in metres, rounded to a whole
            // number (1234.6 becomes 1235). It is not the length of the walking route.
            info.setText("步行导航\n起点：" + from.latitude + ", " + from.longitude + "\n终点：" + to.latitude + ", "
                    + to.longitude + "\n直线距离约" + Math.round(DistanceUtil.getDistance(from, to)) + "米");
        }
        Button end = new Button(this);
        end.setText("结束导航");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which shuts the navigation engine down.
                finish();
            }
        });
        root.addView(info);
        root.addView(end);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalkNavigateHelper.getInstance().unInitNaviEngine();
    }
}
