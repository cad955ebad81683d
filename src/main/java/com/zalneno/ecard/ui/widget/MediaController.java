/*
 * Player controller built on the platform MediaController. When disableProgressBar is set, it
 * hides every progress bar in its own view tree each time it is anchored.
 */
package com.zalneno.ecard.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.pili.pldroid.player.IMediaController;

/**
 * The player's controller: the platform MediaController (play/pause, optional fast forward), with the progress
 * bar hidden when disableProgressBar is set (live streams).
 */
public class MediaController extends android.widget.MediaController implements IMediaController {
    private final boolean disableProgressBar;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context, useFastForward);
        this.disableProgressBar = disableProgressBar;
    }

    @Override
    public void setAnchorView(View view) {
        // The platform controller builds its child views when it is anchored, so the bars exist to
        // be hidden only after this call.
        super.setAnchorView(view);
        if (disableProgressBar) {
            hideProgress(this);
        }
    }

    private static void hideProgress(View v) {
        // SeekBar extends ProgressBar, so the seek bar is hidden as well.
        if (v instanceof ProgressBar) {
            v.setVisibility(GONE);
        } else if (v instanceof ViewGroup) {
            // Depth-first walk over all descendants.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                hideProgress(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
