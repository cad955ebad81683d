package com.zalneno.ecard.toolkit;

import android.net.Uri;

import com.zalneno.ecard.R;
import com.zalneno.ecard.constant.URL;
import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtil {

    public static void showImageSmall(String imageId, SimpleDraweeView simpleDraweeView) {
        // An empty id becomes the text "null", so a URL is still built and passed to the view.
        if (StringUtil.isStrEmpty(imageId)) {
            imageId = "null";
        }
        // The suffix picks the image variant: "_s" here, "_c" in showImageBig, "_0" in
        // showImageRes.
        simpleDraweeView.setImageURI(Uri.parse(URL.SHOW_IMAGE + imageId + "_s"));
    }

    public static void showImageBig(String imageId, SimpleDraweeView simpleDraweeView) {
        if (StringUtil.isStrEmpty(imageId)) {
            imageId = "null";
        }
        simpleDraweeView.setImageURI(Uri.parse(URL.SHOW_IMAGE + imageId + "_c"));
    }

    public static void showImageRes(String imageId, SimpleDraweeView simpleDraweeView) {
        if (StringUtil.isStrEmpty(imageId)) {
            imageId = "null";
        }
        simpleDraweeView.setImageURI(Uri.parse(URL.SHOW_IMAGE + imageId + "_0"));
    }
    /** 设置默认的默认图片*/
    public static void setDefaultImage(SimpleDraweeView simpleDraweeView){
        simpleDraweeView.setImageURI(Uri.parse("res://com.zalneno.ecard/"+R.drawable.default_image));
    }

    /** 设置默认的默认头像*/
    public static void setDefaultHead(SimpleDraweeView simpleDraweeView){
        simpleDraweeView.setImageURI(Uri.parse("res://com.zalneno.ecard/"+R.drawable.default_head));
    }
}
