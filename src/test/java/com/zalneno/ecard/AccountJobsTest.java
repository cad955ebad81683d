/*
 * Robolectric tests that walk the account screens the way a user does. Each test opens the home
 * screen's mine tab, calls handlers on each screen's web page, follows the activity it starts, and
 * checks stored user data, the push alias and the requests the test server received. mine() must
 * run before follow(main, ...) because it sets main. upload() plays the image picker's part and
 * checks that the file reaches the server. Requests are counted before each step, so each check
 * looks only at what that step sent.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalneno.ecard.base.FingerTouch;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.integral.GetIntegralActivity;
import com.zalneno.ecard.ui.app.integral.MyIntegralActivity;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.member.MemberLevelActivity;
import com.zalneno.ecard.ui.app.my.AboutUsActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;
import com.zalneno.ecard.ui.app.my.NameAuthentication1Activity;
import com.zalneno.ecard.ui.app.my_invitation.MyInvitationActivity;
import com.zalneno.ecard.ui.app.my_server.FeedbackActivity;
import com.zalneno.ecard.ui.app.my_server.MyCustomerServiceActivity;
import com.zalneno.ecard.ui.app.my_server.MyFeedbackActivity;
import com.zalneno.ecard.ui.app.setting.LogoutFirstStepActivity;
import com.zalneno.ecard.ui.app.setting.LogoutTwoStepActivity;
import com.zalneno.ecard.ui.app.setting.ModifyPhoneActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordAmendActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordSetActivity;
import com.zalneno.ecard.ui.app.setting.PayPasswordVerifyActivity;
import com.zalneno.ecard.ui.app.setting.PersonInfoActivity;
import com.zalneno.ecard.ui.app.setting.SettingActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs ("mine" tab, login, certification, settings, deletion, points, customer service). */
public class AccountJobsTest extends AppCase {

    /**
     * Endpoint that sign-out and account deletion report to. Both tests expect an empty
     * registrationId in it.
     */
    private static final String REG = "ecard/login/setLoginRegistrationRecord";
    /**
     * Result the tests require from page calls that start work.
     */
    private static final String OK = "{\"code\":0}";

    /**
     * Set by mine() and used as the screen that follow(main, ...) starts from, so mine() has to
     * come first in each test.
     */
    private MainActivity main;

    @Test
    public void loginStoresUserSetsAliasAndFingerLoginHandsPassword() {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before any login so the login page can fill in the phone number; setLoginOut
        // never removes this key.
        UserXML.setUsermobilephone(app, "13900000007");
        // The device id sent with fingerprint requests comes from ANDROID_ID, which is why the
        // query below carries "dev-7".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-7");
        page(mine(), "goLogin", null);
        LoginActivity login = follow(main, LoginActivity.class);
        page(web(login), "_dsb.dsinit", null);
        assertEquals("13900000007", js(web(login), "getPhone").getString(0));
        DWebView base = (DWebView) login.findViewById(R.id.base_dweb_view);
        // The login screen holds a second web view, and its page is the one handed the push
        // registration id.
        page(base, "_dsb.dsinit", null);
        assertEquals("[\"registrationId\",\"" + JPushInterface.getRegistrationID(app) + "\"]",
                js(base, "setVal").toJSONString());

        // Counting earlier requests first makes n + 1 name the request that moreLoginFinger sends.
        int n = SERVER.received("ecard/fingerprint/queryDetail").size();
        assertEquals(OK, page(web(login), "moreLoginFinger", null));
        Map<String, List<String>> q = received("ecard/fingerprint/queryDetail", n + 1);
        assertEquals("dev-7", q.get("deviceId").get(0));
        assertEquals("LOGIN", q.get("type").get(0));
        replied(); // no fingerprint record: the failure reply leaves the page as it is
        assertNull(js(web(login), "fingerPwd"));

        // Login stores the user and sets the alias from useraccid with its dashes removed:
        // "ab-12-cd" becomes "ab12cd".
        assertEquals(OK, page(web(login), "loginJs", "{\"useraccid\":\"ab-12-cd\",\"LOGIN\":\"t7\","
                + "\"usermobilephone\":\"13900000007\",\"userLevel\":\"1\"}"));
        assertTrue(UserXML.getIsLogin(app));
        assertEquals("t7", UserXML.getLOGIN(app));
        assertEquals("ab12cd", alias());
        assertTrue(login.isFinishing());

        // the user turns fingerprint login on, signs out, and logs in again by finger: the page gets the password
        page(web(fingerOn("setFingerLogin", "pw-7")), "close", null);
        page(mine(), "goLogin", null);
        LoginActivity again = follow(main, LoginActivity.class);
        page(web(again), "_dsb.dsinit", null);
        page(web(again), "moreLoginFinger", null);
        replied();
        // A wrong finger must leave the page without a password. Only the enrolled finger hands
        // back "pw-7", the password setFingerLogin saved before sign-out.
        FingerTouch.touch(false);
        assertNull(js(web(again), "fingerPwd"));
        FingerTouch.touch(true);
        assertEquals("[\"pw-7\"]", js(web(again), "fingerPwd").toJSONString());
    }

    @Test
    public void certificationUploadsPhotosAndHandsFaceAnswerToPage() {
        login("u-8");
        // Opened with "0", which the screen stores as the authentication state.
        page(mine(), "goCertification", "0");
        CertificationActivity c = follow(main, CertificationActivity.class);
        assertEquals("0", UserXML.getAuthenticationState(c));
        page(web(c), "_dsb.dsinit", null);

        assertEquals(OK, page(web(c), "selectImage", "1"));
        // One image is picked with index "1". The page gets the uploaded file's id first and the
        // same index back second.
        JSONArray shown = upload(c, "showImg");
        assertEquals("1", shown.getString(1));

        assertEquals(OK, page(web(c), "goAliCloudFaceAuth", "token-8"));
        idle();
        // The face result reaches the page as JSON; here its status is "notVerify".
        assertEquals("notVerify", JSON.parseObject(js(web(c), "alicloud-face-auth-success").getString(0))
                .getString("status"));

        // Success with "2" stores that state, opens the name step and closes this screen.
        page(web(c), "faceAuthSuccess", "2");
        follow(c, NameAuthentication1Activity.class);
        assertEquals("2", UserXML.getAuthenticationState(c));
        assertTrue(c.isFinishing());
    }

    @Test
    public void profileAvatarPhoneAndSignOut() {
        login("u-9");
        // An alias is set first so the check below can see sign-out remove it.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "u9");
        page(mine(), "goSetting", null);
        SettingActivity s = follow(main, SettingActivity.class);

        page(web(s), "personInfo", null);
        PersonInfoActivity p = follow(s, PersonInfoActivity.class);
        page(web(p), "_dsb.dsinit", null);
        assertEquals(OK, page(web(p), "setHead", null));
        upload(p, "setImg");

        page(web(s), "modifyPhone", null);
        ModifyPhoneActivity m = follow(s, ModifyPhoneActivity.class);
        // The new number is saved at once, and the modify screen closes.
        page(web(m), "setPhone", "13911112222");
        assertEquals("13911112222", UserXML.getUsermobilephone(s));
        assertTrue(m.isFinishing());

        int n = SERVER.received(REG).size();
        // Sign-out reports to REG with the account id and an empty registration id, deletes the
        // alias, clears the login flag and closes settings.
        assertEquals(OK, page(web(s), "close", null));
        Map<String, List<String>> r = received(REG, n + 1);
        assertEquals("u-9", r.get("userAccId").get(0));
        assertEquals("", r.get("registrationId").get(0));
        assertNull(alias());
        assertFalse(UserXML.getIsLogin(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void payPasswordScreensAndFingerprintTurnedOn() {
        login("u-10");
        enrolFinger();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "dev-10");
        page(mine(), "goSetting", null);
        SettingActivity s = follow(main, SettingActivity.class);
        page(web(s), "_dsb.dsinit", null);
        // With a finger enrolled, the settings page is told that fingerprint use is available
        // ("Y").
        assertEquals("[\"Y\"]", js(web(s), "showLoginOrPay").toJSONString());

        // Argument "1" goes through the amend, verify and set screens in turn; "0" goes straight
        // to verify.
        page(web(s), "resetPayPassword", "1");
        PayPasswordAmendActivity amend = follow(s, PayPasswordAmendActivity.class);
        page(web(amend), "resetPassword", null);
        PayPasswordVerifyActivity verify = follow(amend, PayPasswordVerifyActivity.class);
        page(web(verify), "resetPassword", null);
        follow(verify, PayPasswordSetActivity.class);
        page(web(s), "resetPayPassword", "0");
        follow(s, PayPasswordVerifyActivity.class);

        // a wrong finger saves nothing; the enrolled one saves the password encrypted under the device key
        String save = "ecard/fingerprint/save";
        int n = SERVER.received(save).size();
        assertEquals(OK, page(web(s), "setFingerLogin", "123456"));
        FingerTouch.touch(false);
        replied();
        // The unchanged count shows that a wrong finger sends no save request.
        assertEquals(n, SERVER.received(save).size());
        assertNull(js(web(s), "setLoginFinger"));
        FingerTouch.touch(true);
        Map<String, List<String>> p = received(save, n + 1);
        assertEquals("dev-10 LOGIN u-10", p.get("deviceId").get(0) + " " + p.get("type").get(0) + " "
                + p.get("userAccId").get(0));
        // The password is sent encrypted and Base64 URL-safe encoded. Decoding it must not reveal
        // "123456", and the IV must decode to 16 bytes.
        assertFalse(new String(Base64.decode(p.get("pwdEncode").get(0), Base64.URL_SAFE)).contains("123456"));
        assertEquals(16, Base64.decode(p.get("fingerprintIV").get(0), Base64.URL_SAFE).length);
        replied();
        assertEquals("[\"Y\"]", js(web(s), "setLoginFinger").toJSONString());

        assertEquals(OK, page(web(s), "setFingerPay", "123456"));
        FingerTouch.touch(true);
        // n + 2 is the second save request since the count was taken, this time for payment.
        assertEquals("PAY", received(save, n + 2).get("type").get(0));
        replied();
        assertEquals("[\"Y\"]", js(web(s), "setPayFinger").toJSONString());
    }

    @Test
    public void accountDeletionClearsRegistrationAliasAndLogin() {
        login("u-11");
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, "u11");
        page(mine(), "goSetting", null);
        SettingActivity s = follow(main, SettingActivity.class);
        page(web(s), "logout", null);
        LogoutFirstStepActivity first = follow(s, LogoutFirstStepActivity.class);
        page(web(first), "goLogoutTwoStep", null);
        LogoutTwoStepActivity two = follow(first, LogoutTwoStepActivity.class);

        int n = SERVER.received(REG).size();
        // Deletion reports to REG like sign-out does: the account id and an empty registration id.
        assertEquals(OK, page(web(two), "closeBeforePage", null));
        Map<String, List<String>> r = received(REG, n + 1);
        assertEquals("u-11", r.get("userAccId").get(0));
        assertEquals("", r.get("registrationId").get(0));
        replied(); // the reply reaches a real handler
        assertNull(alias());
        assertFalse(UserXML.getIsLogin(two));
        // The earlier screens close while the second step stays open.
        assertTrue(s.isFinishing() && first.isFinishing());
        assertFalse(two.isFinishing());
    }

    @Test
    public void aboutUsVersionMemberLevelAndInvitations() throws Exception {
        DWebView mine = mine();
        page(mine, "aboutUs", null);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        page(web(about), "_dsb.dsinit", null);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The page gets the installed versionName with the "版本号: v" prefix.
        assertEquals("版本号: v" + version, js(web(about), "setVersionName").getString(0));
        page(web(about), "callPhone", null);
        // callPhone on this screen dials a fixed number, not one passed in.
        assertEquals(Uri.parse("tel:01234567"), shadowOf(about).getNextStartedActivity().getData());

        page(mine, "memberLevel", null);
        MemberLevelActivity level = follow(main, MemberLevelActivity.class);
        // A rule URL with type=1 opens the detail screen titled 会员等级规则.
        page(web(level), "levelRule", SERVER.baseUrl() + "admin/userulectr/getUseRuleH5?type=1");
        UrlVO rule = (UrlVO) follow(level, WebViewDetailActivity.class).getIntent().getSerializableExtra("UrlVO");
        assertEquals("会员等级规则", rule.getTitle());
        page(mine, "myInvitation", null);
        MyInvitationActivity invite = follow(main, MyInvitationActivity.class);
        // The invitation screen loads a page packaged in the app's assets.
        assertEquals("file:///android_asset/html/d34-my-invite-list.html", shadowOf(web(invite)).getLastLoadedUrl());
    }

    @Test
    public void pointsRulesServedFromGetIntegral() throws Exception {
        page(mine(), "myIntegral", null);
        MyIntegralActivity my = follow(main, MyIntegralActivity.class);
        page(web(my), "getIntegral", null);
        GetIntegralActivity get = follow(my, GetIntegralActivity.class);
        // The header's right button opens the rule page with type=3.
        get.findViewById(R.id.tv_right).performClick();
        WebViewDetailActivity d = follow(get, WebViewDetailActivity.class);
        String url = SERVER.baseUrl() + "admin/userulectr/getUseRuleH5?type=3";
        // mWebView is private, so it is read by reflection.
        assertEquals(url, shadowOf((WebView) ReflectionHelpers.getField(d, "mWebView")).getLastLoadedUrl());
        assertEquals("积分规则", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        // The server itself must serve that page with the title text in it.
        assertTrue(fetch(url).contains("积分规则"));
    }

    @Test
    public void customerServiceFeedbackUploadAndCall() {
        page(mine(), "goMyServer", null);
        MyCustomerServiceActivity c = follow(main, MyCustomerServiceActivity.class);
        page(web(c), "_dsb.dsinit", null);
        // The header's right button makes the page call staffService.
        c.findViewById(R.id.tv_right).performClick();
        assertNotNull(js(web(c), "staffService"));
        page(web(c), "callPhone", "029-87000000");
        Intent dial = shadowOf(c).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, so no call-phone permission is needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:029-87000000"), dial.getData());

        page(web(c), "feedback", null);
        FeedbackActivity f = follow(c, FeedbackActivity.class);
        page(web(f), "_dsb.dsinit", null);
        assertEquals(OK, page(web(f), "selectImage", "2"));
        // The second argument echoes the "2" passed to selectImage.
        assertEquals("2", upload(f, "showImg").getString(1));
        f.findViewById(R.id.tv_right).performClick();
        // The feedback screen's right button opens the feedback list.
        follow(f, MyFeedbackActivity.class);
    }

    /** The home screen's "mine" tab as the user opens it; returns its page. */
    private DWebView mine() {
        // Each call opens a fresh home screen, so main always points at the one just opened.
        main = open(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        idle();
        // Drains the activities the home screen started by itself, so the next follow(main, ...)
        // sees only what the test triggers.
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle(); // what the home started on its own
        }
        // The tab's page lives in Index4Fragment's view. If the tab never attached, the search
        // ends in an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Index4Fragment) {
                return (DWebView) f.getView().findViewById(R.id.dwebView);
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Checks the screen opened the image picker, hands it a picked image as the picker does, waits until the upload's
     * answer reaches the page's handler and checks the server stores the file; returns the handler's arguments.
     */
    private static JSONArray upload(Activity a, final String handler) {
        // The screen must have asked the picker for a result with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(100, pick.requestCode);
        final DWebView web = web(a);
        try {
            // A real file in the cache dir, so the upload has content to send.
            File png = File.createTempFile("pick", ".png", a.getCacheDir());
            FileOutputStream out = new FileOutputStream(png);
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
                    Base64.DEFAULT));
            out.close();
            ImageItem item = new ImageItem();
            item.path = png.getPath();
            item.uri = Uri.fromFile(png);
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            int n = SERVER.received("FileService/upload").size();
            // Result code 1004 and the "extra_result_items" list are what the screen reads as a
            // picker answer.
            shadowOf(a).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", items));
            // The upload must ask for no watermark ("0").
            assertEquals("0", received("FileService/upload", n + 1).get("isWaterMar").get(0));
            // The upload answers asynchronously, so the test waits until the page handler has been
            // called.
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return js(web, handler) != null;
                }
            });
            JSONArray args = js(web, handler);
            // The stored file must be served back under its id with the "_s" suffix.
            assertTrue(fetch(SERVER.baseUrl() + "FileService/show/" + args.getString(0) + "_s").length() > 0);
            return args;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The arguments of the page handler method in the script the web view ran last; null when not called there. */
    private static String alias() {
        // Reads the push alias back from shared preferences under "alias". It is null when none is
        // stored, which the sign-out and deletion tests require.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_standin", Context.MODE_PRIVATE)
                .getString("alias", null);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(url).openConnection();
        // Any status other than 200 fails, with the URL as the message.
        assertEquals(url, 200, c.getResponseCode());
        // The \A delimiter makes the whole body a single token; an empty body gives "".
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
