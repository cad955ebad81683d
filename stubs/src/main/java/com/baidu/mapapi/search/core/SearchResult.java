// Stand-in for the Baidu search SDK result base (own code written from its callers).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Only three codes exist here; the Baidu SDK's ERRORNO has more, such as NETWORK_ERROR.
     */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR }
}
