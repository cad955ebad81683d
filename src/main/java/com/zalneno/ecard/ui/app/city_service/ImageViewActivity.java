/*
 * A full-screen viewer for one image URL handed over as an intent extra, with the view built in
 * code instead of from a layout file.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.net.Uri;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalneno.ecard.base.BaseActivity;

/**
 * Shows the whole image at the URL of the "img_url" extra; a tap closes it.
 */
public class ImageViewActivity extends BaseActivity {

    private SimpleDraweeView image;

    @Override
    public void setLayout() {
        image = new SimpleDraweeView(this);
        // FIT_CENTER scales the whole picture inside the view and keeps its aspect ratio, so
        // nothing is cropped.
        image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The view goes into BaseActivity's layoutContent container.
        layoutContent.addView(image);
        setTitle("查看图片");
    }

    @Override
    public void initMember() {
        String url = getIntent().getStringExtra("img_url");
        // Without the extra the viewer stays blank.
        if (url != null) {
            image.setImageURI(Uri.parse(url));
        }
    }

    @Override
    public void addListener() {
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object obj) {

    }

    @Override
    public void rightOnClick() {

    }
}
