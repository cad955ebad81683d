/*
 * Shows the web page "d33-video-list" titled 农科视频 and exposes JsApi to it. The page asks for a
 * video's detail screen by passing that video as JSON.
 */
package com.zalneno.ecard.ui.app.strong_video;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.NKVideoVO;

public class StrongVideoListActivity extends BaseHtmlActivity {

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d33-video-list");
        setTitle("农科视频");
    }

    @Override
    public void callBack(Object obj) {

    }


    public class JsApi{
        @JavascriptInterface
        public void detail(Object obj){
            // The page sends the video as a JSON string; fastjson maps it onto NKVideoVO, which is
            // then handed to go with StrongVideoDetailActivity under the key "NKVideoVO".
            NKVideoVO vo = JSON.parseObject(obj.toString(), NKVideoVO.class);
            go(StrongVideoDetailActivity.class, "NKVideoVO", vo);
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void rightOnClick() {

    }
}
