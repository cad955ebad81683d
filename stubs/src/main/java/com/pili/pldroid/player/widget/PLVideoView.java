// Stand-in for the PLDroidPlayer video view (own code written from its callers): a FrameLayout that hands on to an
// android.widget.VideoView child. The buffering indicator shows until prepared and while the player buffers; the
// error listener gets the platform player's "extra" code (e.g. MediaPlayer.MEDIA_ERROR_IO). AV options and the
// aspect ratio have no platform equivalent and are ignored.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout {
    /**
     * Every listener receives this one stateless handle, unlike PLDroidPlayer, which passes the
     * player that is playing.
     */
    private final PLMediaPlayer player = new PLMediaPlayer();
    private final VideoView video;
    private View bufferingIndicator;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                showBuffering(false);
            }
        });
        video.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) showBuffering(true);
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) showBuffering(false);
                return false;
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVideoPath(String path) {
        video.setVideoPath(path);
    }

    public void start() {
        video.start();
    }

    public void pause() {
        video.pause();
    }

    public void stopPlayback() {
        video.stopPlayback();
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    /** A controller built on android.widget.MediaController is attached to the VideoView. */
    public void setMediaController(IMediaController controller) {
        if (controller instanceof MediaController) video.setMediaController((MediaController) controller);
    }

    public void setOnCompletionListener(final PLMediaPlayer.OnCompletionListener listener) {
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(player);
            }
        });
    }

    public void setOnErrorListener(final PLMediaPlayer.OnErrorListener listener) {
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(player, extra);
            }
        });
    }
}
