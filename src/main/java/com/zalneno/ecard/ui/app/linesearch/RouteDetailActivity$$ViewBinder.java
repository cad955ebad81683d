/*
 * ButterKnife binder for RouteDetailActivity's four view fields. bind looks up each field's layout
 * id on the source and casts the view to the field's type. unbind sets all four fields back to
 * null.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

public class RouteDetailActivity$$ViewBinder<T extends com.zalneno.ecard.ui.app.linesearch.RouteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so all four views must exist.
    view = finder.findRequiredView(source, R.id.bus_title, "field 'busTitle'");
    target.busTitle = finder.castView(view, R.id.bus_title, "field 'busTitle'");
    view = finder.findRequiredView(source, R.id.bus_detail, "field 'busDetail'");
    target.busDetail = finder.castView(view, R.id.bus_detail, "field 'busDetail'");
    view = finder.findRequiredView(source, R.id.examine_map, "field 'examineMap'");
    target.examineMap = finder.castView(view, R.id.examine_map, "field 'examineMap'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Drops the view references so the target no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.busTitle = null;
    target.busDetail = null;
    target.examineMap = null;
    target.listview = null;
  }
}
