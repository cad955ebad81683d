/*
 * Connects MainLineSearchActivity to its inflated layout for ButterKnife. bind looks up each view
 * id in the source, casts the view to the type of the matching package-visible field of the
 * target, and stores it there. unbind sets those same fields back to null. ButterKnife finds this
 * class by the activity's name plus the $$ViewBinder suffix, so the ids, field names and field
 * types here must stay in step with the @Bind annotations in the activity.
 */
package com.zalneno.ecard.ui.app.linesearch;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

public class MainLineSearchActivity$$ViewBinder<T extends MainLineSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The line field is declared as a plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.my_location_tv, "field 'myLocationTv'");
    // castView converts the view to the field's declared type, here a TextView. A view of an
    // unrelated class under this id fails at this point, and the error names the quoted field.
    target.myLocationTv = finder.castView(view, R.id.my_location_tv, "field 'myLocationTv'");
    view = finder.findRequiredView(source, R.id.destination_location, "field 'destinationLocation'");
    target.destinationLocation = finder.castView(view, R.id.destination_location, "field 'destinationLocation'");
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    view = finder.findRequiredView(source, R.id.bus_layout, "field 'busLayout'");
    target.busLayout = finder.castView(view, R.id.bus_layout, "field 'busLayout'");
    view = finder.findRequiredView(source, R.id.trip_mode, "field 'tripMode'");
    target.tripMode = finder.castView(view, R.id.trip_mode, "field 'tripMode'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'searchResult'");
    target.searchResult = finder.castView(view, R.id.search_result, "field 'searchResult'");
    view = finder.findRequiredView(source, R.id.search_mode, "field 'searchMode'");
    target.searchMode = finder.castView(view, R.id.search_mode, "field 'searchMode'");
    view = finder.findRequiredView(source, R.id.filtrate_layout, "field 'filtrateLayout'");
    target.filtrateLayout = finder.castView(view, R.id.filtrate_layout, "field 'filtrateLayout'");
    view = finder.findRequiredView(source, R.id.home_site, "field 'homeSite'");
    target.homeSite = finder.castView(view, R.id.home_site, "field 'homeSite'");
    view = finder.findRequiredView(source, R.id.company_site, "field 'companySite'");
    target.companySite = finder.castView(view, R.id.company_site, "field 'companySite'");
    view = finder.findRequiredView(source, R.id.home_company_layout, "field 'homeCompanyLayout'");
    target.homeCompanyLayout = finder.castView(view, R.id.home_company_layout, "field 'homeCompanyLayout'");
    view = finder.findRequiredView(source, R.id.route_listview, "field 'routeListview'");
    target.routeListview = finder.castView(view, R.id.route_listview, "field 'routeListview'");
    view = finder.findRequiredView(source, R.id.show_all_route, "field 'showAllRoute'");
    target.showAllRoute = finder.castView(view, R.id.show_all_route, "field 'showAllRoute'");
    view = finder.findRequiredView(source, R.id.route_layout, "field 'routeLayout'");
    target.routeLayout = finder.castView(view, R.id.route_layout, "field 'routeLayout'");
    view = finder.findRequiredView(source, R.id.bus_listview, "field 'busListview'");
    target.busListview = finder.castView(view, R.id.bus_listview, "field 'busListview'");
    view = finder.findRequiredView(source, R.id.bus_circuit, "field 'busCircuit'");
    target.busCircuit = finder.castView(view, R.id.bus_circuit, "field 'busCircuit'");
    view = finder.findRequiredView(source, R.id.realtime_bus, "field 'realtimeBus'");
    target.realtimeBus = finder.castView(view, R.id.realtime_bus, "field 'realtimeBus'");
    view = finder.findRequiredView(source, R.id.serve_layout, "field 'serveLayout'");
    target.serveLayout = finder.castView(view, R.id.serve_layout, "field 'serveLayout'");
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'ivCompany'");
    target.ivCompany = finder.castView(view, R.id.iv_company, "field 'ivCompany'");
    view = finder.findRequiredView(source, R.id.show_txt_close, "field 'showTxtClose'");
    target.showTxtClose = finder.castView(view, R.id.show_txt_close, "field 'showTxtClose'");
    view = finder.findRequiredView(source, R.id.show_img_close, "field 'showImgClose'");
    target.showImgClose = finder.castView(view, R.id.show_img_close, "field 'showImgClose'");
  }

  @Override
  public void unbind(T target) {
    target.line = null;
    target.myLocationTv = null;
    target.destinationLocation = null;
    target.exchange = null;
    target.busLayout = null;
    target.tripMode = null;
    target.searchResult = null;
    target.searchMode = null;
    target.filtrateLayout = null;
    target.homeSite = null;
    target.companySite = null;
    target.homeCompanyLayout = null;
    target.routeListview = null;
    target.showAllRoute = null;
    target.routeLayout = null;
    target.busListview = null;
    target.busCircuit = null;
    target.realtimeBus = null;
    target.serveLayout = null;
    target.ivHome = null;
    target.ivCompany = null;
    target.showTxtClose = null;
    target.showImgClose = null;
  }
}
