/*
 * Hosts the app's four main tabs: a bottom navigation bar and a non-swipeable ViewPager kept in
 * step so that tapping a tab moves the pager and paging selects the matching tab. On start it
 * builds the tab fragments, reacts to any push payload carried by the launching Intent, and fires
 * network requests whose replies come back through mHandler by message code. A local broadcast
 * receiver handles push messages that arrive while the activity is alive. Static members
 * (viewPager, mFragmentList, sHandler, isForeground) let other classes switch tabs or check
 * visibility without holding this instance.
 */
package com.zalneno.ecard.ui.app.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.ExtraVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.entity.VersionVO;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.AppInfo;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.SystemUtil;
import com.zalneno.ecard.ui.app.city_service.TcIsCircleActivity;
import com.zalneno.ecard.ui.app.common.NoScrollViewPager;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.riding.BikeEndingActivity;
import com.zalneno.ecard.ui.app.riding.BikeRidingActivity;
import com.zalneno.ecard.ui.app.riding.BikeTimeOutActivity;
import com.zalneno.ecard.ui.app.riding.BikeUnlockingActivity;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.xml.UserXML;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.okhttputils.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    BottomNavigationView navigation;
    public static NoScrollViewPager viewPager;
    /**
     * Position i here is the menu id for page i, so this order must match the order of fragments
     * added to mFragmentList; onPageSelected indexes it directly by page position.
     */
    private int[] navigationId = {R.id.navigation_home, R.id.navigation_convenience, R.id.navigation_life, R.id.navigation_mine};
    /**
     * Index of the current tab, 0 to 3; updated only by the navigation listener and read by
     * onKeyDown.
     */
    private int curItem = 0;
    private FragmentAdapter adapter;
    private MediaPlayer player;
    /**
     * Static so selectMain's handler can reach the second tab's fragment; it is cleared before
     * refilling in initMember, so a recreated activity does not grow it past four entries.
     */
    private static List<Fragment> mFragmentList = new ArrayList<>();
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Maps each menu id back to its page index, the inverse of navigationId; an unknown id
            // leaves curItem unchanged and the pager re-shows that page.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    curItem = 0;
                    break;
                case R.id.navigation_convenience:
                    curItem = 1;
                    break;
                case R.id.navigation_life:
                    curItem = 2;
                    break;
                case R.id.navigation_mine:
                    curItem = 3;
                    break;
            }
            viewPager.setCurrentItem(curItem);
            return true;
        }
    };

    @Override
    public void rightOnClick() {

    }

    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_main);
        hideActionBar();
    }

    @Override
    public void initMember() {
        System.loadLibrary("nllvm1624117532");

        // The views must be found before registering listeners and building the adapter below,
        // since those steps dereference navigation and viewPager.
        navigation = findViewById(R.id.navigation);
        viewPager = findViewById(R.id.viewPager);

        registerMessageReceiver();

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // A null tint list makes the bar draw the icons with their own colours instead of a single
        // tint.
        navigation.setItemIconTintList(null);

        Index1Fragment index1Fragment = new Index1Fragment();
        Index2Fragment index2Fragment = new Index2Fragment();
        Index3Fragment index3Fragment = new Index3Fragment();
        Index4Fragment index4Fragment = new Index4Fragment();
        mFragmentList.clear();
        mFragmentList.add(index1Fragment);
        mFragmentList.add(index2Fragment);
        mFragmentList.add(index3Fragment);
        mFragmentList.add(index4Fragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setOffscreenPageLimit(mFragmentList.size());//设置调用方法后实例化的fragment个数，防止跳回第一页时再次实例化
        viewPager.setAdapter(adapter);

        // Runs after the pager is set up, so a push payload can open its target screen on top of
        // the tabs.
        getJpushExtra();
        // The stored push registration record is only checked for a logged-in user; device info
        // and the version check are sent in every case.
        if (UserXML.getIsLogin(activity)) {
            getLoginRegistrationRecord();
        }
        getUserDevice();

        getVersion();
    }

    private void getUserDevice() {
        // Reports the user account and the device's OS, brand, model and app version to the
        // server; the two trailing numbers are message codes passed to OkHttpUtil, neither of
        // which has a case in mHandler.
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        params.put("phoneSystem", "1");//操作系统类型:1-安卓
        params.put("phoneSystemNo", SystemUtil.getSystemVersion());//手机系统版本号
        params.put("phoneBrand", SystemUtil.getDeviceBrand());//手机品牌
        params.put("phoneBrandVersionNo", SystemUtil.getSystemModel());//手机品牌版本号
        params.put("appVersionNo", AppInfo.getVersionName(activity));//app版本号
        // Uses the same key as the line above, so this version-code string replaces the version
        // name in params.
        params.put("appVersionNo", String.valueOf(AppInfo.getVersionCode(activity)));//app版本号
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.userdevicectrSave), "", params, mHandler, 1008, 1007);
    }


    /**
     * 获取用户登录记录中的推送注册码
     */
    private void getLoginRegistrationRecord() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        // The reply arrives at mHandler as message 1004, where the stored registration id is
        // compared with this device's.
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getLoginRegistrationRecord), "", params, mHandler, 1004, 1003);
    }

    @Override
    public void addListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setSelectedItemId also fires the navigation listener, which is how curItem
                // follows pages reached through setCurrentItem calls.
                navigation.setSelectedItemId(navigationId[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void setHandler() {

        // Only codes 1004 and 1010 are handled; every other code passed to OkHttpUtil falls
        // through with no action.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1004:
                        // Reads the "data" field of the reply as the registration id stored for
                        // this account.
                        String registrationId = FastJsonUtil.getString(msg.obj.toString(), "data");
                        if (!StringUtil.isStrEmpty(registrationId)) {
                            // Example: the server holds id A while this device reports B, so the
                            // account is treated as logged in elsewhere and offLineNotification
                            // runs; if the server holds nothing, this device's id is uploaded
                            // instead.
                            if (!registrationId.equals(JPushInterface.getRegistrationID(activity))) {
                                offLineNotification();
                            }
                        } else {
                            setRegistrationID();
                        }

                        break;
                    case 1010:
                        // The version-check reply from getVersion is routed to callBack.
                        callBack(msg.obj);
                        break;
                }

                return false;
            }
        });


    }


    /**
     * 上传极光推送注册码
     */
    private void setRegistrationID() {
        HttpParams params = new HttpParams();
        params.put("userAccId", UserXML.getUseraccid(activity));
        // Sends the push id of this device so later logins can be compared against it in the 1004
        // case.
        params.put("registrationId", JPushInterface.getRegistrationID(activity));
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.setLoginRegistrationRecord), "", params, mHandler, 1006, 1005);
    }


    /**
     * Optional-update dialog: it cannot be closed by touching outside or by Back, only by its
     * cancel button, while the confirm button opens appUrl.
     */
    private void showDialogFqz(String content, final String appUrl) {
        final Dialog mDialog = new Dialog(this, R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_updata_fqz);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        TextView tvContent = mDialog.findViewById(R.id.tv_content);
        // LinkMovementMethod makes any link spans in the content clickable; the spannable buffer
        // lets the text hold such spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content, TextView.BufferType.SPANNABLE);
        tvContent.setHighlightColor(ContextCompat.getColor(this, R.color.colorFontLightGrayC));
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(appUrl);
            }
        });
    }

    /**
     * Forced-update dialog: like showDialogFqz but with no cancel handler, so its confirm button,
     * which opens appUrl without dismissing, is the only action and the dialog stays up after
     * returning.
     */
    private void showDialogQz(String content, final String appUrl) {
        final Dialog mDialog = new Dialog(this, R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_updata_qz);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        TextView tvContent = mDialog.findViewById(R.id.tv_content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(content, TextView.BufferType.SPANNABLE);
        tvContent.setHighlightColor(ContextCompat.getColor(this, R.color.colorFontLightGrayC));
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(appUrl);
            }
        });
    }

    @Override
    public void callBack(Object obj) {
        // The reply must parse to a VersionVO whose versionCode is numeric; a non-numeric code
        // makes Integer.parseInt throw.
        VersionVO versionVO = FastJsonUtil.getBean(obj.toString(), VersionVO.class);
        if (versionVO != null) {
            // Example: installed code 12 and server code 13 shows a dialog; server code 12 or
            // lower shows nothing.
            if (AppInfo.getVersionCode(activity) < Integer.parseInt(versionVO.getVersionCode())) {
                // Only the exact value "否" (no) picks the optional dialog; any other value, null
                // included, picks the forced one.
                if ("否".equals(versionVO.getIsForcedUpdate())) {
                    showDialogFqz(versionVO.getContent(), versionVO.getDownloadUrl());
                } else {
                    showDialogQz(versionVO.getContent(), versionVO.getDownloadUrl());
                }
            }
        }
    }


    public void openLink(String link) {

        // The link is passed to whatever app handles ACTION_VIEW for it; if none can,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(link);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    public void clearLocalStorage() {
        clearVal();
    }


    /**
     * True between onResume and onPause, letting other code check whether this screen is visible.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    /**
     * 获取推送过来的数据并处理
     */
    private void getJpushExtra() {
        if (getIntent().hasExtra("extra")) {
            // The payload is the serialized ExtraVO put on the launching Intent; its type must be
            // non-null, since switching on a null String throws.
            ExtraVO extra = (ExtraVO) getIntent().getSerializableExtra("extra");
            if (extra != null) {
                switch (extra.getType()) {
                    case "1":
                        // Content "0" opens the riding screen; any other content, null included,
                        // opens the time-out screen.
                        if ("0".equals(extra.getContent())) {
                            go(BikeRidingActivity.class);
                        } else {
                            go(BikeTimeOutActivity.class);
                        }
                        break;

                    case "2":
                        // The ride id is stored under "ride-ending-id" before opening the ending
                        // screen so that screen can read it.
                        setVal("ride-ending-id", extra.getContent());
                        go(BikeEndingActivity.class);
                        break;
                    case "3":
                        // Example: adverType empty, "0" or "1" opens content as a URL in the web
                        // view; "3" jumps through bannerSwitch with the page code; any other value
                        // does nothing.
                        if (!StringUtil.isStrEmpty(extra.getAdverType()) && !"0".equals(extra.getAdverType())
                                && !"1".equals(extra.getAdverType())) {
                            if ("3".equals(extra.getAdverType())) {
                                bannerSwitch(extra.getJumpPageCode());
                            }
                        } else {
                            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("详情", extra.getContent()));
                        }
                        break;
                    case "5":

                        // Here adverType is matched by its text: content and external-link types
                        // open the web view, internal-jump uses bannerSwitch, and other values do
                        // nothing.
                        if ("内容".equals(extra.getAdverType()) || "网址外链".equals(extra.getAdverType())) {
                            GotoUtil.gotoActivity(activity, WebViewDetailActivity.class, "UrlVO", new UrlVO("详情", extra.getContent()));
                        } else if ("内部跳转".equals(extra.getAdverType())) {
                            bannerSwitch(extra.getJumpPageCode());
                        }

                        break;
                    case "6":
                        offLineNotification();
                        break;
                    case "14":
                        go(ShMainActivity.class);
                        break;
                    case "CHAT":
                        go(TcIsCircleActivity.class);
                        break;
                }
            }
        }
    }


    public void PlayMusic() {
        try {
            // A player of an earlier call is released, so only one loops at a time.
            if (player != null) {
                player.release();
            }
            //建立MediaPlayer对象
            player = new MediaPlayer();
            //获取指定mp3文件的AssetFileDescriptor对象
            AssetFileDescriptor afd = getAssets().openFd("dingdan.mp3");
            //设置play对象的数据源为afd
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has taken its file descriptor,
            // offset and length.
            afd.close();
            // Restarting on completion makes the sound loop until the player is released (at the
            // next call or in onDestroy).
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //音频文件播放完成监听事件，循环播放用
                    mp.start();
                }
            });
            //准备player（必须执行）
            player.prepare();
            //开始播放
            player.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver in initMember; an activity destroyed before
        // initMember ran would have a null receiver here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (player != null) {
            player.release();
        }
    }


    /**
     * Static handler shared by selectMain; it relies on viewPager and mFragmentList having been
     * filled by initMember.
     */
    private static Handler sHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // obj carries the boxed tab index set by selectMain.
            int item = (int) msg.obj;
            viewPager.setCurrentItem(item);

            if (item == 1) {
                ((Index2Fragment) mFragmentList.get(item)).scrollIndex();
            }

            return false;
        }
    });

    /**
     * Lets any class switch tabs without a MainActivity reference; the what value 999 is not
     * checked by sHandler.
     */
    public static void selectMain(int item) {
        Message mainMessage = new Message();
        mainMessage.what = 999;
        mainMessage.obj = item;
        sHandler.sendMessage(mainMessage);
    }


    /**
     * Action string senders must use for mMessageReceiver to react; it is registered only with
     * LocalBroadcastManager, so only in-app local broadcasts reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "MainActivity.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Handles a subset of the push types in getJpushExtra, also closing the bike
                // screen that the new one replaces; any exception thrown while handling is caught
                // and ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    LogUtils.e("接收到广播");
                    String type = intent.getStringExtra("type");
                    String content = intent.getStringExtra("content");
                    if (!StringUtil.isStrEmpty(type)) {
                        switch (type) {
                            case "1":
                                // Closes the unlocking screen before opening the riding or
                                // time-out screen, so Back does not return to it.
                                ActivityTaskManager.getInstance().closeActivity(BikeUnlockingActivity.class);
                                if ("0".equals(content)) {
                                    go(BikeRidingActivity.class);
                                } else {
                                    go(BikeTimeOutActivity.class);
                                }
                                break;
                            case "2":
                                // The ride id is stored first, then the riding screen is closed
                                // and the ending screen opened.
                                setVal("ride-ending-id", content);
                                ActivityTaskManager.getInstance().closeActivity(BikeRidingActivity.class);
                                go(BikeEndingActivity.class);
                                break;
                            case "6":
                                offLineNotification();
                                break;
                            case "14":
                                go(ShMainActivity.class);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * The reply comes back as message 1010 and is handled by callBack, which compares versions and
     * may show an update dialog.
     */
    private void getVersion() {
        HttpParams params = new HttpParams();
        params.put("type", "android");
        params.put("versionCode", String.valueOf(AppInfo.getVersionCode(activity)));
        OkHttpUtil.post(activity, URL.getUrl(activity, URL.getNewVersion), "", params, mHandler, 1010, 1009);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from any other tab returns to the home tab instead of leaving.
            if (curItem != 0) {
                curItem = 0;
                viewPager.setCurrentItem(curItem);
            } else {
                // On the home tab Back asks for confirmation; the dialog cannot be cancelled, so
                // the user must choose exit or later.
                new MaterialDialog.Builder(activity)
                        .content("是否退出" + getString(R.string.app_name))
                        .positiveText("退出")
                        .negativeText("稍后")
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                MainActivity.this.finish();
                            }
                        })
                        .show();
            }

            // Back is always consumed here, so the default finish never runs; only the dialog's
            // exit button finishes the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
