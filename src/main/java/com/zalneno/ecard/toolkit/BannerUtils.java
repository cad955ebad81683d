/*
 * Opens the target of an ad banner based on its type string. Content ads and external-link ads
 * both open WebViewDetailActivity with a UrlVO that carries the ad title and a URL. The
 * internal-jump and no-jump types do nothing.
 */
package com.zalneno.ecard.toolkit;

import android.app.Activity;

import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.AppAdVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;

public class BannerUtils {

    public static void goWhere(Activity activity, AppAdVO appAdVO) {
        UrlVO urlVO = new UrlVO();
        urlVO.setTitle(appAdVO.getTitle());
        switch (appAdVO.getAdverType()) {
            case "内容":
                //H5界面
                urlVO.setUrl(URL.getUrl(activity,URL.bannerH5) + appAdVO.getId());
                GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", urlVO);
                break;
            case "网址外链":
                //h5界面
                urlVO.setUrl(appAdVO.getHref());
                GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", urlVO);
                break;
            // Internal-jump and no-jump ads, and any type matching no case, leave the user on the
            // current screen.
            case "内部跳转":
                break;
            case "无需跳转":
                //暂时不处理
                break;
        }
    }
}
