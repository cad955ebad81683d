/*
 * Shows the activity_ad layout with the action bar hidden; every other BaseActivity hook is left
 * empty, so the screen registers no listeners, handler or callbacks.
 */
package com.zalneno.ecard.ui.app.common;

import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;

public class AdActivity extends BaseActivity {
    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_ad);
        hideActionBar();
    }

    @Override
    public void initMember() {
    }

    @Override
    public void addListener() {
    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
