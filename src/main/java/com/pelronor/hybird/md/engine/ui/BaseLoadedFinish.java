/*
 * Abstract engine activity that hosts windows as tagged fragments in a container view chosen by
 * the subclass. startWindow swaps in a new MDWindow synchronously, and a window named root
 * triggers the handleSplashFinish hook. getMdFragmentManager lazily wraps the support fragment
 * manager for window lookups and event broadcasts.
 */
package com.pelronor.hybird.md.engine.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelronor.hybird.md.engine.entity.WindowParam;
import com.pelronor.hybird.md.engine.window.MDActivity;
import com.pelronor.hybird.md.engine.window.MDFragmentManager;
import com.pelronor.hybird.md.engine.window.MDWindow;

/** Engine screen holding windows in the container view setContainerViewId names. */
public abstract class BaseLoadedFinish extends MDActivity {
    private MDFragmentManager mdFragmentManager;

    /** id of the view the windows go into */
    public abstract int setContainerViewId();

    public MDFragmentManager getMdFragmentManager() {
        if (mdFragmentManager == null) mdFragmentManager = new MDFragmentManager(getSupportFragmentManager());
        return mdFragmentManager;
    }

    /** Opens the window (replacing one of the same name); once "root" is open the start is over: handleSplashFinish. */
    public void startWindow(WindowParam param) {
        Fragment old = getSupportFragmentManager().findFragmentByTag(param.name);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing the fragment with the same tag keeps one window per name; the removal and the
        // add run in one transaction.
        if (old != null) ft.remove(old);
        // commitNow makes the window exist before the root check below, and allowing state loss
        // lets a window open even after onSaveInstanceState.
        ft.add(setContainerViewId(), MDWindow.newInstance(param), param.name).commitNowAllowingStateLoss();
        if ("root".equals(param.name)) handleSplashFinish();
    }

    /** The root window exists now; subclasses add their work. */
    protected void handleSplashFinish() {
    }
}
