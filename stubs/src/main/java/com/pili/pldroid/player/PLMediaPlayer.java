// Stand-in for the PLDroidPlayer player type (own code written from its callers): only the listener types and the
// handle passed to them.
package com.pili.pldroid.player;

public class PLMediaPlayer {

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer player);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer player, int errorCode);
    }
}
