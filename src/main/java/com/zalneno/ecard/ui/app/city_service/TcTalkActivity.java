/*
 * Chat screen for one consult session. initMember reads the session "vo" from the intent, requests
 * its history, sets up a single-image picker and a list with one fixed header. A typed text and an
 * uploaded image both go out through addMessageInfo, which posts the message and, on success,
 * appends a local copy of it to the list. Every network result and every pushed message arrives on
 * the static mHandler created in setHandler; outside code delivers pushed JSON through the static
 * getMsgStr, which needs setHandler to have run first.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.constant.MSG;
import com.zalneno.ecard.R;
import com.zalneno.ecard.api.BusinessFile;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BaseApplication;
import com.zalneno.ecard.entity.FileVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.TimeUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城服务-聊天
 */
public class TcTalkActivity extends BaseActivity {

    //选择照片code
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Static so getMsgStr can reach it without an instance; each setHandler call replaces it, so
     * the newest instance receives pushed messages.
     */
    protected static Handler mHandler;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @Bind(R.id.tv_tips)
    TextView tvTips;

    /**
     * Static and reassigned by every initMember, so it always refers to the newest instance's
     * list.
     */
    private static RecyclerArrayAdapter adapter;
    /**
     * The current session, also static; addMessageInfo and getSessionDetails read its ids.
     */
    private static MainCosultVO vo;
    /**
     * Filled from the session details response in callBack.
     */
    String tel = "";
    String workTime = "";
    private List<MessageVO> msgList = new ArrayList<>();
    /**
     * The row that is appended to the list when a send succeeds (what 10095); addMessageInfo
     * replaces it on each send.
     */
    private MessageVO msg = new MessageVO();

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_tc_talk);
        setTitle("聊天");

    }

    /**
     * Wraps the pushed JSON in a 2001 message so it is parsed and shown on the handler's thread;
     * throws NullPointerException if mHandler has not been created yet.
     */
    public static void getMsgStr(String msg) {
        Message message = new Message();
        message.what = 2001;
        message.obj = msg;
        mHandler.sendMessage(message);
    }

    @Override
    public void initMember() {
        // A missing "vo" extra leaves vo null, and getSessionDetails then throws on vo.getId().
        vo = ((MainCosultVO) getIntent().getSerializableExtra("vo"));
        getSessionDetails();
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new BaseApplication.GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setMultiMode(false);                      //设置单选
        // With cropping off and single select on, exactly the one picked image goes on to
        // compress-and-upload.
        imagePicker.setCrop(false);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Every row, text or image, uses ConsultDetailHolder, since viewType is not consulted.
        recyclerView.setAdapter(adapter = new RecyclerArrayAdapter(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ConsultDetailHolder(parent);
            }
        });


        // The header always inflates the same layout and binds no data.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_consult_detail_a, parent, false);
            }

            @Override
            public void onBindView(View headerView) {

            }
        });


    }

    @Override
    public void addListener() {

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStrEmpty(etMsg.getText().toString())) {
                    showToast("请输入内容");
                } else {
                    // 1：文字消息
                    addMessageInfo(1, etMsg.getText().toString(), mHandler);

                }
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picked image comes back in onActivityResult with REQUEST_CODE_SELECT.
                Intent intent = new Intent(activity, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

    }

    @Override
    public void setHandler() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // 1002/1001 are session-details success/failure, the MSG codes are image-upload
                // results, 2001 is a pushed message, and 10095/10096 are send success/failure.
                switch (msg.what) {
                    case 1002:
                        callBack(msg.obj);
                        break;
                    case 1001:
                        showToast(msg.obj.toString());
                        break;
                    case MSG.MSG_FILE_UPLOAD_SUCCESS:
                        dismissDialog();
                        // The stored file's name becomes the content of the image message.
                        FileVO fileVO = FastJsonUtil.getBean(msg.obj.toString(), "body", "fileStorage", FileVO.class);
                        // 2：图片消息
                        addMessageInfo(2, fileVO.getName(), mHandler);
                        break;
                    case MSG.MSG_FILE_UPLOAD_FIELD:
                        dismissDialog();
                        showToast(msg.obj.toString());
                        break;
                    case 2001:
                        MessageVO vo = FastJsonUtil.getBeanJ(msg.obj.toString(), "content", MessageVO.class);
                        LogUtils.e(vo);
                        // A pushed message is dropped when the screen is finishing or no adapter
                        // exists.
                        if (activity == null || activity.isFinishing() || adapter == null || adapter.getCount() < 0) {
                            return false;
                        }
                        adapter.add(vo);
                        // getCount counts messages without the header, so with the header at
                        // position 0 and three messages at 1 to 3, position 3 is the last message.
                        recyclerView.smoothScrollToPosition(adapter.getCount());
                        break;
                    //添加信息
                    case 10095:
                        // The handler parameter is also called msg, so the field has to be reached
                        // through TcTalkActivity.this.
                        adapter.add(TcTalkActivity.this.msg);
                        recyclerView.smoothScrollToPosition(adapter.getCount());
                        break;
                    case 10096:
                        showToast(msg.obj.toString());
                        break;
                }
                return false;
            }
        });

    }


    @Override
    public void callBack(Object obj) {

        // The whole response body is parsed, with no key path; a null result leaves the screen
        // unchanged.
        ConsultListVO consultListVO = FastJsonUtil.getBean(obj.toString(), "", ConsultListVO.class);
        if (consultListVO != null) {
            msgList = consultListVO.getMessageList();
            tvTitle.setText(consultListVO.getExpertTitle());
            tel = consultListVO.getKeFuTel();
            workTime = consultListVO.getWorkTime();
            // History is appended, not replaced, so a second response would add the same rows
            // again.
            adapter.addAll(msgList);

        }

    }

    @Override
    public void rightOnClick() {

    }

    /**
     * 获取详情
     */
    public void getSessionDetails() {

        HttpParams params = new HttpParams();
        // The id of the session from the intent selects which history the server returns.
        params.put("consultSessionId", vo.getId());
        OkHttpUtil.post(activity,
                // ecard.server points this fixed address at another server too, as in URL.
                System.getProperty("ecard.server", "http://203.0.113.1:9003/") + "agsrv/expertconsultpay/getSessionDetails",
                "",
                params,
                mHandler,
                1002,
                1001
        );
    }

    /**
     * 添加信息
     *
     * @param mHandler handler
     */
    public void addMessageInfo(int type, String content, Handler mHandler) {

        // The input is cleared before the request, so text from a failed send (10096) is not
        // restored.
        etMsg.setText("");
        String toUser = "";
        HttpParams params = new HttpParams();
        params.put("sendUser", "");
        // An empty expert id means the message goes to the user who started the session; a null
        // expert id fails this check, so null is sent as toUser.
        if ("".equals(vo.getExpertUserId()))
            toUser = vo.getSessionStartUserId();
        else
            toUser = vo.getExpertUserId();

        params.put("toUser", toUser);
        params.put("content", content);
        params.put("msgType", String.valueOf(type));
        params.put("consultSessionId", vo.getId());

        // These fields mirror the request parameters so the echoed row on success matches what was
        // sent. Each send gets its own row object, so earlier echoed rows keep their message.
        msg = new MessageVO();
        msg.setMsgType(type);
        msg.setContent(content);
        msg.setSendUser("");
        msg.setCreateTime(TimeUtil.getCurrentTime());
        msg.setSendUserImg("");
        msg.setToUser(toUser);
        msg.setConsultSessionId(vo.getId());

        // Results come back as 10095, which appends msg to the list, or 10096, which shows the
        // error text.
        OkHttpUtil.post(activity,
                "",
                "",
                params,
                mHandler,
                10095,
                10096
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The image picker reports success with its own result code, not RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//选择图片成功的回调，此时data里面就是选择图片的数据了
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //取出
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null && images.size() > 0) {
                    showDialog("正在上传图片...");
                    // Only the first item is used, which matches the single-select mode set in
                    // initMember.
                    String imgPath = images.get(0).toString();
                    // The upload result arrives as MSG_FILE_UPLOAD_SUCCESS or
                    // MSG_FILE_UPLOAD_FIELD, and both dismiss the dialog shown above.
                    BusinessFile.imageCompressAndUpload(TcTalkActivity.this, imgPath, mHandler);
                }

            }
        }
    }
}
