/*
 * Fragment that owns one MDWebview for a page. newInstance stores the WindowParam in the
 * arguments. onCreate builds the web view, applies the configured background colour and starts
 * loading; onCreateView returns that same view, and onDestroy destroys it. The web view therefore
 * lives as long as the fragment instance, not as long as its view.
 */
package com.pelronor.hybird.md.engine.window;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelronor.hybird.md.engine.entity.WindowParam;
import com.pelronor.hybird.md.engine.util.MDConstants;
import com.pelronor.hybird.md.engine.util.MDTextUtil;
import com.pelronor.hybird.md.engine.util.MDWebPathUtil;
import com.pelronor.hybird.md.engine.webview.MDWebview;

/** A window: a fragment showing one page in its main web view; the page loads when the window is created. */
public class MDWindow extends Fragment {
    private MDWebview mainWebview;

    public static MDWindow newInstance(WindowParam param) {
        MDWindow window = new MDWindow();
        Bundle args = new Bundle();
        args.putSerializable("param", param);
        window.setArguments(args);
        return window;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowParam param = (WindowParam) requireArguments().getSerializable("param");
        // Built in onCreate rather than onCreateView, so the page keeps running while the
        // fragment's view is torn down and rebuilt.
        mainWebview = new MDWebview(requireActivity());
        try {
            // Color.parseColor throws on text that is not a colour; the catch then keeps the
            // default background.
            if (!MDTextUtil.isEmpty(MDConstants.FRAME_BACKGROUNDCOLOR))
                mainWebview.setBackgroundColor(Color.parseColor(MDConstants.FRAME_BACKGROUNDCOLOR));
        } catch (IllegalArgumentException ignored) {
            // not a colour: default background
        }
        if (!MDTextUtil.isEmpty(param.realUrl)) mainWebview.loadUrl(param.realUrl);
        else if (!MDTextUtil.isEmpty(param.url)) mainWebview.loadUrl(MDWebPathUtil.getUrlNativePath(param.url, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so it is detached from its old parent before being
        // returned again.
        if (mainWebview.getParent() != null) ((ViewGroup) mainWebview.getParent()).removeView(mainWebview);
        return mainWebview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainWebview.destroy();
    }

    public MDWebview getMainWebview() {
        return mainWebview;
    }
}
