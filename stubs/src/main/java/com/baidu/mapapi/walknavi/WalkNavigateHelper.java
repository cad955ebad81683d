// Stand-in for the Baidu walking-navigation helper (own code written from its callers). There is no engine to load,
// so init succeeds; route planning checks the request (both ends set, at most 50 km apart, straight line) and keeps
// it for the guidance screen (getRoutePlan()).
package com.baidu.mapapi.walknavi;

import android.app.Activity;

import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private WalkNaviLaunchParam plan;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        listener.engineInitSuccess();
    }

    public void unInitNaviEngine() {
        plan = null;
    }

    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        listener.onRoutePlanStart();
        if (param == null || param.getStartNodeInfo() == null || param.getEndNodeInfo() == null
                || param.getStartNodeInfo().getLocation() == null || param.getEndNodeInfo().getLocation() == null) {
            listener.onRoutePlanFail(WalkRoutePlanError.NO_START_OR_END);
        } else if (DistanceUtil.getDistance(param.getStartNodeInfo().getLocation(), param.getEndNodeInfo().getLocation()) > 50000) {
            listener.onRoutePlanFail(WalkRoutePlanError.DISTANCE_OVER_50KM);
        } else {
            plan = param;
            listener.onRoutePlanSuccess();
        }
    }

    /** The last planned request, or null. */
    public WalkNaviLaunchParam getRoutePlan() {
        return plan;
    }
}
