package com.zalneno.ecard.ui.app.common;

import com.zalneno.ecard.base.BaseWebViewActivity;
import com.zalneno.ecard.entity.UrlVO;

/**
 * H5 payment screen: loads the payment URL of its "UrlVO" extra, titled with its title.
 */
public class H5WebPayActivity extends BaseWebViewActivity {
    @Override
    protected void loadUrl() {
        UrlVO urlVO = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        if (urlVO != null) {
            setTitle(urlVO.getTitle());
            mWebView.loadUrl(urlVO.getUrl());
        }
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
