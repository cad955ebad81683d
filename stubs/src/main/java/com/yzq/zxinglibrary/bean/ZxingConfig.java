// Stand-in for the zxing (yzq) scanner settings (own code written from its callers); the stand-in scanner has no
// camera view, so the setting is only carried.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
