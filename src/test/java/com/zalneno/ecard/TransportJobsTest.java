/*
 * Drives the transport screens end to end under Robolectric: a test usually opens the home grid
 * through index(handler), plays the page's JavaScript calls with page(...), and follows each
 * activity that gets started with follow(...). When a screen starts another for a result,
 * forResult captures the request and receiveResult hands a reply back, as the framework would.
 * What the native side has told the page is read back through js(...), and location comes from
 * fix(...), which must run before the screen that reads it opens. Server traffic is checked by
 * counting SERVER.received first and then waiting for exactly one more call, so earlier tests'
 * calls don't count.
 */
package com.zalneno.ecard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.baidumap.MapMarkerActivity;
import com.zalneno.ecard.ui.app.bus.AirportBusActivity;
import com.zalneno.ecard.ui.app.bus.BusLinesDetailsActivity;
import com.zalneno.ecard.ui.app.bus.BusLinesListActivity;
import com.zalneno.ecard.ui.app.bus.NextBusActivity;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.functions.ComfortStationActivity;
import com.zalneno.ecard.ui.app.index.AllIconsActivity;
import com.zalneno.ecard.ui.app.linesearch.MainLineSearchActivity;
import com.zalneno.ecard.ui.app.linesearch.MapLineActivity;
import com.zalneno.ecard.ui.app.linesearch.RouteDetailActivity;
import com.zalneno.ecard.ui.app.linesearch.RouteDetailAdapter;
import com.zalneno.ecard.ui.app.linesearch.SelectSiteActivity;
import com.zalneno.ecard.ui.app.linesearch.WNaviGuideActivity;
import com.zalneno.ecard.ui.app.nk_dj.MapAddressListActivity;
import com.zalneno.ecard.ui.app.riding.BikeAgreementActivity;
import com.zalneno.ecard.ui.app.riding.BikeRechargeActivity;
import com.zalneno.ecard.ui.app.riding.BikeRecordActivity;
import com.zalneno.ecard.ui.app.riding.BikeRidingActivity;
import com.zalneno.ecard.ui.app.riding.BikeScanActivity;
import com.zalneno.ecard.ui.app.riding.BikeServiceTimeActivity;
import com.zalneno.ecard.ui.app.riding.BikeShouDongReturnActivity;
import com.zalneno.ecard.ui.app.riding.BikeTimeOutActivity;
import com.zalneno.ecard.ui.app.riding.BikeUnlockingActivity;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;
import com.zalneno.ecard.ui.app.transport.PassengerTransportActivity;
import com.zalneno.ecard.ui.app.transport.SelectCityActivity;
import com.zalneno.ecard.ui.app.transport.TransportResultActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** Transport jobs (bike hire, station map, bus QR code, buses, route planning, coaches, toilets). */
public class TransportJobsTest extends AppCase {


    // agreement → scan (AndPermission → scanner, request 88) → page scanQRCodeResult → unlock → riding
    @Test
    public void bikeScanOpensScannerAndUnlocks() {
        // The scanAgr handler opens the agreement screen, and agreeing must finish it before the
        // scan screen is followed from it.
        BikeAgreementActivity agreement = follow(index("scanAgr"), BikeAgreementActivity.class);
        page(web(agreement), "agree", null);
        assertTrue(agreement.isFinishing());
        BikeScanActivity scan = follow(agreement, BikeScanActivity.class);
        // Both permissions are granted first, so scanQRCode goes straight to the scanner instead
        // of stopping at a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        page(web(scan), "scanQRCode", null);
        // forResult waits until the scanner was started with request code 88, and takes that
        // request off the queue.
        Intent scanner = forResult(scan, 88, CaptureActivity.class);
        // The scanner reports the scanned text under codedContent; the page must then get it as a
        // one-element array in callback 0.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", "YL-1001"));
        // The expected text is the JSON of the evaluated script, so data is itself a JSON string
        // holding ["YL-1001"], escaped twice.
        assertTrue(js(web(scan)).contains("\"method\":\"scanQRCodeResult\",\"callbackId\":0,\"data\":\"[\\\"YL-1001\\\"]\""));
        page(web(scan), "goUnlocking", null);
        BikeUnlockingActivity unlocking = follow(scan, BikeUnlockingActivity.class);
        // Result "1" is the success path: the unlocking screen closes and the riding screen
        // follows.
        page(web(unlocking), "unlocking", "1");
        assertTrue(unlocking.isFinishing());
        follow(unlocking, BikeRidingActivity.class);
    }

    // each unlock result code opens its screen; an unknown one opens none; the page always closes
    @Test
    public void unlockResultCodes() {
        // codes and next are parallel arrays: "-1" leads to time-out, "2" to recharge, "3" to
        // service time, and "0" to no screen (null).
        String[] codes = {"-1", "2", "3", "0"};
        Class<?>[] next = {BikeTimeOutActivity.class, BikeRechargeActivity.class, BikeServiceTimeActivity.class, null};
        for (int i = 0; i < codes.length; i++) {
            // A fresh screen for each code means each pass checks only what that one code started.
            BikeUnlockingActivity unlocking = open(BikeUnlockingActivity.class);
            // Clearing drops whatever opening the screen started, so getNextStartedActivity sees
            // only the reaction to the unlock result.
            shadowOf(unlocking).clearNextStartedActivities();
            page(web(unlocking), "unlocking", codes[i]);
            assertTrue(unlocking.isFinishing());
            Intent started = shadowOf(unlocking).getNextStartedActivity();
            // The code is the assertion message, so a failure names it; both sides are compared as
            // class names, or null for no start.
            assertEquals(codes[i], next[i] == null ? null : next[i].getName(),
                    started == null ? null : started.getComponent().getClassName());
        }
    }

    // riding → manual return: album photo uploaded → page setImg(name); end → records → rules
    @Test
    public void manualReturnPhotoThenRecordChargeRules() throws Exception {
        BikeRidingActivity riding = open(BikeRidingActivity.class);
        page(web(riding), "shoudongManualCar", null);
        BikeShouDongReturnActivity back = follow(riding, BikeShouDongReturnActivity.class);
        // With "0", selectImg opens the album picker ImageGridActivity under request 100; the next
        // test passes "1" for the camera.
        page(web(back), "selectImg", "0");
        Intent picker = forResult(back, 100, ImageGridActivity.class);
        // A real 8x8 PNG is written to the cache, so the upload has bytes to send and the download
        // can be compared with it byte for byte.
        File photo = new File(app().getCacheDir(), "return.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The item carries both path and uri, as a picked image does.
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        item.uri = Uri.fromFile(photo);
        // Counting uploads first lets received wait for exactly one more, however many earlier
        // tests sent.
        int uploads = SERVER.received("FileService/upload").size();
        // The picked items go back under result code 1004 as an ArrayList in extra_result_items.
        shadowOf(back).receiveResult(picker, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        // The upload must carry the form parameter isWaterMar=0.
        assertEquals(Collections.singletonList("0"), received("FileService/upload", uploads + 1).get("isWaterMar"));
        await(() -> js(web(back)).contains("\"method\":\"setImg\""));
        // The regex takes the hex file name out of the setImg call's escaped array; for example,
        // ...\"method\":\"setImg\"...[\\\"3fa9\\\"]... yields 3fa9, and (?s) lets .* cross line
        // breaks.
        String name = js(web(back)).replaceAll("(?s).*\"method\":\"setImg\".*?\\[\\\\\"([0-9a-f]+)\\\\\"].*", "$1");
        // The server keeps the upload under that name, and the _s file it serves back must equal
        // the written bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                bytes(SERVER.baseUrl() + "FileService/show/" + name + "_s"));

        // goEndPage must close the return screen and open the ride records.
        page(web(back), "goEndPage", null);
        assertTrue(back.isFinishing());
        BikeRecordActivity record = follow(back, BikeRecordActivity.class);
        // The right-hand title text opens the charge rules in a WebViewDetailActivity, which
        // carries a UrlVO extra.
        record.findViewById(R.id.tv_right).performClick();
        WebViewDetailActivity rules = follow(record, WebViewDetailActivity.class);
        UrlVO vo = (UrlVO) rules.getIntent().getSerializableExtra("UrlVO");
        assertEquals(SERVER.baseUrl() + "admin/bikeuse/getChargeRulesShow", vo.getUrl());
        // The detail screen puts its WebView as the first child of layout_content, and that view
        // must have loaded exactly the UrlVO's url.
        WebView shown = (WebView) ((ViewGroup) rules.findViewById(R.id.layout_content)).getChildAt(0);
        assertEquals(vo.getUrl(), shadowOf(shown).getLastLoadedUrl());
        // The page served at that url is read as UTF-8 and must contain the rules heading.
        assertTrue(new String(bytes(vo.getUrl()), "UTF-8").contains("骑行规则"));
    }

    // manual return by camera: the photo taken is uploaded and its name handed to the page
    @Test
    public void manualReturnCameraPhotoUploaded() throws Exception {
        BikeShouDongReturnActivity back = open(BikeShouDongReturnActivity.class);
        // With "1", selectImg starts the camera for a result; idle lets that start run before it
        // is read.
        page(web(back), "selectImg", "1");
        idle();
        ShadowActivity.IntentForResult camera = shadowOf(back).getNextStartedActivityForResult();
        // The camera intent names its output file in EXTRA_OUTPUT, and the test writes the photo
        // there as a camera would.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int uploads = SERVER.received("FileService/upload").size();
        // RESULT_OK arrives with no data, so the screen must read the photo from the path it chose
        // itself.
        shadowOf(back).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Returns only after one more upload has reached the server.
        received("FileService/upload", uploads + 1);
        await(() -> js(web(back)).contains("\"method\":\"setImg\""));
    }

    // the server's bike stations as markers; tapping one offers 步行 → walking guidance to the station
    @Test
    public void stationMarkerOffersWalkingNavigation() {
        // The fix is set before the screens open, so the map's location client starts from it.
        fix(34.280, 108.070); // at the first station of stubs/server-data/bike-stations.json
        BikeScanActivity scan = follow(index("scan"), BikeScanActivity.class);
        page(web(scan), "bikeSite", null);
        MapMarkerActivity map = follow(scan, MapMarkerActivity.class);
        // The map shows a loading dialog until the station list reply arrives, so the dialog
        // closing means the markers are placed.
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes on the reply
        MapView mapView = (MapView) map.findViewById(R.id.mapView);
        // The map is centred on the fix, and the fix sits on the first station, so tapping the
        // centre hits that station's marker.
        tap(mapView, mapView.getMap().getMapStatus().target);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("示例站点一", ((TextView) popup.findViewById(R.id.popup_station)).getText().toString());
        // The popup's walking button must start walking guidance.
        popup.findViewById(R.id.popup_tissign_buxing).performClick();
        assertEquals(WNaviGuideActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // The route plan held by the WalkNavigateHelper singleton must end at the station's
        // coordinates.
        LatLng end = WalkNavigateHelper.getInstance().getRoutePlan().getEndNodeInfo().getLocation();
        assertEquals(34.280, end.latitude, 1e-9);
        assertEquals(108.070, end.longitude, 1e-9);
    }

    // 步行 to a station before any location fix says so instead of planning from nowhere
    @Test
    public void walkingBeforeAnyFixAsksForLocation() {
        // permission held, so the screen asks for none whether or not an earlier test opened it first
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No fix is set here, so the screen never gets a current position.
        MapMarkerActivity map = open(MapMarkerActivity.class);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Tapping the station's coordinates opens its popup even without a fix.
        tap((MapView) map.findViewById(R.id.mapView), new LatLng(34.280, 108.070));
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_tissign_buxing).performClick();
        // Walking now only shows a toast and starts no guidance.
        assertEquals("未获取到当前位置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    // leaving the station map stops its location client, which reports every second
    @Test
    public void leavingStationMapStopsLocating() {
        fix(34.280, 108.070);
        // Started through BehindSignCheck, the controller can drive the screen step by step to
        // destroy.
        ActivityController<MapMarkerActivity> map = BehindSignCheck.start(MapMarkerActivity.class, null);
        replied();
        map.pause().stop().destroy();
        // Both the client field and its started flag are read reflectively; after destroy, started
        // must be false.
        assertEquals(false, ReflectionHelpers.getField(ReflectionHelpers.getField(map.get(), "mLocationClient"), "started"));
    }

    // goRidingCode opens the ride QR code (full brightness) only with an e-wallet account; banner 002 needs login
    @Test
    public void busQrCodeNeedsEWalletAccount() {
        // After this login, an e-wallet account number is stored, which is what goRidingCode
        // checks.
        login("u24");
        Activity home = index("goRidingCode");
        BusQRCodeActivity code = follow(home, BusQRCodeActivity.class);
        // The ride code is a page loaded from the app's assets.
        assertEquals("file:///android_asset/html/ridiing-code.html", shadowOf(web(code)).getLastLoadedUrl());
        // A window brightness of 1f means full brightness; the tolerance only absorbs float
        // rounding.
        assertEquals(1f, code.getWindow().getAttributes().screenBrightness, 0.001f);

        // After logout, the same home page call must start nothing and ask the user to log in
        // again.
        UserXML.setLoginOut(app());
        // Clearing leaves only the starts caused by the second call.
        shadowOf(home).clearNextStartedActivities();
        // The full name "index.goRidingCode" is used because only index() adds the "index."
        // prefix.
        page(web(home), "index.goRidingCode", null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("请您重新登录！", ShadowToast.getTextOfLatestToast());
    }

    // the real-time bus page gets setAddress(place, lat, lng) from one location fix
    @Test
    public void realTimeBusHandsPageOneFix() {
        fix(34.262045, 108.116323);
        NextBusActivity bus = follow(index("goRealTimeBus"), NextBusActivity.class);
        // js initialises the bridge and returns the last script evaluated on the page.
        String calls = js(web(bus));
        // The place name comes from the stub data; latitude and longitude are passed as strings
        // with the fix's digits.
        assertTrue(calls, calls.contains("\"method\":\"setAddress\",\"callbackId\":0,"
                + "\"data\":\"[\\\"测试点-公共厕所一\\\",\\\"34.262045\\\",\\\"108.116323\\\"]\""));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences;
        // for example, "a setAddress b" gives 2 pieces, which is 1 call.
        assertEquals(1, calls.split("setAddress", -1).length - 1);
    }

    // the first open without location permission asks for it and makes no GPS call (a device refuses those)
    @Test
    public void realTimeBusAsksForLocationFirst() {
        // Without a fix, no location permission was granted, so the screen must request it first.
        NextBusActivity bus = follow(index("goRealTimeBus"), NextBusActivity.class);
        assertTrue(Arrays.asList(shadowOf(bus).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // No listener is registered on the LocationManager while the permission is missing.
        assertTrue(shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    // leaving the real-time bus screen removes its GPS listener
    @Test
    public void leavingRealTimeBusRemovesGpsListener() {
        fix(34.262045, 108.116323);
        ActivityController<NextBusActivity> bus = BehindSignCheck.start(NextBusActivity.class, null);
        // idle lets the screen register its GPS listener before it is taken through pause, stop
        // and destroy.
        idle();
        bus.pause().stop().destroy();
        assertTrue(shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    // the 公交路线 button of route search → line list → line details (titled by the page); airport bus
    @Test
    public void busLinesAndAirportBus() {
        Activity home = index("busLines");
        MainLineSearchActivity search = follow(home, MainLineSearchActivity.class);
        // The bus_circuit button of route search opens the line list.
        search.findViewById(R.id.bus_circuit).performClick();
        BusLinesListActivity lines = follow(search, BusLinesListActivity.class);
        assertEquals("file:///android_asset/html/d31-bus-lines-list.html", shadowOf(web(lines)).getLastLoadedUrl());
        // The line name the page passes becomes the title of the details screen.
        page(web(lines), "busLineDetails", "5路");
        BusLinesDetailsActivity details = follow(lines, BusLinesDetailsActivity.class);
        assertEquals("5路", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/html/d31-bus-lines-details.html", shadowOf(web(details)).getLastLoadedUrl());
        // The same home screen is reused, so its handler is called by its full name.
        page(web(home), "index.goAirportBus", null);
        AirportBusActivity airport = follow(home, AirportBusActivity.class);
        assertEquals("file:///android_asset/html/11-26-busDetails.html", shadowOf(web(airport)).getLastLoadedUrl());
    }

    // an end picked through SelectSiteActivity (1006); the search's single route shows the route list,
    // not the "no result" popup; the pair is saved and the next visit lists it from the history
    @Test
    public void singleRouteShowsListAndHistory() {
        fix(34.262045, 108.116323);
        login("u27");
        MainLineSearchActivity search = follow(index("busLines"), MainLineSearchActivity.class);
        // Saves are counted first, so exactly one more can be awaited.
        int saved = SERVER.received("ecard/saveLocationRetrieval").size();
        // Picking the destination opens SelectSiteActivity under request 1006.
        search.findViewById(R.id.destination_location).performClick();
        Intent request = forResult(search, 1006, SelectSiteActivity.class);
        // The picker is opened with the captured request intent, so it sees the same extras the
        // search gave it.
        SelectSiteActivity site = open(SelectSiteActivity.class, request);
        // Typing into the first EditText in the content starts the suggestion search, and idle
        // lets the list fill.
        find(site.findViewById(R.id.layout_content), EditText.class).setText("学校");
        idle();
        clickRow(find(site.findViewById(R.id.layout_content), ListView.class), 0);
        // The picker's result code and intent are handed back to the search, as they would be when
        // the picker finishes.
        shadowOf(search).receiveResult(request, shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());

        ListView routes = (ListView) search.findViewById(R.id.bus_listview);
        assertEquals(View.VISIBLE, routes.getVisibility());
        // The stub returns a single route, and the route list must show it rather than the
        // no-result popup.
        assertEquals(1, routes.getAdapter().getCount());
        // Any shown dialog holding the walk button must no longer be showing; that button marks
        // the no-result popup.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue("no-result popup", !d.isShowing() || d.findViewById(R.id.popup_tissign_buxing) == null);
        }
        // The origin–destination pair is saved once, with the picked end and the logged-in
        // account.
        Map<String, List<String>> p = received("ecard/saveLocationRetrieval", saved + 1);
        assertEquals("测试点-学校", p.get("endLocation").get(0));
        assertEquals("u27", p.get("userAccId").get(0));

        int lists = SERVER.received("ecard/getLocationRetrievalList").size();
        MainLineSearchActivity again = follow(index("busLines"), MainLineSearchActivity.class);
        // Opening the search again asks for the history with limit 5.
        assertEquals("5", received("ecard/getLocationRetrievalList", lists + 1).get("limit").get(0));
        ListView history = (ListView) again.findViewById(R.id.route_listview);
        await(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        // A history row reads "我的位置 → " followed by the saved destination.
        assertEquals("我的位置 → 测试点-学校", ((TextView) history.getAdapter().getView(0, null, history)).getText().toString());
    }

    // home saved from a map pick and read back; home as destination → route detail → route map
    @Test
    public void savedHomeRouteDetailAndMap() {
        fix(34.262045, 108.116323);
        login("u27h");
        MainLineSearchActivity search = follow(index("busLines"), MainLineSearchActivity.class);
        int saves = SERVER.received("ecard/saveMyBusLocation").size();
        // The home icon opens MapAddressListActivity under request 1002.
        search.findViewById(R.id.iv_home).performClick();
        Intent request = forResult(search, 1002, MapAddressListActivity.class);
        MapAddressListActivity pick = open(MapAddressListActivity.class, request);
        ListView nearby = (ListView) pick.findViewById(R.id.listView);
        // The nearby list fills asynchronously, so the test waits for at least one row.
        await(() -> nearby.getAdapter().getCount() > 0);
        clickRow(nearby, 0);
        shadowOf(search).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Map<String, List<String>> p = received("ecard/saveMyBusLocation", saves + 1);
        // A picked home is saved with type HOME and the place name.
        assertEquals("HOME", p.get("type").get(0));
        assertEquals("测试点-住宅小区", p.get("location").get(0));
        TextView home = (TextView) search.findViewById(R.id.home_site);
        // The home label updates once the saved address is read back.
        await(() -> "测试点-住宅小区".equals(home.getText().toString()));

        // Clicking the saved home runs a route search to it.
        home.performClick();
        ListView routes = (ListView) search.findViewById(R.id.bus_listview);
        clickRow(routes, 0);
        RouteDetailActivity detail = follow(search, RouteDetailActivity.class);
        // The route travels inside a Bundle extra named bundle, under the key route.
        TransitRouteLine route = ((Bundle) detail.getIntent().getExtras().get("bundle")).getParcelable("route");
        assertEquals("测试点-住宅小区", route.getTerminal().getTitle());
        // The detail text ends with the first step's walking distance in metres.
        assertTrue(((TextView) detail.findViewById(R.id.bus_detail)).getText().toString()
                .endsWith("步行" + route.getAllStep().get(0).getDistance() + "米"));
        // examine_map opens the route on MapLineActivity.
        detail.findViewById(R.id.examine_map).performClick();
        MapLineActivity map = follow(detail, MapLineActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.map);
        // Start and terminal must both project strictly inside the view, so the map must be framed
        // to the whole route.
        for (LatLng end : new LatLng[]{route.getStarting().getLocation(), route.getTerminal().getLocation()}) {
            Point at = mapView.getMap().getProjection().toScreenLocation(end);
            assertTrue(at.toString(), at.x > 0 && at.y > 0 && at.x < mapView.getWidth() && at.y < mapView.getHeight());
        }
    }

    // in route details of several steps a recycled row shows only its own start, end or bus part
    @Test
    public void routeDetailRecycledRowShowsOnlyItsOwnPart() {
        // A walking step is built reflectively from 甲 to 乙 with no vehicle, the two ints and its
        // instruction text.
        TransitRouteLine.TransitStep walk = ReflectionHelpers.callConstructor(TransitRouteLine.TransitStep.class,
                from(TransitRouteLine.TransitStep.TransitRouteStepType.class, TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING),
                from(VehicleInfo.class, null), from(RouteNode.class, new RouteNode("甲", new LatLng(34.262, 108.116))),
                from(RouteNode.class, new RouteNode("乙", new LatLng(34.263, 108.117))),
                from(int.class, 120), from(int.class, 100), from(String.class, "步行120米"));
        // Three steps mean position 1 is neither the first row nor the last.
        RouteDetailAdapter rows = new RouteDetailAdapter(open(AllIconsActivity.class), Arrays.asList(walk, walk, walk), "乙", "甲");
        // Row 0's view is passed in as convertView for position 1, so the adapter must recycle a
        // row that showed the start part.
        View middle = rows.getView(1, rows.getView(0, null, null), null);
        // The recycled middle row must hide the start part it inherited.
        assertEquals(View.GONE, middle.findViewById(R.id.start_layout).getVisibility());
    }

    // coach timetable: city pick (request 100) refreshes the page; results; 小计寄存 page; phone call
    @Test
    public void coachTimetable() {
        PassengerTransportActivity coach = follow(index("intercityBus"), PassengerTransportActivity.class);
        // selectCity opens SelectCityActivity under request 100.
        page(web(coach), "selectCity", null);
        Intent request = forResult(coach, 100, SelectCityActivity.class);
        SelectCityActivity city = open(SelectCityActivity.class, request);
        // saveClose finishes the city screen and leaves a result on it.
        page(web(city), "saveClose", null);
        assertTrue(city.isFinishing());
        shadowOf(coach).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // Handing that result back must make the native side call the page's refresh.
        assertTrue(js(web(coach)).contains("\"method\":\"refresh\""));
        page(web(coach), "transportResult", null);
        follow(coach, TransportResultActivity.class);
        // smallStorage opens a detail screen whose UrlVO carries this url and a fixed title.
        page(web(coach), "smallStorage", SERVER.baseUrl() + "storage");
        UrlVO vo = (UrlVO) follow(coach, WebViewDetailActivity.class).getIntent().getSerializableExtra("UrlVO");
        assertEquals("小计寄存", vo.getTitle());
        assertEquals(SERVER.baseUrl() + "storage", vo.getUrl());
        // phone opens the dialer with a tel: uri through ACTION_DIAL, so no call is placed without
        // the user.
        page(web(coach), "phone", "02987000000");
        Intent dial = shadowOf(coach).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02987000000", dial.getDataString());
    }

    // only with location services on; one fix centres the map, the nearby 厕所 search fills the list and
    // markers from the POI data; tapping a marker → walking guidance
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void toiletsNearbyAndWalkingNavigation() {
        fix(34.2627, 108.1170);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the comfortStation handler starts nothing and shows a toast.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity home = index("comfortStation");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        // Once GPS is back on, calling the handler again opens the toilets screen.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page(web(home), "index.comfortStation", null);
        ComfortStationActivity toilets = follow(home, ComfortStationActivity.class);
        // idle lets the fix and the nearby search complete before the map and list are read.
        idle();

        MapView mapView = (MapView) toilets.findViewById(R.id.mapView);
        // The map must be centred exactly on the fix.
        assertEquals(34.2627, mapView.getMap().getMapStatus().target.latitude, 1e-9);
        assertEquals(108.1170, mapView.getMap().getMapStatus().target.longitude, 1e-9);
        ListView list = (ListView) toilets.findViewById(R.id.listView);
        // The stub POI data yields two toilets, listed in order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("测试点-公共厕所一", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("测试点-公共厕所二", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        // Tapping the marker goes straight to walking guidance ending at the toilet.
        tap(mapView, new LatLng(34.262545, 108.116823)); // the marker of 测试点-公共厕所一
        assertEquals(WNaviGuideActivity.class.getName(), shadowOf(toilets).getNextStartedActivity().getComponent().getClassName());
        LatLng end = WalkNavigateHelper.getInstance().getRoutePlan().getEndNodeInfo().getLocation();
        assertEquals(34.262545, end.latitude, 1e-9);
        assertEquals(108.116823, end.longitude, 1e-9);
    }

    // a toilet picked from the list before the first fix (the map was moved) says so instead of failing
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void toiletPickedBeforeAnyFixAsksForLocation() {
        ComfortStationActivity toilets = open(ComfortStationActivity.class);
        MapView mapView = (MapView) toilets.findViewById(R.id.mapView);
        // The down and up events are 60 px apart and 50 ms apart, a drag that moves the map before
        // any fix arrives.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 160, 100, 0));
        // Picking a toilet with no fix only shows a toast and starts nothing.
        clickRow((ListView) toilets.findViewById(R.id.listView), 0);
        assertEquals("未获取到当前位置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(toilets).getNextStartedActivity());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The home grid's page calls index.handler (AllIconsActivity registers the "index" bridge as the home does). */
    private static Activity index(String handler) {
        // The home grid screen is opened and its page calls index.<handler>; the screen is
        // returned so follow can read what it started.
        AllIconsActivity home = open(AllIconsActivity.class);
        page(web(home), "index." + handler, null);
        return home;
    }

    /** The device's last known fix (city 杨凌) with location permission granted. */
    private static void fix(double lat, double lng) {
        // Location permission is granted with the fix, so screens that check for it read the fix
        // instead of asking.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        // The city travels in the fix's extras, beside the coordinates.
        extras.putString("city", "杨凌");
        l.setExtras(extras);
        // Only the GPS provider's last known location is set.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Waits until a started the screen cls for result with request code and returns its intent. */
    private static Intent forResult(Activity a, int request, Class<?> cls) {
        // peek leaves the entry queued, so the awaited request must become the next queued one,
        // matching code and target class.
        await(() -> {
            ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
            return r != null && r.requestCode == request && cls.getName().equals(r.intent.getComponent().getClassName());
        });
        // get then removes it, so a later peek or get sees the start after it.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** What the native side has handed to the page so far (the page initialises its bridge). */
    private static String js(DWebView web) {
        // Calling dsinit first makes the bridge deliver the native calls it held for the page, so
        // they show up in the evaluated script.
        page(web, "_dsb.dsinit", null);
        // String.valueOf turns a null into "null", so callers' contains checks never throw.
        return String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
    }

    private static void clickRow(ListView list, int position) {
        // A fresh row view is passed in, with the position used as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // idle runs the work the click posted.
        idle();
    }

    /** A finger tap on the map view where it shows at. */
    private static void tap(MapView map, LatLng at) {
        // The coordinate is turned into a screen point through the map's current projection; down
        // and up at the same point 50 ms apart make a tap.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> cls) {
        // A depth-first search that returns the first match in child order, or null when there is
        // none.
        if (cls.isInstance(v)) {
            return (T) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static byte[] bytes(String url) throws Exception {
        // "\A" matches only at the input's start, so next() returns the whole stream; ISO-8859-1
        // maps each byte to one char and back, so the bytes are returned unchanged.
        try (InputStream in = new java.net.URL(url).openStream()) {
            return new Scanner(in, "ISO-8859-1").useDelimiter("\\A").next().getBytes("ISO-8859-1");
        }
    }
}
