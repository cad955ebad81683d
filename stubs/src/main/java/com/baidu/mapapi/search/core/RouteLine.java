// Stand-in for the Baidu search SDK route base (own code written from its callers).
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public abstract class RouteLine<T> {
    protected RouteNode starting, terminal;
    protected List<T> steps = new ArrayList<>();

    public RouteNode getStarting() { return starting; }
    public RouteNode getTerminal() { return terminal; }
    public List<T> getAllStep() { return steps; }
}
