/*
 * Binds the fourteen view fields of a RouteDetailAdapter row holder to the views of an inflated
 * row, and clears them again. bind looks up each view by id in the source through the finder and
 * casts it to the field's type, while unbind sets the same fields back to null.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

/**
 * Generic over the holder type so the same binder serves RouteDetailAdapter.ViewHolder and any
 * subclass of it.
 */
public class RouteDetailAdapter$ViewHolder$$ViewBinder<T extends RouteDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView fetches the view, failing with the quoted field
   * description if the id is absent from the row, and castView converts it to the field's declared
   * type. A layout missing any of these ids therefore fails here, not later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_station, "field 'startStation'");
    target.startStation = finder.castView(view, R.id.start_station, "field 'startStation'");
    view = finder.findRequiredView(source, R.id.start_distance, "field 'startDistance'");
    target.startDistance = finder.castView(view, R.id.start_distance, "field 'startDistance'");
    view = finder.findRequiredView(source, R.id.start_navigation, "field 'startNavigation'");
    target.startNavigation = finder.castView(view, R.id.start_navigation, "field 'startNavigation'");
    view = finder.findRequiredView(source, R.id.start_layout, "field 'startLayout'");
    target.startLayout = finder.castView(view, R.id.start_layout, "field 'startLayout'");
    view = finder.findRequiredView(source, R.id.bus_start_station, "field 'busStartStation'");
    target.busStartStation = finder.castView(view, R.id.bus_start_station, "field 'busStartStation'");
    view = finder.findRequiredView(source, R.id.bus_road, "field 'busRoad'");
    target.busRoad = finder.castView(view, R.id.bus_road, "field 'busRoad'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.bus_num, "field 'busNum'");
    target.busNum = finder.castView(view, R.id.bus_num, "field 'busNum'");
    view = finder.findRequiredView(source, R.id.bus_end_station, "field 'busEndStation'");
    target.busEndStation = finder.castView(view, R.id.bus_end_station, "field 'busEndStation'");
    view = finder.findRequiredView(source, R.id.bus_layout, "field 'busLayout'");
    target.busLayout = finder.castView(view, R.id.bus_layout, "field 'busLayout'");
    view = finder.findRequiredView(source, R.id.end_distance, "field 'endDistance'");
    target.endDistance = finder.castView(view, R.id.end_distance, "field 'endDistance'");
    view = finder.findRequiredView(source, R.id.end_navigation, "field 'endNavigation'");
    target.endNavigation = finder.castView(view, R.id.end_navigation, "field 'endNavigation'");
    view = finder.findRequiredView(source, R.id.end_station, "field 'endStation'");
    target.endStation = finder.castView(view, R.id.end_station, "field 'endStation'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
  }

  /**
   * Nulls exactly the fields set in bind, so the holder stops referencing the row's views; reading
   * any field after this throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.startStation = null;
    target.startDistance = null;
    target.startNavigation = null;
    target.startLayout = null;
    target.busStartStation = null;
    target.busRoad = null;
    target.time = null;
    target.busNum = null;
    target.busEndStation = null;
    target.busLayout = null;
    target.endDistance = null;
    target.endNavigation = null;
    target.endStation = null;
    target.endLayout = null;
  }
}
