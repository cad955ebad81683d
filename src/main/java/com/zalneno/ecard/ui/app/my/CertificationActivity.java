/*
 * Activity for the real-name certification page, bridging its script to native steps: picking and
 * uploading an image, running an RPVerify face check, and moving on to one of the authentication
 * screens. The image flow matches the other upload pages: selectImage stores the slot index,
 * onActivityResult uploads the first picked image, and mHandler reports the stored name and slot
 * to showImg. Face results go back to the page as a JSON string through
 * alicloud-face-auth-success. Incoming intents are checked for a queryResult flag in their data
 * URI, both at load time and through onNewIntent.
 */
package com.zalneno.ecard.ui.app.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

public class CertificationActivity extends BaseHtmlActivity {

	public static final int REQUEST_CODE_SELECT = 100;

	private String fileName = "";
	private int index = 0;
	@Override
	protected void loadHtml() {
		webView.addJavascriptObject(new JsApi(), null);//自身js对象
		loadUrl("certification");
		setTitle("实名认证");
		// 解析传入的Uri中参数数据
		Intent intent = getIntent();
		// The intent that started the activity is checked here; later ones arrive through
		// onNewIntent.
		queryCertifyResult(intent);
	}

	@Override
	public void setHandler() {
		mHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case MSG.upload:// 上传成功
					dismissDialog();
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
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		queryCertifyResult(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (waitForResult) {
			waitForResult = false;
			Toast.makeText(CertificationActivity.this, "业务查询认证结果, certifyId : " + certifyId, Toast.LENGTH_SHORT).show();
		}
	}

	// 用于查询竖屏结果页面调起方法
	protected void queryCertifyResult(Intent intent) {
		// Intents without a data URI are ignored, so only a URI carrying queryResult=true clears
		// the wait flag and shows the certifyId toast; any other value, or no parameter, changes
		// nothing.
		if (intent == null) {
			return;
		}
		Uri uri = intent.getData();
		if (uri == null) {
			return;
		}
		String queryResultFlag = uri.getQueryParameter("queryResult");
		if ("true".equals(queryResultFlag)) {
			// 查询结果页调起
			waitForResult = false;
			Toast.makeText(CertificationActivity.this, "结果页调期，业务查询认证结果, certifyId : " + certifyId,
					Toast.LENGTH_SHORT).show();
		}
	}

	private String certifyId;
	private String bizCode;
	/**
	 * Last face check outcome as text: pass, fail or notVerify. Because it is a field, a result
	 * outside those three keeps whatever the previous check set, which is null on the first check.
	 */
	private String status;
	private boolean waitForResult = false; // 等待返回到认证页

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
			// The state is saved after go but before finish; the three bridge methods here all
			// follow this order.
			UserXML.setAuthenticationState(activity, obj.toString());
			finish();
		}

		@JavascriptInterface
		public void goNameAuthentication1(Object obj) {
			go(NameAuthentication1Activity.class);
			UserXML.setAuthenticationState(activity, obj.toString());
			finish();
		}

		@JavascriptInterface
		public void goBlackMember(Object obj) {
			go(BlackMemberActivity.class);
			UserXML.setAuthenticationState(activity, obj.toString());
			finish();
		}

		@JavascriptInterface
		public void selectImage(Object obj) {
			index = Integer.parseInt(obj.toString());
			Intent intent = new Intent(activity, ImageGridActivity.class);
			startActivityForResult(intent, REQUEST_CODE_SELECT);
		}


		/**
		 * Chooses the next screen from the page's value: 1 opens NameAuthenticationActivity and 2
		 * opens NameAuthentication1Activity, each storing that value as the authentication state;
		 * any other value just closes this page without saving.
		 */
		@JavascriptInterface
		public void faceAuthSuccess(Object obj) {
			if("1".equals(obj.toString())){
				go(NameAuthenticationActivity.class);
				UserXML.setAuthenticationState(activity, obj.toString());
				finish();
			}else if("2".equals(obj.toString())){
				go(NameAuthentication1Activity.class);
				UserXML.setAuthenticationState(activity, obj.toString());
				finish();
			}else {
				finish();
			}

		}

		@JavascriptInterface
		public void goAliCloudFaceAuth(Object obj) {
			// The page's value, as a string, is handed to RPVerify.start, and the listener's
			// onFinish builds the reply to the page.
			RPVerify.start(CertificationActivity.this,obj.toString(), new RPEventListener() {
				@Override
				public void onFinish(RPResult auditResult, String code, String msg) {
					// 处理刷脸识别的通过
					if(auditResult == RPResult.AUDIT_PASS){
						status = "pass";
					}else if(auditResult == RPResult.AUDIT_FAIL){ //刷脸未通过。
						status = "fail";
					}else if(auditResult == RPResult.AUDIT_NOT){
						status ="notVerify";
					}
					// The page receives one JSON string with status, code and msg keys, for
					// example status pass together with the code and msg the listener was given.
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("status", status);
					jsonObject.put("code", code);
					jsonObject.put("msg", msg);
					callJsMethod("alicloud-face-auth-success", jsonObject.toJSONString());
				}
			});
		}

		@JavascriptInterface
		public void goAppeal(Object obj) {
			go(CertificationAppealActivity.class);
		}
	}


}
