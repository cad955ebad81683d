/*
 * Wraps a FragmentManager to find windows by tag and to broadcast events to every window's page.
 */
package com.pelronor.hybird.md.engine.window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelronor.JsBridge;

/** The windows of an engine screen (fragments tagged with the window name). */
public class MDFragmentManager {
    private final FragmentManager fm;

    public MDFragmentManager(FragmentManager fm) {
        this.fm = fm;
    }

    public MDWindow findWindowFragment(String name) {
        Fragment f = fm.findFragmentByTag(name);
        // Null when no fragment has the tag or the fragment is not an MDWindow.
        return f instanceof MDWindow ? (MDWindow) f : null;
    }

    /** Calls the page function mdEvent(event, data) in every window. */
    public void dispatchEvent(String event, String data) {
        for (Fragment f : fm.getFragments()) {
            // Each window's page gets mdEvent(event, data) as JS strings; JsBridge skips windows
            // whose page does not define mdEvent.
            if (f instanceof MDWindow)
                JsBridge.callFunction(((MDWindow) f).getMainWebview(), "mdEvent", new String[]{event, data});
        }
    }
}
