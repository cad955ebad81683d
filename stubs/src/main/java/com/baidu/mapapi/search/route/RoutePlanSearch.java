// Stand-in for the Baidu search SDK route planner (own code written from its callers). transitSearch finds each
// end by name in its city among the places of PoiStore (stubs/data/baidu-poi.json): an exact name, else the one
// place whose name holds it. Unknown end: RESULT_NOT_FOUND; several candidates: AMBIGUOUS_ROURE_ADDR. Otherwise it
// answers one route: a single walking step from start to end over the straight-line distance, timed at 1.2 m/s.
// The stand-in knows no bus or subway lines.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiStore;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        TransitRouteResult result = new TransitRouteResult();
        PoiInfo[] ends = new PoiInfo[2];
        PlanNode[] nodes = {option.from, option.to};
        for (int i = 0; i < 2; i++) {
            String city = nodes[i].city != null ? nodes[i].city : option.city;
            String name = nodes[i].name;
            List<PoiInfo> found = name == null || name.trim().isEmpty() ? new ArrayList<PoiInfo>()
                    : PoiStore.search(name, city == null ? "" : city, null, 0);
            for (PoiInfo p : found) if (p.name.equals(name)) ends[i] = p;
            if (ends[i] == null && found.size() == 1) ends[i] = found.get(0);
            if (ends[i] == null) {
                result.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR;
            }
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            RouteNode start = new RouteNode(ends[0].name, ends[0].location);
            RouteNode end = new RouteNode(ends[1].name, ends[1].location);
            int metres = (int) Math.round(DistanceUtil.getDistance(start.getLocation(), end.getLocation()));
            TransitRouteLine line = new TransitRouteLine(start, end);
            line.getAllStep().add(new TransitRouteLine.TransitStep(TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING,
                    null, start, end, metres, (int) Math.round(metres / 1.2), "步行" + metres + "米"));
            result.lines.add(line);
        }
        // The listener runs synchronously, before transitSearch returns, unlike the Baidu SDK,
        // which plans the route over the network and calls back asynchronously.
        if (listener != null) listener.onGetTransitRouteResult(result);
        return true;
    }
}
