/*
 * Chat screen for a conversation with one other user. setLayout reads the peer's id and name from
 * the intent's JSON extra, and initMember builds the list, loads the full history and marks the
 * chat as read. Every request sends its reply to the static mHandler as a success/failure code
 * pair, and the handler reloads, toasts or closes the screen. Text, and the file name of an
 * uploaded image, are sent through addMessageInfo. A successful send reloads the whole history.
 * Pushed messages enter through the static getMsgStr and are appended to the static adapter.
 */
package com.zalneno.ecard.talk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.R;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.TimeUtil;
import com.zalneno.ecard.ui.app.city_service.ConsultDetailHolder;
import com.zalneno.ecard.ui.app.city_service.ConsultListVO;
import com.zalneno.ecard.ui.app.city_service.MainCosultVO;
import com.zalneno.ecard.ui.app.city_service.MessageVO;
import com.zalneno.ecard.xml.UserXML;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ConsultDetailActivity extends BaseActivity {

    /**
     * Static, so it refers to whichever instance last ran initMember; case 2001 appends pushed
     * messages to it.
     */
    private static RecyclerArrayAdapter adapter;
    private static MainCosultVO vo;
    private RecyclerView recyclerView;
    private View headView;
    private ImageView ivImg;
    private EditText etMsg;
    private TextView tvSend, tvStatus, tvTips;
    private RelativeLayout layoutBottom;

    /**
     * Static so getMsgStr can post without an instance; each setHandler call replaces it, so
     * pushes reach the most recently created handler.
     */
    protected static Handler mHandler;
    /**
     * personalBaseInfouserAccId is the peer's id, sent as chatUserId or toUserId in every request.
     */
    private  String data = "", personalBaseInfouserAccId;

    private List<ConsultListVO> msgList = new ArrayList<>();
    private MessageVO msg = new MessageVO();
    ConsultListVO consultListVO = new ConsultListVO();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_consult_detail);

        // The extra is a JSON object string: "id" becomes the peer id and "chatUserName" goes into
        // the title.
        data = (String) getIntent().getSerializableExtra("data");
        JSONObject obj = (JSONObject) JSONObject.parse(data);
        personalBaseInfouserAccId = obj.getString("id");

        setTitle("与" + obj.getString("chatUserName") + "聊天");
    }

    /**
     * Wraps a raw pushed string as a what=2001 message; the handler parses its "content" field and
     * appends the result. It must only be called after setHandler has run.
     */
    public static void getMsgStr(String msgStr) {
        Message msg = new Message();
        msg.what = 2001;
        msg.obj = msgStr;
        mHandler.sendMessage(msg);
    }

    @Override
    public void initMember() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ivImg =(ImageView) findViewById(R.id.iv_img);
        etMsg = (EditText) findViewById(R.id.et_msg);
        tvSend = (TextView) findViewById(R.id.tv_send);
        layoutBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        // A marquee scrolls only on a single-line TextView that has focus, so the focus and
        // single-line settings below are needed for the notice to move.
        tvTips.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        tvTips.setFocusable(true);
        tvTips.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTips.setSingleLine();
        tvTips.setFocusableInTouchMode(true);  //设置可获取焦点
        tvTips.setHorizontallyScrolling(true);  //设置横向滚动
        tvTips.setText("信息内容由市民自行发布,平台不对真伪负责,请您自行鉴别!");
        // The history reply arrives as 1002 and is handled by callBack.
        getSessionDetails();

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new BaseApplication.GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // Single selection, so onActivityResult uploads only the first returned image.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);        //不裁剪

        // Inflated once and returned by the header ItemView, so it sits at adapter position 0
        // above the messages.
        headView = LayoutInflater.from(activity).inflate(R.layout.view_consult_detail_a, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultDetailHolder(parent);
            }
        });

        //添加头部
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
               return headView;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });

        // Success code 1012 has no case in the handler, so success is silent; failure 1011 shows a
        // toast.
        readMsg();
    }

    @Override
    public void addListener() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input shows a toast; otherwise the text is sent as msgType 1.
                if (StringUtil.isStrEmpty(etMsg.getText().toString())){
                    showToast("请输入内容");
                }else{
                    addMessageInfo(1, etMsg.getText().toString(), mHandler);
                }
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        // Uses readMsgback, so the screen closes only when the read request succeeds (1014); on
        // failure (1013) it shows a toast and stays open.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //   已读列表
                readMsgback();
            }
        });
    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Code pairs: 1002/1001 history, 1012/1011 read, 1014/1013 read then close,
                // 10095/10096 send, MSG.upload/MSG.upload_failed image upload; 2001 is a pushed
                // message.
                switch (msg.what) {
                    case 1002:
                        callBack(msg.obj);
                        break;
                    case 1001:
                        showToast(msg.obj.toString());
                        break;
                    case 1011:
                        showToast("" + msg.obj.toString());
                        break;
                    case 1014:
                        finish();
                        break;
                    case 1013:
                        showToast("" + msg.obj.toString());
                        break;
                    case 10095:
                        // After a successful send, the history is reloaded in full and marked read
                        // again rather than appended locally.
                        getSessionDetails();
                        readMsg();
                        break;
                    case 10096:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.upload:
                        dismissDialog();
                        // The uploaded file's name is read from body.fileStorage and sent as a
                        // msgType 2 message.
                        FileVO file = FastJsonUtil.getBean(msg.obj.toString(),"body", "fileStorage",FileVO.class);
                        addMessageInfo(2, file.getName(), mHandler);
                        break;
                    case MSG.upload_failed:
                        dismissDialog();
                        showToast("" + msg.obj.toString());
                        break;
                    case 2001:
                        ConsultListVO hisMsgVO = FastJsonUtil.getBeanJ(msg.obj.toString(), "content",ConsultListVO.class);
                        LogUtils.e(hisMsgVO);
                        // Appends only while this activity is still alive.
                        if (activity != null && !activity.isFinishing()) {
                            if (adapter != null && adapter.getCount() >= 0) {
                                adapter.add(hisMsgVO);
                                // With the header at position 0, three messages occupy positions 1
                                // to 3, so getCount() of 3 is the last row.
                                recyclerView.smoothScrollToPosition(adapter.getCount());
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; it is not
                // overridden here.
                return false;
            }
        });
    }

    @Override
    public void callBack(Object obj) {
        // Replaces the whole list with the reply's "data" array; if parsing yields null, the list
        // stays empty.
        msgList.clear();
        adapter.clear();
        msgList = FastJsonUtil.getListBean(obj.toString(),"data", ConsultListVO.class);
        if (msgList != null) {
            adapter.addAll(msgList);
            recyclerView.smoothScrollToPosition(adapter.getCount());
        }
    }

    @Override
    public void rightOnClick() {

    }

    public void readMsg() {
        HttpParams params = new HttpParams();
        params.put("userAccId",UserXML.getUseraccid(activity));
        params.put("chatUserId", personalBaseInfouserAccId);
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.readMsg), "", params, mHandler, 1012, 1011);
    }


    /**
     * Same request as readMsg, but success (1014) finishes the activity.
     */
    public void readMsgback() {
        HttpParams params = new HttpParams();
        params.put("userAccId",UserXML.getUseraccid(activity));
        params.put("chatUserId", personalBaseInfouserAccId);
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.readMsg), "", params, mHandler, 1014, 1013);
    }

    //获取列表详细信息
    public void getSessionDetails() {
        // The reply replaces the list through callBack via code 1002.
        HttpParams params = new HttpParams();
        params.put("userAccId",UserXML.getUseraccid(activity));
        params.put("chatUserId", personalBaseInfouserAccId);
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getAllMsg), "", params, mHandler, 1002, 1001);
    }

    /**
     * The input is cleared before the request is sent, so a failed send (10096) only shows a
     * toast. The mHandler parameter shadows the field.
     */
    public void addMessageInfo(int msgType, String msgContent, Handler mHandler) {
        etMsg.setText("");
        HttpParams params = new HttpParams();
        params.put("sendUserId", UserXML.getUseraccid(activity));
        params.put("toUserId", personalBaseInfouserAccId);
        params.put("content", msgContent);
        params.put("msgType", String.valueOf(msgType));

        // Records the outgoing message in consultListVO, with its creation time set to the current
        // time formatted by TimeUtil.
        consultListVO.setMsgType(msgType);
        consultListVO.setContent(msgContent);
        consultListVO.setSendOrTo(1);
        consultListVO.setSendUserImg(UserXML.getUserimg(activity));

        String dateToStr = TimeUtil.dateToStrWithHour(TimeUtil.getCurrentTime());
        consultListVO.setCreateTime(dateToStr);

        OkHttpUtil.post(activity, URL.getUrl(activity, URL.addChatMsg), "", params, mHandler, 10095,
                10096);
    }


    /**
     * Matches the picker launch in addListener with its result here.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires both the picker's result code and this request code; the dialog is dismissed by
        // the MSG.upload or MSG.upload_failed case.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                showDialog("上传中,请稍候!");
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//这些是选择的图片
                Api.upload(activity, true, images.get(0).uri, mHandler);

            }
        }
    }

}
