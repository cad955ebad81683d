/*
 * Binds one chat message row to a recycled list item. The row holds two bubbles: layout1 for
 * received messages and layout2 for sent ones. setData picks the bubble by direction and then
 * picks text, image or neither by message type. Image taps open a full-size viewer built from the
 * same content path.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.ecard.R;
import com.zalneno.ecard.toolkit.FrescoUtil;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ConsultDetailHolder extends BaseViewHolder<ConsultListVO> {
    private MessageVO messageVO;
    TextView tvEvaluate;
    /**
     * These initializers run after the super constructor has inflated item_consult_detail, so $
     * can find the views; this first set belongs to layout1.
     */
    SimpleDraweeView sdvHead1 = $(R.id.sdv_head1);
    TextView tvTime1 = $(R.id.tv_time1);
    TextView tvMsg1 = $(R.id.tv_msg1);
    SimpleDraweeView sdvImg1 = $(R.id.sdv_img1);
    //第一个 layout 状态为展示收到的 msg
    RelativeLayout layout1 = $(R.id.layout1);


    /**
     * The same four views for the sent bubble inside layout2.
     */
    SimpleDraweeView sdvHead2 = $(R.id.sdv_head2);
    TextView tvTime2 = $(R.id.tv_time2);
    TextView tvMsg2 = $(R.id.tv_msg2);
    SimpleDraweeView sdvImg2 = $(R.id.sdv_img2);
    //第二个 layout 状态为展示发送的 msg
    RelativeLayout layout2 = $(R.id.layout2);


    /**
     * Inflates item_consult_detail into the parent; the view fields above are bound right after
     * this call.
     */
    public ConsultDetailHolder(ViewGroup parent) {
        super(parent, R.layout.item_consult_detail);
    }

    @Override
    public void setData(final ConsultListVO data) {
        super.setData(data);
        if (data.getSendOrTo() == 1) {
            //发送消息
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            tvTime2.setText(data.getCreateTime());
            // Header and time go only to the visible bubble; the hidden bubble's views keep stale
            // values, which does no harm while it stays GONE.
            FrescoUtil.showImageSmall(data.getSendUserImg(), sdvHead2);
            switch (data.getMsgType()) {
                case 1://文本信息
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.VISIBLE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    tvMsg2.setText(data.getContent());
                    break;
                case 2://图片
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.VISIBLE);
                    // For type 2 the content field holds an image path, loaded small here and in
                    // full size on tap.
                    FrescoUtil.showImageSmall(data.getContent(), sdvImg2);
                    break;
                case 3://语音
                    //这里需要提供语音的图片
                    // Until then it falls through to type 4.
                // For types 3 and 4, both text and image views are hidden, so the bubble shows
                // only head and time.
                case 4://表情
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    break;
            }
        } else {
            //接收消息
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            tvTime1.setText(data.getCreateTime());
            // The received bubble also shows getSendUserImg, which here is the other party's
            // avatar.
            FrescoUtil.showImageSmall(data.getSendUserImg(), sdvHead1);
            switch (data.getMsgType()) {
                case 1://文本信息
                    tvMsg1.setVisibility(View.VISIBLE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    tvMsg1.setText(data.getContent());
                    break;
                case 2://图片
                    sdvImg1.setVisibility(View.VISIBLE);
                    sdvImg2.setVisibility(View.GONE);
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    FrescoUtil.showImageSmall(data.getContent(), sdvImg1);

                    break;
                case 3://语音
                    //这里需要提供语音的图片
                    // Until then it falls through to type 4, as on the sent side.
                case 4://表情
                    tvMsg1.setVisibility(View.GONE);
                    tvMsg2.setVisibility(View.GONE);
                    sdvImg1.setVisibility(View.GONE);
                    sdvImg2.setVisibility(View.GONE);
                    break;
            }

        }
        // Listeners are set on every bind so a tap uses this row's content, not that of an earlier
        // row. imageUrl appends "_0" to URL.SHOW_IMAGE plus the path. Both image views get a
        // listener even when hidden, but a GONE view takes no taps.
        sdvImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity((Activity) getContext(), ImageViewActivity.class,"img_url", JointImageUrl.imageUrl(data.getContent()));
            }
        });
        sdvImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GotoUtil.gotoActivity((Activity) getContext(), ImageViewActivity.class,"img_url", JointImageUrl.imageUrl(data.getContent()));
            }
        });
    }
}
