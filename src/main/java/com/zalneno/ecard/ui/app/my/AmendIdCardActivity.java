/*
 * Activity for the ID number change page, which lets the page pick and upload an image and
 * navigate to the authentication screens. selectImage records which slot the page asked for and
 * opens the image grid; onActivityResult uploads the first picked image with mHandler as the reply
 * target; the handler then reads the file name from the reply and calls the page's showImg with
 * that name and the recorded slot. The index field is what ties the reply back to the slot, so it
 * is set before the picker starts.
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

public class AmendIdCardActivity extends BaseHtmlActivity {

	public static final int REQUEST_CODE_SELECT = 100;

	private String fileName = "";
	/**
	 * Slot number set by selectImage and echoed to showImg; it stays 0 until the page sends one.
	 */
	private int index = 0;
	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);//自身js对象
		loadUrl("d34-amendIDCard");
		setTitle("身份证号码修改");
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case MSG.upload:// 上传成功
					dismissDialog();
					// The upload reply is parsed for a fileStorage object; if that yields nothing,
					// the dialog is closed but the page is not told.
					FileVO mFileVO = FastJsonUtil.getBean(msg.obj.toString(), "fileStorage", FileVO.class);
					if (mFileVO == null) {
						break;
					}
					fileName = mFileVO.getName();
					callJsMethod("showImg", fileName, String.valueOf(index));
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// 图片选择返回
			if (data != null && requestCode == REQUEST_CODE_SELECT) {
				showDialog("上传中,请稍候!");
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				ImageItem item = images.get(0);
				 Api.upload(activity, true,item.uri, mHandler);
			}
		}
	}

	@Override
	public void callBack(Object params) {

	}

	@Override
	public void rightOnClick() {

	}

	public class JsApi {
		@JavascriptInterface
		public void goNameAuthentication(Object obj) {
			go(NameAuthenticationActivity.class);
		}

		@JavascriptInterface
		public void goNameAuthentication1(Object obj) {
			go(NameAuthentication1Activity.class);
		}

		@JavascriptInterface
		public void goBlackMember(Object obj) {
			go(BlackMemberActivity.class);
		}

		@JavascriptInterface
		public void selectImage(Object obj) {
			index = Integer.parseInt(obj.toString());
			Intent intent = new Intent(activity, ImageGridActivity.class);
			startActivityForResult(intent, REQUEST_CODE_SELECT);
		}

	}


}
