// Stand-in for the Baidu location SDK listener (own code written from its callers).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
