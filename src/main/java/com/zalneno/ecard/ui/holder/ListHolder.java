/*
 * Row holder for the item_list layout that looks up an image view and three text views when the
 * row is created.
 */
package com.zalneno.ecard.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalneno.ecard.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ListHolder extends BaseViewHolder<String>{

    private SimpleDraweeView sdv;
    private TextView tvName, tvDetail, tvMethod;

    public ListHolder(ViewGroup parent) {
        super(parent, R.layout.item_list);
        sdv = $(R.id.sdv);
        tvName = $(R.id.tv_name);
        tvDetail = $(R.id.tv_detail);
        tvMethod = $(R.id.tv_method);
    }

    @Override
    public void setData(String data) {
        // Only passes the string to the base class, so none of the four views is filled here.
        super.setData(data);
    }
}
