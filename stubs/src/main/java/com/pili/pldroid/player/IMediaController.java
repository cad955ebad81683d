// Stand-in for the PLDroidPlayer controller contract (own code): the members android.widget.MediaController
// already has, so a controller built on it fits PLVideoView.
package com.pili.pldroid.player;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);
}
