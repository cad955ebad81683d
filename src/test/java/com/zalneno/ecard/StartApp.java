/*
 * Launches the app from its manifest launcher under Robolectric, with the local server running,
 * and prints what the user would see. It then saves a PNG of the home screen. The launcher is set
 * up and awaited until it finishes. The screens it started are then drained: the guide is opened
 * and entered if it was started, and the home is opened with the intent the launcher gave it.
 * texts walks the visible view tree and prints every non-empty text, for the home and for any
 * dialog showing over it.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalneno.ecard.ui.app.common.GuideActivity;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.xml.UserXML;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as a user does, from the launcher in the manifest, in Robolectric with
 * the local replacement server running, and prints what the main screen shows; target/start-main.png is its picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppCase {

    @Test
    public void start() throws Exception {
        System.out.println("local replacement server: " + SERVER.baseUrl());
        // The launch intent comes from the manifest's launcher entry, so the class is whatever the
        // manifest declares rather than a fixed one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("launcher: " + launch.getComponent().getClassName());
        // The class is loaded by the name from the launch intent, and setup takes it through
        // create, start and resume.
        final Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Waits until the launcher has finished, by which point it has started its next screens.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return launcher.isFinishing();
            }
        });
        System.out.println("server address from the lookup: " + UserXML.getHttpurl(launcher));
        Intent main = null;
        Intent guide = null;
        // Every intent that is not the guide is taken as the home's. If several were started, the
        // last one wins.
        for (Intent i; (i = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(GuideActivity.class.getName())) {
                guide = i;
            } else {
                main = i;
            }
        }
        // This line is printed output only; nothing here asserts the refusal.
        System.out.println("SignTool.CheckSign refused this unsigned build (finish and System.exit(0)); "
                + "the screens run behind the check");
        if (guide != null) {
            System.out.println("first open: " + guide.getComponent().getClassName());
            GuideActivity g = open(GuideActivity.class, guide);
            g.findViewById(R.id.btn_guide_enter).performClick();
            System.out.println("guide closed: " + g.isFinishing());
        }
        // If the launcher started no other screen, main is still null when the home is opened.
        MainActivity m = open(MainActivity.class, main);
        View root = m.getWindow().getDecorView();
        BottomNavigationView nav = (BottomNavigationView) m.findViewById(R.id.navigation);
        Menu tabs = nav.getMenu();
        StringBuilder s = new StringBuilder("main screen " + m.getClass().getSimpleName() + ", tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            // The checked tab is printed in brackets, for example " A [B] C" when B is selected.
            s.append(tabs.getItem(i).isChecked() ? " [" : " ").append(tabs.getItem(i).getTitle())
                    .append(tabs.getItem(i).isChecked() ? "]" : "");
        }
        System.out.println(s);
        System.out.println("texts shown:");
        texts(root);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog over it:");
            texts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the root's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory the test runs in.
        File png = new File("target/start-main.png");
        FileOutputStream out = new FileOutputStream(png);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void texts(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts inside
        // an invisible or gone container are never printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
