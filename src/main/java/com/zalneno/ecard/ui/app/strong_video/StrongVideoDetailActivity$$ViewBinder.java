/*
 * Binds the ten view fields of StrongVideoDetailActivity to views found by id in the source, and
 * clears them again on unbind. bind looks up each id with findRequiredView and casts the view to
 * the field's type. The quoted field text only appears in the error ButterKnife raises when a view
 * is missing or has the wrong type.
 */
package com.zalneno.ecard.ui.app.strong_video;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

public class StrongVideoDetailActivity$$ViewBinder<T extends com.zalneno.ecard.ui.app.strong_video.StrongVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each pair of lines finds one id and assigns the cast result to
        // its field.
        View view;
        view = finder.findRequiredView(source, R.id.VideoView, "field 'mVideoView'");
        target.mVideoView = finder.castView(view, R.id.VideoView, "field 'mVideoView'");
        view = finder.findRequiredView(source, R.id.LoadingView, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.LoadingView, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.sdv_img, "field 'sdvImg'");
        target.sdvImg = finder.castView(view, R.id.sdv_img, "field 'sdvImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
        target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
        target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
        view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
        target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
        view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
        target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
        view = finder.findRequiredView(source, R.id.layout_oper, "field 'layoutOper'");
        target.layoutOper = finder.castView(view, R.id.layout_oper, "field 'layoutOper'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind assigns; a field added to bind needs a matching line
        // here so no view is kept after unbinding.
        target.mVideoView = null;
        target.mLoadingView = null;
        target.sdvImg = null;
        target.tvName = null;
        target.tvFollow = null;
        target.ivClose = null;
        target.layoutUser = null;
        target.tvZan = null;
        target.tvShare = null;
        target.layoutOper = null;
    }
}
