/*
 * Reads a title and URL from the UrlVO extra and loads the URL in the WebView. When the title is
 * exactly the social insurance payment label, it also shows a notice that only basic medical
 * insurance for urban and rural residents can be paid.
 */
package com.zalneno.ecard.ui.app.common;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.ecard.base.BaseWebViewActivity;
import com.zalneno.ecard.entity.UrlVO;

/**
 * 跳转跳转的web活动
 */
public class WebViewDetailActivity extends BaseWebViewActivity {
    @Override
    protected void loadUrl() {
        UrlVO urlVO = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        // Without the UrlVO extra, nothing is loaded and the title is not changed;
        // MessageListActivity supplies this extra under the key "UrlVO".
        if (urlVO != null) {
            setTitle(urlVO.getTitle());
            mWebView.loadUrl(urlVO.getUrl());
        }
        // The notice matches the title exactly and appears over the page, which has already
        // started loading.
        if (urlVO != null && "社保缴纳".equals(urlVO.getTitle())) {
            // autoDismiss is off and outside touches do not cancel the dialog, so the confirm
            // button's explicit dismiss is what closes it.
            new MaterialDialog.Builder(activity)
                    .title("提示：")
                    .content("仅支持城乡居民基本医疗保险费缴纳！")
                    .positiveText("确定")
                    .autoDismiss(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show()
                    .setCanceledOnTouchOutside(false);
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
