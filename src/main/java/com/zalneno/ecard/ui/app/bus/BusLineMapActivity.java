/*
 * Shows the line map page: loadHtml loads "bus-line-map" and sets the title, registering no
 * JavaScript bridge and leaving every other override empty.
 */
package com.zalneno.ecard.ui.app.bus;

import com.zalneno.ecard.base.BaseHtmlActivity;

/**
 *  线路地图
 */
public class BusLineMapActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        loadUrl("bus-line-map");
        setTitle("线路地图");
    }

    @Override
    public void callBack(Object data) {
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
