/*
 * Activity for the certification appeal page, which can upload one image at a time and close
 * itself on request. selectImage opens the image grid, onActivityResult uploads the first image
 * picked with mHandler as the reply target, and the handler passes the stored file name to the
 * page's showImg with no slot index.
 */
package com.zalneno.ecard.ui.app.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class CertificationAppealActivity extends BaseHtmlActivity {

	public static final int REQUEST_CODE_SELECT = 100;

	private String fileName = "";
	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);//自身js对象
		loadUrl("certification-appeal");
		setTitle("申诉");
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 图片选择返回
			if (data != null && requestCode == REQUEST_CODE_SELECT) {
				showDialog("上传中,请稍候!");
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				ImageItem item = images.get(0);
				 // The progress dialog opened above stays up until mHandler receives either the
				 // upload or the upload_failed message.
				 Api.upload(activity, true,item.uri, mHandler);
			}
		}
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case MSG.upload:// 上传成功
					dismissDialog();
					// A reply without a usable fileStorage object closes the dialog but leaves
					// fileName and the page unchanged.
					FileVO mFileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
					if (mFileVO == null) {
						break;
					}
					fileName = mFileVO.getName();
					callJsMethod("showImg", fileName);
					break;
				case MSG.upload_failed:// 上传失败
					dismissDialog();
					showToast(msg.obj);
					break;
				}
				return false;
			}
		});
	}

	@Override
	public void rightOnClick() {

	}

	public class JsApi {

		@JavascriptInterface
		public void selectImage(Object obj) {
			Intent intent = new Intent(activity, ImageGridActivity.class);
			startActivityForResult(intent, REQUEST_CODE_SELECT);
		}

		@JavascriptInterface
		public void goback(Object obj) {
			// Lets the page close the activity itself, returning to the screen below it.
			finish();
		}

	}


}
