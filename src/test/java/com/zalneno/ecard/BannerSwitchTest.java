/*
 * Plays banner jump codes through one open message list screen and checks which screen each code
 * starts. Each case is run twice: first with no user stored, then after login. Between cases,
 * started drains the application's started-activity queue so each case sees only its own start.
 * Finally, setting the authentication state to "1" changes where JUMP_PAGE_020 leads.
 */
package com.zalneno.ecard;

import android.content.Intent;

import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.common.MessageListActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;
import com.zalneno.ecard.ui.app.my.NameAuthenticationActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseActivity.bannerSwitch's codes (home banners, the message list, pushes), played by the message list page. */
public class BannerSwitchTest extends AppCase {

    /** The class of the screen started last, the queue emptied; null when none. */
    private static String started() {
        String cls = null;
        // The loop keeps the first intent handed back that names a component, and empties the
        // queue so the next case starts clean. It returns null when nothing was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (cls == null && i.getComponent() != null) {
                cls = i.getComponent().getClassName();
            }
        }
        return cls;
    }

    @Test
    public void plainAndLoginGatedCodesAuthenticationAndUnknown() {
        MessageListActivity list = open(MessageListActivity.class);
        // code, screen when logged out, screen when logged in (auth state not set); null: nothing opens
        Object[][] cases = {{"JUMP_PAGE_001", PayCenterActivity.class, PayCenterActivity.class},
                {"JUMP_PAGE_002", LoginActivity.class, BusQRCodeActivity.class},
                {"JUMP_PAGE_020", LoginActivity.class, CertificationActivity.class},
                {"JUMP_PAGE_999", null, null}};
        // This discards whatever opening the message list queued.
        started();
        // in indexes the case columns: 1 means logged out and 2 means logged in. Logging in at the
        // end of the first pass makes the second pass logged in. The second call only stores the
        // same user again.
        for (int in = 1; in <= 2; in++) {
            for (Object[] c : cases) {
                // The bridge answers code 0 even for JUMP_PAGE_999, which starts nothing.
                assertTrue(page(web(list), "banner", c[0]).startsWith("{\"code\":0"));
                Class<?> expected = (Class<?>) c[in];
                assertEquals(c[0] + (in == 1 ? " logged out" : " logged in"),
                        expected == null ? null : expected.getName(), started());
            }
            login("banner-user");
        }
        // With the authentication state "1", JUMP_PAGE_020 goes to name authentication instead of
        // certification.
        UserXML.setAuthenticationState(list, "1");
        page(web(list), "banner", "JUMP_PAGE_020");
        assertEquals(NameAuthenticationActivity.class.getName(), started());
    }
}
