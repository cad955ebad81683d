// Stand-in for the Baidu search SDK type of the same name (own code): only in listener signatures; the stand-in
// plans transit routes only, so it is never produced.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
