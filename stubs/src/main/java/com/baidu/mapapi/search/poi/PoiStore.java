// Part of the Baidu search stand-in (own code): the places it knows, read from the JSON array in
// <ecard.stubs.data>/baidu-poi.json (system property, default "stubs/data", relative to the working directory).
// Each entry: {"name", "address", "city", "tag", "lat", "lng"}. A missing file means no places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiStore {

    /**
     * Places whose name or tag holds one of the '$'-separated keywords (all places when null), in the city when
     * city is not null (either name containing the other), within radius metres of center when center is not null
     * (nearest first).
     */
    public static List<PoiInfo> search(String keywords, String city, final LatLng center, int radius) {
        List<PoiInfo> found = new ArrayList<>();
        try {
            File f = new File(System.getProperty("ecard.stubs.data", "stubs/data"), "baidu-poi.json");
            if (!f.isFile()) return found;
            JSONArray all = new JSONArray(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                PoiInfo p = new PoiInfo();
                p.name = o.optString("name");
                p.address = o.optString("address");
                p.city = o.optString("city");
                p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                String text = p.name + " " + o.optString("tag");
                boolean match = keywords == null;
                if (keywords != null) {
                    for (String k : keywords.split("\\$")) match |= !k.trim().isEmpty() && text.contains(k.trim());
                }
                if (city != null && (city.isEmpty() || !(p.city.contains(city) || city.contains(p.city)))) match = false;
                if (center != null && DistanceUtil.getDistance(center, p.location) > radius) match = false;
                if (match) found.add(p);
            }
        } catch (Exception e) {
            return found;
        }
        if (center != null) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(DistanceUtil.getDistance(center, a.location), DistanceUtil.getDistance(center, b.location));
                }
            });
        }
        return found;
    }

    static List<PoiInfo> page(List<PoiInfo> all, int pageNum, int pageCapacity) {
        int size = pageCapacity > 0 ? pageCapacity : 10;
        int from = Math.min(all.size(), Math.max(0, pageNum) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
