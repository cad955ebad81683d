package com.zalneno.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.ui.app.city_service.TcServeIndexActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.functions.ComfortStationActivity;
import com.zalneno.ecard.ui.app.index.AllIconsActivity;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.afollestad.materialdialogs.MaterialDialog;

import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IndexJsApi's checks and the extras its handlers pass ("index" bridge of the all-services page). */
public class IndexJsApiTest extends AppCase {

    @Test // J24: only an account with an e-wallet gets the ride code
    public void goRidingCodeNeedsAnEWalletAccount() {
        AllIconsActivity a = open(AllIconsActivity.class);
        page(web(a), "index.goRidingCode", null);
        idle();
        assertEquals("请您重新登录！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        login("u1");
        page(web(a), "index.goRidingCode", null);
        assertEquals(BusQRCodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // J58: social-insurance payment and banners open their address in the detail screen
    public void urlHandlersOpenTheirAddress() {
        AllIconsActivity a = open(AllIconsActivity.class);
        DWebView w = web(a);
        page(w, "index.goBannerDetails", "春季招聘|" + SERVER.baseUrl() + "banner/3");
        UrlVO banner = urlVO(shadowOf(a).getNextStartedActivity(), WebViewDetailActivity.class);
        assertEquals("春季招聘", banner.getTitle());
        assertEquals(SERVER.baseUrl() + "banner/3", banner.getUrl());
        page(w, "index.social", SERVER.baseUrl() + "pay/si");
        idle();
        WebViewDetailActivity d = follow(a, WebViewDetailActivity.class);
        assertEquals(SERVER.baseUrl() + "pay/si", GovernmentJobsTest.url(d));
        assertEquals("社保缴纳", GovernmentJobsTest.title(d));
        // the payment page tells which insurance can be paid here
        assertEquals("仅支持城乡居民基本医疗保险费缴纳！",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test // J29: public toilets need the location service on
    public void comfortStationNeedsLocationService() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AllIconsActivity a = open(AllIconsActivity.class);
        page(web(a), "index.comfortStation", null);
        idle();
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        page(web(a), "index.comfortStation", null);
        assertEquals(ComfortStationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // J34: the five 同城 entries open the city-service home with their section codes
    public void tongChengHandlersPassTheirSection() {
        AllIconsActivity a = open(AllIconsActivity.class);
        String[] handlers = {"goTongCheng", "tongChengQz", "SecondHandTrading", "lostFound", "searchNotice"};
        for (int i = 0; i < handlers.length; i++) {
            page(web(a), "index." + handlers[i], null);
            UrlVO vo = urlVO(shadowOf(a).getNextStartedActivity(), TcServeIndexActivity.class);
            assertEquals(handlers[i], "00" + i, vo.getTitle());
            assertEquals("", vo.getUrl());
        }
    }

    @Test // J5: 拟卡登记 from the all-services page goes back to it with RESULT_OK
    public void nkdjFromAllServicesFinishesWithOk() {
        AllIconsActivity a = open(AllIconsActivity.class);
        page(web(a), "index.nkdj", null);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** The screens stay in the static task list (never destroyed here); nkdj looks there for this one. */
    @After
    public void forgetAllServicesPage() {
        ActivityTaskManager.getInstance().closeActivity(AllIconsActivity.class);
    }

    private static UrlVO urlVO(Intent i, Class<?> expected) {
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return (UrlVO) i.getSerializableExtra("UrlVO");
    }
}
