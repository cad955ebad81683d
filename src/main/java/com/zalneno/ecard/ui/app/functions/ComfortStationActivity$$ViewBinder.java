/*
 * Binds the map view and the two list views of ComfortStationActivity from its layout by id into
 * the activity's fields, and clears those fields again on unbind.
 */
package com.zalneno.ecard.ui.app.functions;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalneno.ecard.R;

public class ComfortStationActivity$$ViewBinder<T extends com.zalneno.ecard.ui.app.functions.ComfortStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text if the id is absent from the layout, and
    // castView then casts the view to each field's type.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.listView_Search, "field 'listViewSearch'");
    target.listViewSearch = finder.castView(view, R.id.listView_Search, "field 'listViewSearch'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind keeps the activity from holding on to views of a layout that
    // is gone.
    target.mapView = null;
    target.listView = null;
    target.listViewSearch = null;
  }
}
