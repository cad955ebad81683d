// Stand-in for the Baidu search SDK transit request (own code written from its callers). The policy is kept but
// does not change the stand-in's single walking route.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    PlanNode from, to;
    String city;
    TransitPolicy policy;

    public TransitRoutePlanOption from(PlanNode from) { this.from = from; return this; }
    public TransitRoutePlanOption to(PlanNode to) { this.to = to; return this; }
    public TransitRoutePlanOption city(String city) { this.city = city; return this; }
    public TransitRoutePlanOption policy(TransitPolicy policy) { this.policy = policy; return this; }

    public enum TransitPolicy { EBUS_TIME_FIRST, EBUS_TRANSFER_FIRST, EBUS_WALK_FIRST, EBUS_NO_SUBWAY }
}
