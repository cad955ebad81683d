// Stand-in for the Baidu search SDK place search (own code written from its callers): answers from the places in
// PoiStore (stubs/data/baidu-poi.json), filtered by keyword, city and radius, straight to the listener.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption o) {
        return answer(new PoiResult(PoiStore.page(PoiStore.search(o.keyword, null, o.location, o.radius), 0, o.pageCapacity)));
    }

    public boolean searchInCity(PoiCitySearchOption o) {
        return answer(new PoiResult(PoiStore.page(PoiStore.search(o.keyword, o.city == null ? "" : o.city, null, 0), o.pageNum, o.pageCapacity)));
    }

    /**
     * Calls the listener synchronously before returning, unlike the Baidu SDK, which answers
     * later, asynchronously.
     */
    private boolean answer(PoiResult result) {
        if (listener != null) listener.onGetPoiResult(result);
        return true;
    }
}
