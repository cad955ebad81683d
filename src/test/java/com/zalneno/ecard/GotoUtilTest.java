/*
 * Starts screens through GotoUtil from a bare Robolectric activity and takes the intent its shadow
 * recorded. arrived() sends that intent through a Parcel, as extras travel between screens. The
 * tests then read the extras as the target screens would: a Serializable value object, a string
 * that also reads back as a Serializable, and a request code for a result.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.nk_dj.AddressAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** GotoUtil's extras: what the opened screens read arrives (through a parcel, as between screens). */
public class GotoUtilTest extends AppCase {

    @Test
    public void serializableAndStringValuesArriveUnderTheirKeys() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        GotoUtil.gotoActivity(a, WebViewDetailActivity.class, "UrlVO", new UrlVO("积分规则", "http://x/r"));
        Intent i = arrived(shadowOf(a).getNextStartedActivity());
        assertEquals(WebViewDetailActivity.class.getName(), i.getComponent().getClassName());
        UrlVO vo = (UrlVO) i.getSerializableExtra("UrlVO");
        assertEquals("积分规则|http://x/r", vo.getTitle() + "|" + vo.getUrl());

        GotoUtil.gotoActivity(a, WebViewDetailActivity.class, "msg", "公交");
        i = arrived(shadowOf(a).getNextStartedActivity());
        assertEquals("公交", i.getStringExtra("msg"));
        // String is Serializable, so the same value is returned through getSerializableExtra.
        assertEquals("公交", i.getSerializableExtra("msg"));
    }

    @Test
    public void forResultStartsWithTheCode() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The overload without an extra still starts for a result with the given code.
        GotoUtil.gotoForResultActivity(a, AddressAddActivity.class, 1002);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1002, r.requestCode);
        assertEquals(AddressAddActivity.class.getName(), r.intent.getComponent().getClassName());

        GotoUtil.gotoForResultActivity(a, AddressAddActivity.class, 7, "id", "a-1");
        r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(7, r.requestCode);
        Intent i = arrived(r.intent);
        assertEquals("a-1", i.getStringExtra("id"));
        assertEquals("a-1", i.getSerializableExtra("id"));
    }

    /**
     * Writes the intent to a parcel and rebuilds a new Intent from it, so only what survives
     * parcelling is seen.
     */
    private static Intent arrived(Intent sent) {
        Parcel p = Parcel.obtain();
        sent.writeToParcel(p, 0);
        // Rewinds to the start; without this, createFromParcel would read from the end of the
        // written data.
        p.setDataPosition(0);
        Intent i = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return i;
    }
}
