/*
 * Butter Knife view binder for TcTalkActivity. bind looks up six views by id in the source and
 * assigns each one to the matching package-private field of the activity; unbind sets the same six
 * fields back to null. findRequiredView fails when an id is missing from the layout, and the
 * quoted field description is the text used in that failure.
 */
package com.zalneno.ecard.ui.app.city_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

public class TcTalkActivity$$ViewBinder<T extends TcTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each field takes two steps: find the view by id, then castView casts it to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field keeps the activity from holding views after unbinding.
    target.recyclerView = null;
    target.ivImg = null;
    target.etMsg = null;
    target.tvSend = null;
    target.layoutBottom = null;
    target.tvTips = null;
  }
}
