/*
 * Shows the video list web page and turns a tapped banner into native playback. The page sends a
 * pipe-separated string, and its second field becomes the video path handed to the video detail
 * screen.
 */
package com.zalneno.ecard.ui.app.charm_yangling;

import android.webkit.JavascriptInterface;

import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.NKVideoVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.strong_video.StrongVideoDetailActivity;

//魅力杨凌 视频列表
public class VideoListActivity extends BaseHtmlActivity {
    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("d24-video-list");
        setTitle("杨凌印象");
    }

    @Override
    public void rightOnClick() {

    }

    public class JsApi {
        @JavascriptInterface
        public void bannerDetails(Object data) {
            // The pipe is escaped because split takes a regex; for "a|b", arr[1] is "b", so the
            // string needs at least two fields.
            String[] arr = data.toString().split("\\|");
            // 视频播放
            NKVideoVO videoVO = new NKVideoVO();
            videoVO.setVideoPath(arr[1]);
            GotoUtil.gotoActivity(activity, StrongVideoDetailActivity.class,"NKVideoVO",videoVO);
        }
    }
}
