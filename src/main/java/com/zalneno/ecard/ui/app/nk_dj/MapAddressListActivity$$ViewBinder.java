/*
 * Binds the map-picking screen's four view fields to views in its inflated layout and clears them
 * again. bind looks up each id with findRequiredView, which fails if the view is absent, then
 * casts the view to the field's declared type. unbind sets the same four fields back to null.
 */
package com.zalneno.ecard.ui.app.nk_dj;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalneno.ecard.R;

public class MapAddressListActivity$$ViewBinder<T extends MapAddressListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.listView_Search, "field 'listViewSearch'");
        target.listViewSearch = finder.castView(view, R.id.listView_Search, "field 'listViewSearch'");
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references keeps the activity from holding the views after unbinding; the
        // fields must be rebound before any of them is used again.
        target.mapView = null;
        target.listView = null;
        target.listViewSearch = null;
        target.edit = null;
    }
}
