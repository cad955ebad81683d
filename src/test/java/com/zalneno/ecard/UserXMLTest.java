/*
 * Checks that UserXML sends a logged-out user to LoginActivity, and that logout clears the account
 * fields but keeps the mobile number and the server address.
 */
package com.zalneno.ecard;

import android.app.Activity;

import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.setting.SettingActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UserXML's login state and logout (the account jobs rest on them; IndexJsApi.goRidingCode on getEWalletAccNo). */
public class UserXMLTest extends AppCase {

    @Test
    public void loginGatesScreensAndLogoutClearsTheUserOnly() {
        // A bare activity is enough, since UserXML only needs a Context and a screen to start
        // from.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(UserXML.getIsLogin(a));
        assertEquals("", UserXML.getEWalletAccNo(a));
        UserXML.isLogin(a, SettingActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        login("u-1");
        // The server address is stored after login, so the test can show that logout keeps it.
        UserXML.setHttpurl(a, SERVER.baseUrl());
        assertTrue(UserXML.getIsLogin(a));
        assertEquals("6200", UserXML.getEWalletAccNo(a));
        UserXML.isLogin(a, SettingActivity.class);
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        UserXML.setLoginOut(a);
        assertFalse(UserXML.getIsLogin(a));
        assertEquals("", UserXML.getUseraccid(a));
        // The concatenation equals "" only if all three are empty strings, since a null would
        // appear as "null".
        assertEquals("", UserXML.getLOGIN(a) + UserXML.getSECURELOGIN(a) + UserXML.getUserLevel(a));
        assertEquals("", UserXML.getEWalletAccNo(a));
        assertEquals("13800000000", UserXML.getUsermobilephone(a));
        assertEquals(SERVER.baseUrl(), UserXML.getHttpurl(a));
        UserXML.isLogin(a, SettingActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void authenticationStateIsTheUserLevel() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        login("u-2");
        // A fresh login's authentication state is "0"; setting it must change both the stored
        // level and the stored user object's level.
        assertEquals("0", UserXML.getAuthenticationState(a));
        UserXML.setAuthenticationState(a, "2");
        assertEquals("2", UserXML.getUserLevel(a));
        assertEquals("2", UserXML.getUserVO(a).getUserLevel());
    }
}
