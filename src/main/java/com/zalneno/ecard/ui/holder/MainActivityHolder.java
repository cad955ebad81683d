/*
 * Row holder for the item_main_activity layout that shows a MainActivityVO as a title and a small
 * image.
 */
package com.zalneno.ecard.ui.holder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneno.ecard.R;
import com.zalneno.ecard.entity.MainActivityVO;
import com.zalneno.ecard.toolkit.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MainActivityHolder extends BaseViewHolder<MainActivityVO> {

    private TextView tvName;
    private SimpleDraweeView sdv;
    private LinearLayout layout;

    public MainActivityHolder(ViewGroup parent) {
        super(parent, R.layout.item_main_activity);
        // The views are looked up once here, so setData can reuse them each time the row is
        // rebound.
        tvName = $(R.id.tv_name);
        sdv = $(R.id.sdv);
    }

    @Override
    public void setData(MainActivityVO data) {
        super.setData(data);
        tvName.setText(data.getTitle());
        // Loads the picture from getMessPic into sdv through FrescoUtil's small-image call.
        FrescoUtil.showImageSmall(data.getMessPic(),sdv);
    }
}
