// Stand-in for the Alibaba Cloud real-person verification listener (own code written from its callers).
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
