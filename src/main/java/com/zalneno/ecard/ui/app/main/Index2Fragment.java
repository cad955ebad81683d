/*
 * Hosts the second home web page and gives it one bridge call that opens a video detail screen; an
 * OK return from that screen makes the page update its praise count. scrollIndex lets the host ask
 * the page to scroll.
 */
package com.zalneno.ecard.ui.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.entity.NKVideoVO;
import com.zalneno.ecard.ui.app.strong_video.StrongVideoDetailActivity;

public class Index2Fragment extends BaseHtmlFragment {


    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("a-app-index_2");
    }

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setHandler() {
        super.setHandler();
        // The callback has no cases, so every message is ignored.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {

                }

                return false;
            }
        });
    }

    public class JsApi {

        @JavascriptInterface
        public void detail(Object msg) {
            // msg must be JSON for an NKVideoVO; the parsed object goes to the detail screen as
            // the "NKVideoVO" extra.
            NKVideoVO vo = JSON.parseObject(msg.toString(), NKVideoVO.class);
            Intent intent = new Intent(getActivity(), StrongVideoDetailActivity.class);
            intent.putExtra("NKVideoVO", vo);
            startActivityForResult(intent, 1004);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1004 is the code used by detail above.
            if (requestCode == 1004) {
                callJsMethod("praiseCount");
            }
        }
    }


    /**
     * 通知页面滚动
     */
    public void scrollIndex() {

        callJsMethod("scrollTo");
    }
}
