/*
 * Shows the activity_dialog_view layout and nothing more; each other BaseActivity hook is left
 * empty.
 */
package com.zalneno.ecard.ui.app.my;

import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;

public class DialogActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_dialog_view);
    }

    @Override
    public void initMember() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void addListener() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
