/*
 * Drives the push receiver with broadcast intents that carry a JSON extras string, and checks
 * which screen each push type opens or which dialog it shows. push builds the intent, hands it
 * straight to a new PushMessageReceiver and calls idle. started empties Robolectric's queue of
 * started activities, so each assertion sees only what the latest push started. Received messages
 * are handled while the home screen is open. A tapped notification first starts a screen, and that
 * intent is opened as MainActivity to see which screen the home then starts.
 */
package com.zalneno.ecard;

import android.app.Application;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.city_service.TcIsCircleActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.riding.BikeEndingActivity;
import com.zalneno.ecard.ui.app.riding.BikeRidingActivity;
import com.zalneno.ecard.ui.app.riding.BikeTimeOutActivity;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.ticket.MyTicketActivity;
import com.zalneno.ecard.ui.jpush.PushMessageReceiver;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push routing by type: PushMessageReceiver's split, MainActivity's receiver and getJpushExtra. */
public class PushRoutingTest extends AppCase {

    /**
     * This address is used twice: as the content of link pushes and as the url expected inside the
     * UrlVO extra of the detail screen.
     */
    private static final String URL = "http://server.example/notice/1";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void push(String action, String extras) {
        // onReceive is called directly rather than through a system broadcast, so only the
        // receiver's own routing is exercised. idle() follows it so that work the receiver posts
        // has run before the caller asserts.
        new PushMessageReceiver().onReceive(app(), new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idle();
    }

    /** The screen started last (permission requests skipped), the queue emptied; null when none. */
    private static Intent started() {
        Intent last = null;
        // Reads the queue until it is empty, so nothing started by this push can be mistaken for
        // the next push's result. Intents with no component are never returned.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (last == null && i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    private static String name(Intent i) {
        // Null passes through, so a case that expects no screen compares null with null. started
        // never returns an intent without a component.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String latestDialogText() {
        // The cast assumes the latest dialog is a MaterialDialog. The result is the title and the
        // content joined by ": ", which is the form the ticket test compares.
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        return d.getTitleView().getText() + ": " + d.getContentView().getText();
    }

    @Test
    public void homeReceiverRoutesMessagesByType() {
        login("push-user");
        // The home screen is opened so that its receiver is registered before any message arrives.
        open(MainActivity.class);
        // type, content, screen opened (null: none)
        Object[][] cases = {{"1", "0", BikeRidingActivity.class}, {"1", "9", BikeTimeOutActivity.class},
                {"2", "r1", BikeEndingActivity.class}, {"14", "", ShMainActivity.class}, {"99", "", null}};
        // Empties whatever opening the home started, so the first case sees only its own screen.
        started();
        for (Object[] c : cases) {
            // Builds extras such as {"type":"1","content":"9"}, which must open
            // BikeTimeOutActivity. The failure message names the case as type/content, for example
            // "1/9".
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"" + c[0] + "\",\"content\":\"" + c[1] + "\"}");
            assertEquals(c[0] + "/" + c[1], c[2] == null ? null : ((Class<?>) c[2]).getName(), name(started()));
        }
        // Type 6 needs no content. It must clear the login flag and show the sign-out dialog.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"6\"}");
        assertFalse(UserXML.getIsLogin(app()));
        assertEquals("下线通知", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
    }

    @Test
    public void tappedNotificationRoutesByTypeAndAdverType() {
        // type, adverType, content (and jump code), screen opened (null: none)
        Object[][] cases = {{"3", "", URL, WebViewDetailActivity.class},
                {"3", "3", "JUMP_PAGE_001", PayCenterActivity.class}, {"3", "2", "JUMP_PAGE_001", null},
                {"5", "网址外链", URL, WebViewDetailActivity.class},
                {"5", "内部跳转", "JUMP_PAGE_001", PayCenterActivity.class}, {"5", "其他", URL, null},
                {"CHAT", "", "", TcIsCircleActivity.class}};
        for (Object[] c : cases) {
            // content and jumpPageCode get the same value. A link case therefore carries its URL,
            // and an internal-jump case carries its page code, in either field.
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"" + c[0] + "\",\"adverType\":\"" + c[1]
                    + "\",\"content\":\"" + c[2] + "\",\"jumpPageCode\":\"" + c[2] + "\"}");
            // The intent the receiver started is opened as the home screen, and the home's
            // handling of the push extras decides what starts next.
            open(MainActivity.class, started());
            Intent next = started();
            assertEquals(c[0] + "/" + c[1], c[3] == null ? null : ((Class<?>) c[3]).getName(), name(next));
            // Only link cases carry a UrlVO, so its url is checked only for WebViewDetailActivity.
            if (c[3] == WebViewDetailActivity.class) {
                assertEquals(URL, ((UrlVO) next.getSerializableExtra("UrlVO")).getUrl());
            }
        }
    }

    @Test
    public void ticketPushesGoToMyTicketScreenOnly() {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"4\"}");
        Intent opened = started();
        assertEquals(MyTicketActivity.class.getName(), name(opened));
        // The ticket screen is opened with the receiver's intent, and it must show the
        // ticket-check dialog on its own.
        open(MyTicketActivity.class, opened);
        assertEquals("温馨提示: 验票成功", latestDialogText());
        ShadowDialog.getLatestDialog().dismiss();
        open(MainActivity.class);
        started();
        // The same type received on the home shows the dialog again but starts no screen.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"4\"}");
        assertEquals("温馨提示: 验票成功", latestDialogText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("home opens nothing", null, started());
        // other types are not the ticket screen's
        ShadowDialog.getLatestDialog().dismiss();
        // After the dismiss, a ride message must leave the dialog closed and still open the riding
        // screen.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"1\",\"content\":\"0\"}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(BikeRidingActivity.class.getName(), name(started()));
    }
}
