/*
 * Lets tests run a BaseActivity screen past its signing check by first running create with exits
 * refused, then redoing by hand what the check cut short. It sits in BaseActivity's package so it
 * can set the title-bar fields and build JsApiApp directly.
 */
package com.zalneno.ecard.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalneno.ecard.R;
import com.zalneno.ecard.toolkit.ActivityTaskManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import butterknife.ButterKnife;
import wendu.dsbridge.DWebView;

/**
 * Starts a screen behind SignTool.CheckSign. Under Robolectric the package has no signing certificate, so the
 * check refuses every BaseActivity: it finishes the screen and calls System.exit(0). Here the exit is refused
 * (a SecurityManager whose checkExit throws, removed again at once), the refusal is caught, and what onCreate
 * runs after the check is run: the rest of initBaseMember, the click listeners, dealSequence, the
 * ActivityTaskManager entry and the ButterKnife binding of the subclasses' onCreate; then the rest of the
 * lifecycle. The screen is taken as not finishing, as it would be on a signed build.
 */
public final class BehindSignCheck {

    /** Thrown in place of the exit the check asks for. */
    static final class ExitRefused extends SecurityException {
    }

    private BehindSignCheck() {
    }

    /** Creates and resumes cls with intent (may be null) behind the check. */
    public static <T extends BaseActivity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // start depends on the refusal; if create finishes instead, the screen's setup did not run
        // the way this helper redoes it.
        if (!refused(controller)) {
            throw new AssertionError("the signing check let an unsigned build through");
        }
        T a = controller.get();
        // The check's finish() set mFinished, and clearing it means a later isFinishing in a test
        // reflects only the screen's own finish.
        ReflectionHelpers.setField(Activity.class, a, "mFinished", false);
        // the rest of BaseActivity.initBaseMember, after SignTool.CheckSign
        a.ivBack = (ImageView) a.findViewById(R.id.iv_back);
        a.tvTitle = (TextView) a.findViewById(R.id.tv_title);
        a.ivRight = (ImageView) a.findViewById(R.id.iv_right);
        a.tvRight = (TextView) a.findViewById(R.id.tv_right);
        a.viewLine = a.findViewById(R.id.view_line);
        a.layoutTitle = (RelativeLayout) a.findViewById(R.id.layout_title);
        a.layoutContent = (FrameLayout) a.findViewById(R.id.layout_content);
        a.baseDWebView = (DWebView) a.findViewById(R.id.base_dweb_view);
        // The JsApiApp object is registered under the bridge name "app" before the base page
        // loads.
        a.baseDWebView.addJavascriptObject(a.new JsApiApp(), "app");
        WebSettings settings = a.baseDWebView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        a.baseDWebView.loadUrl("file:///android_asset/html/base.html");
        // the rest of BaseActivity.initMethods
        ReflectionHelpers.callInstanceMethod(BaseActivity.class, a, "setOnClickListener");
        a.dealSequence();
        ActivityTaskManager.getInstance().addActivity(a);
        ButterKnife.bind(a);
        // create already ran inside refused, so only the rest of the lifecycle runs here.
        return controller.start().postCreate(null).resume().visible();
    }

    /** Runs onCreate while System.exit is refused; true when the signing check asked for the exit. */
    public static boolean refused(ActivityController<?> controller) {
        // The previous manager is kept, so finally can put it back.
        SecurityManager before = System.getSecurityManager();
        // The empty checkPermission overrides allow everything but exit, including the
        // setSecurityManager call that restores the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitRefused();
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            // Returning false means create completed without any exit request.
            controller.create();
            return false;
        } catch (RuntimeException e) {
            // The cause chain is walked because the refusal may come wrapped in other exceptions.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof ExitRefused) {
                    return true;
                }
            }
            // Any other failure is rethrown unchanged.
            throw e;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
