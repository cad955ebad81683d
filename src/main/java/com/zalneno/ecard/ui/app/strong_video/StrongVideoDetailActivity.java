/*
 * Plays one video passed in the intent as an NKVideoVO, showing its author, like count and share
 * button over the player. setView fills the views and starts playback, and the pause and resume
 * callbacks pause and restart it. Player errors either close the page or go through
 * sendReconnectMessage. That posts a delayed message, which mHandler turns into a fresh
 * setVideoPath and start, retrying while the network is down and giving up if the page is paused.
 * A like raises the shown count once, sets RESULT_OK and reports it through Api.operAction.
 */
package com.zalneno.ecard.ui.app.strong_video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.zalneno.ecard.R;
import com.zalneno.ecard.api.Api;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.NKVideoVO;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.Utils;
import com.zalneno.ecard.toolkit.WxShareUtil;
import com.zalneno.ecard.ui.widget.MediaController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * 视频详情 界面
 */
public class StrongVideoDetailActivity extends BaseActivity {

    @Bind(R.id.VideoView)
    PLVideoView mVideoView;
    @Bind(R.id.LoadingView)
    LinearLayout mLoadingView;
    @Bind(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.layout_user)
    LinearLayout layoutUser;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.layout_oper)
    LinearLayout layoutOper;

    /**
     * Set from the VO in setView and reused by every reconnect, so a reconnect replays the same
     * source.
     */
    private String mVideoPath = "";

    private MediaController mMediaController;

    /**
     * Guards the like button so one page instance sends at most one like.
     */
    private boolean isZan = false;

    /**
     * Read from the intent extra "NKVideoVO". When it is null, setView skips all views and
     * playback.
     */
    private NKVideoVO mVO;

    private int mRotation = 0;

    /**
     * Starts true and is cleared only in onResume; a reconnect message that arrives while it is
     * true finishes the page instead of retrying.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Stays 0 in this class, so the live-streaming option is off and the media controller is built
     * with false.
     */
    private int mIsLiveStreaming = 0;
    private String videoID = "";

    /**
     * The only message mHandler acts on. sendReconnectMessage clears the queue before posting it,
     * so at most one is pending.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_strong_video_details);
    }

    /**
     * Builds a fresh AVOptions on each call and replaces the player's options, so the error
     * handler can change the codec by calling it again.
     */
    private void setOptions(int codec) {

        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // Uses the same 10 * 1000 value as the connection timeout.
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("probesize", 128 * 1024);
        // Some optimization with buffering mechanism when be set to 1
        options.setInteger("live-streaming", mIsLiveStreaming);

        // initMember passes 2 and the -2003 error case passes 0; the value goes to the player
        // unchanged.
        options.setInteger("mediacodec", codec);

        // whether start play automatically after prepared
        options.setInteger("start-on-prepared", 0);

        mVideoView.setAVOptions(options);

    }

    /**
     * Reads the VO, configures the player, the controller and the listeners, then calls setView
     * last, so playback starts only once the options and the error listener are in place.
     */
    @Override
    public void initMember() {
        hideActionBar();
        mVO = (NKVideoVO) getIntent().getSerializableExtra("NKVideoVO");

        // The loading view is shown now and also serves the player as its buffering indicator.
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);

        setOptions(2);

        mMediaController = new MediaController(this, false, mIsLiveStreaming == 1);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnCompletionListener(mOnCompletionListener);

        mVideoView.setOnErrorListener(mOnErrorListener);


        setView();
    }

    /**
     * Each code shows a toast and then either schedules a reconnect or finishes the page. Only the
     * connection timeout, disconnect, IO, prepare timeout, read-frame timeout and -2003 decoder
     * cases reconnect; every other code, including unknown ones, closes the page.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            boolean isNeedReconnect = false;
            switch (errorCode) {
                case -2:
                    showToast("Invalid URL !");
                    break;
                case -875574520:
                    showToast("404 resource not found !");
                    break;
                case -111:
                    showToast("Connection refused !");
                    break;
                case -110:
                    showToast("Connection timeout !");
                    isNeedReconnect = true;
                    break;
                case -541478725:
                    showToast("Empty playlist !");
                    break;
                case -11:
                    showToast("Stream disconnected !");
                    isNeedReconnect = true;
                    break;
                case -5:
                    showToast("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case -825242872:
                    showToast("Unauthorized Error !");
                    break;
                case -2001:
                    showToast("Prepare timeout !");
                    isNeedReconnect = true;
                    break;
                case -2002:
                    showToast("Read frame timeout !");
                    isNeedReconnect = true;
                    break;
                // Shows no toast, but the page still finishes because no reconnect is set.
                case -1:
                    break;
                case -2003:
                    // Hardware decoding failure, switching software decoding
                    setOptions(0);
                    isNeedReconnect = true;
                    break;
                default:
                    showToast("unknown error !");
                    break;
            }
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            return true;
        }
    };


    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
        }
    };

    /**
     * Pauses playback and marks the page paused, so a pending reconnect finishes the page instead
     * of restarting the video in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
        mIsActivityPaused = true;
    }

    /**
     * Clears the paused flag before start(), so reconnects scheduled from now on retry instead of
     * closing the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        mVideoView.start();
    }

    /**
     * Stops playback and drops the reference to the view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    public void onClickRotate(View v) {
        // Toggles between 0 and 180: 0 becomes 180, and 180 becomes (180 + 180) % 360 = 0.
        mRotation = (mRotation + 180) % 360;
    }

    public void onClickSwitchScreen(View v) {
        // Passes aspect ratio mode 2 to the player as is.
        mVideoView.setDisplayAspectRatio(2);
    }

    @Override
    public void addListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like counts only once per page; later taps do nothing.
                if (!isZan) {
                    // Sets RESULT_OK so the page that opened this one can see that a like was
                    // made.
                    setResult(RESULT_OK);
                    // The text is the count set by setView, "0" when the VO had none, so "12"
                    // becomes 13 here.
                    int num = Integer.parseInt(tvZan.getText().toString()) + 1;
                    tvZan.setText(String.valueOf(num));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_v_zan2);
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    // Sends the like for this video's id through Api.operAction with mHandler; the
                    // count on screen is raised before any reply.
                    Api.operAction(activity, "9", mVO.getId(), "2", mHandler);
                    isZan = true;
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Both list items share this callback. The item's position, 0 for a friend and 1 for
        // moments, is passed to WxShareUtil as "0" or "1", with a link made of the video H5 URL
        // followed by the video id.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                WxShareUtil.share(activity, "农科视频", mVO.getContent(), URL.getUrl(activity, URL.strongagrivideoH5) + mVO.getId(), mVO.getCoverImage(), String.valueOf(index));
                dialog.dismiss();
            }
        });
        adapter.add(new MaterialSimpleListItem.Builder(activity)
                .content("分享给朋友")
                .icon(R.drawable.ssdk_oks_classic_wechat)
                .backgroundColor(Color.WHITE)
                .build());
        adapter.add(new MaterialSimpleListItem.Builder(activity)
                .content("分享到朋友圈")
                .icon(R.drawable.ssdk_oks_classic_wechatmoments)
                .backgroundColor(Color.WHITE)
                .build());
        // The order of the add calls fixes the indexes passed to WxShareUtil, so add new items at
        // the end to keep the existing ones in place.
        new MaterialDialog.Builder(activity)
                .adapter(adapter, null)
                .show();
    }

    private void setView() {
        // Does nothing without a VO. The author row appears only when author info exists, while
        // the like and share row shows whenever there is a VO.
        if (mVO != null) {
            if (mVO.getAuthorInfo() != null) {
                tvName.setText(mVO.getAuthorInfo().getName());
                sdvImg.setImageURI(Uri.parse(mVO.getAuthorInfo().getHeadimgurl()));
                layoutUser.setVisibility(View.VISIBLE);
            }
            layoutOper.setVisibility(View.VISIBLE);
            // An empty praise count is shown as "0", which keeps the parseInt in the like handler
            // working.
            tvZan.setText(StringUtil.isStrEmpty(mVO.getPraiseCount()) ? "0" : mVO.getPraiseCount());

            // Kept in mVideoPath because the reconnect handler reloads from it.
            mVideoPath = mVO.getVideoPath();
            Log.d("tl===", mVideoPath);
            mVideoView.setVideoPath(mVideoPath);
            mVideoView.start();
        }
    }

    private void sendReconnectMessage() {
        // Skips rescheduling once the page is finishing or the views are unbound.
        if (isFinishing() || mLoadingView == null) {
            return;
        }
        showToast("正在重连...");
        mLoadingView.setVisibility(View.VISIBLE);
        // Removes every pending message and callback on mHandler, not only reconnects, so repeated
        // errors collapse into a single reconnect.
        mHandler.removeCallbacksAndMessages(null);
        // The reconnect runs 500 ms later on the main looper.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * Runs on the main looper, so the reconnect below touches the player from the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // A paused page gives up instead of restarting playback while it is not shown.
                    if (mIsActivityPaused) {
                        StrongVideoDetailActivity.this.finish();
                        return;
                    }
                    // Without a network, it reposts itself with another toast and checks again
                    // every 500 ms until the network returns or the page pauses.
                    if (!Utils.isNetworkAvailable(StrongVideoDetailActivity.this.activity)) {
                        sendReconnectMessage();
                        return;
                    }
                    mVideoView.setVideoPath(mVideoPath);
                    mVideoView.start();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this call returns.
        ButterKnife.bind(this);
    }

    /**
     * Turns fullscreen on by adding FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS to the window, or
     * off by clearing both. FLAG_FULLSCREEN is read from the layout params, changed and set back,
     * while the second flag goes through addFlags or clearFlags.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void callBack(Object object) {

    }

    @Override
    public void rightOnClick() {

    }
}
