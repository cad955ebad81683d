/*
 * Checks that the signature check refuses both the unsigned test build and a build carrying
 * another certificate. SignTool.MD5 must give lowercase hex with two digits per byte. The
 * signatures in the shadow package manager are replaced in place, so getSignature reads the new
 * certificate afterwards.
 */
package com.zalneno.ecard;

import android.app.Application;
import android.content.pm.Signature;

import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.ui.app.common.GuideActivity;
import com.zalneno.ecard.util.SignTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SignTool.CheckSign refuses a build whose certificate MD5 is not the app's own. */
public class SignToolTest extends AppCase {

    @Test
    public void unsignedOrOtherCertificateIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // An unsigned package yields an empty signature string.
        assertEquals("unsigned package", "", SignTool.getSignature(app));
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class);
        // refused gets a controller whose activity has not been set up yet.
        assertTrue("exit asked", BehindSignCheck.refused(c));
        assertTrue("screen finished", c.get().isFinishing());
        // lowercase hex, two digits a byte (leading zero and bytes above 0x7f)
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignTool.MD5("abc"));
        // another certificate: its MD5, still refused
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        assertEquals("5289df737df57326fcdd22597afb1fac", SignTool.getSignature(app));
        assertTrue(BehindSignCheck.refused(Robolectric.buildActivity(GuideActivity.class)));
    }
}
