/*
 * Runs the first-launch guide as two stacked BGABanner views, a background and a foreground, each
 * paging through three drawables. initMember must fill both banner fields before addListener,
 * which wires the enter and skip buttons and sets the images; onResume also relies on the
 * background banner being set. Tapping enter or skip stores the first-open flag and the current
 * version code, then closes the guide.
 */
package com.zalneno.ecard.ui.app.common;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.toolkit.AppInfo;
import com.zalneno.ecard.xml.CommonXML;

/**
 * 启动引导界面
 */
public class GuideActivity extends BaseActivity {
	private BGABanner mBackgroundBanner;
	private BGABanner mForegroundBanner;

	@Override
	protected void onResume() {
		super.onResume();
		mBackgroundBanner.setBackgroundResource(android.R.color.white);
	}

	@Override
	public void setLayout() {
		setContentLayout(R.layout.activity_guide);
		hideActionBar();
	}

	@Override
	public void initMember() {
		mBackgroundBanner = (BGABanner) findViewById(R.id.banner_guide_background);
		mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
	}

	@Override
	public void addListener() {
		mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
			@Override
			public void onClickEnterOrSkip() {
            // Records that the guide was completed by storing "1" and the running version code
            // before the screen finishes.
            CommonXML.setIsFirstOpenStatus(activity,"1");
           CommonXML.setVersionCode(activity,AppInfo.getVersionCode(activity));
				finish();
			}
		});

		// The same size bounds are passed to both banners when they load their local drawables.
		BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1920, 720, 1280);
		// 设置数据源
		mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.bg_guide1, R.drawable.bg_guide2, R.drawable.bg_guide3);
		// Both banners get three images in the same order, so each foreground page pairs with the
		// background page at the same index.
		mForegroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.fg_guide1, R.drawable.fg_guide2, R.drawable.fg_guide3);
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
