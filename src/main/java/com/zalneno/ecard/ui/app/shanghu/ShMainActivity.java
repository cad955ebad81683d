/*
 * Merchant main screen with four bottom-navigation items over a pager of four fragments. A
 * navigation tap sets curItem and moves the pager, and a page change selects the matching
 * navigation item, so both stay in step. Other code can switch pages through the static
 * selectMain, which posts to a static handler that drives the static pager. The back key returns
 * to the first page, or on the first page asks before closing. isForeground is true only between
 * onResume and onPause.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseActivity;
import com.zalneno.ecard.entity.ExtraVO;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.ui.app.common.NoScrollViewPager;
import com.zalneno.ecard.ui.app.main.FragmentAdapter;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexShFragment;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexXoFragment;
import com.zalneno.ecard.ui.app.shanghu.view.ShIndexYcFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class ShMainActivity extends BaseActivity {

    /**
     * Static so the static sHandler can reach it; it holds the pager of the most recently set up
     * instance.
     */
    public static NoScrollViewPager viewPager_sh;
    private FragmentAdapter adapter;
    /**
     * Entry i is the navigation item for page i. Its order must match mFragmentList and the cases
     * in mOnNavigationItemSelectedListener.
     */
    private int[] navigationId = new int[]{R.id.navigation_home_sh, R.id.navigation_home_sh_yc, R.id.navigation_home_sh_sh, R.id.navigation_mine_sh};
    /**
     * Static, so it outlives a single activity instance. sHandler casts entry 0 to
     * ShIndexXoFragment, which the order in initMember guarantees.
     */
    private static List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Page chosen by the last navigation tap or back press. A swipe also updates it, because
     * setSelectedItemId in onPageSelected runs the navigation listener.
     */
    private int curItem = 0;
    BottomNavigationView navigation_sh;

    // 为了接收广播，目前暂时没用
    private MainActivity.MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "MainActivity.MESSAGE_RECEIVED_ACTION";
    public static boolean isForeground = false;


    /**
     * Expects msg.obj to hold an Integer page index. Index 0 also tells the home fragment to
     * scroll. Returning false leaves the message to Handler's own handleMessage as well.
     */
    private static Handler sHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            int i = (int) msg.obj;
            viewPager_sh.setCurrentItem(i);
            if (i == 0) {
                ((ShIndexXoFragment) mFragmentList.get(i)).scrollIndex();
            }

            return false;
        }
    });


    @Override
    public void setLayout() {
        setContentLayout(R.layout.activity_main_sh);
        hideActionBar();
    }


    @Override
    public void initMember() {
        navigation_sh = findViewById(R.id.navigation_sh);
        viewPager_sh = findViewById(R.id.viewPager_sh);
        navigation_sh.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Passing null turns off tinting, so the menu icons show their own drawable colors.
        navigation_sh.setItemIconTintList(null);

        ShIndexXoFragment shIndexXoFragment = new ShIndexXoFragment();
        ShIndexYcFragment shIndexYcFragment = new ShIndexYcFragment();
        ShIndexShFragment shIndexShFragment = new ShIndexShFragment();
        ShIndex3Fragment shIndex3Fragment = new ShIndex3Fragment();


        // Needed because the list is static: opening the screen a second time without this would
        // leave eight entries instead of four.
        mFragmentList.clear();
        mFragmentList.add(shIndexXoFragment);
        mFragmentList.add(shIndexYcFragment);
        mFragmentList.add(shIndexShFragment);
        mFragmentList.add(shIndex3Fragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // 这里我们设置一下ViewPager的最大缓存页面数量，不然默认缓存大小1可能会导致B页消失
        viewPager_sh.setOffscreenPageLimit(mFragmentList.size());
        viewPager_sh.setAdapter(adapter);

        // Runs after the pager is ready, so push extras can act on the pages.
        getJpushExtra();
    }

    @Override
    public void addListener() {
        viewPager_sh.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // i runs 0 to 3 because the adapter holds four pages, matching the four ids in
                // navigationId.
                navigation_sh.setSelectedItemId(navigationId[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void callBack(Object obj) {
    }

    @Override
    public void setHandler() {

        // Replaces the base class's handler; the callback reads msg.what but handles no type yet.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int type = msg.what;

                return false;
            }
        });
    }

    /**
     * 底部导航切换
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // An unknown id leaves curItem as it was, so the pager just stays on the current page.
            switch (item.getItemId()) {
                case R.id.navigation_home_sh:
                    curItem = 0;
                    break;
                case R.id.navigation_home_sh_yc:
                    curItem = 1;
                    break;
                case R.id.navigation_home_sh_sh:
                    curItem = 2;
                    break;
                case R.id.navigation_mine_sh:
                    curItem = 3;
                    break;
            }
            viewPager_sh.setCurrentItem(curItem);

            // Returning true lets the view mark the tapped item as selected.
            return true;
        }
    };

    /**
     * Queues the switch instead of doing it now, so the page change runs later when sHandler
     * processes the message. Only msg.obj is read by the handler. For example, selectMain(0) shows
     * the first page and calls scrollIndex on it.
     */
    public static void selectMain(int position) {
        Message msg = new Message();
        msg.what = 999;
        msg.obj = position;
        sHandler.sendMessage(msg);
    }

    @Override
    public void rightOnClick() {
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    private void getJpushExtra() {
        // The "extra" entry must be a serialized ExtraVO. Type "14" is matched but has no action
        // yet.
        if (getIntent().hasExtra("extra")) {
            ExtraVO extras = (ExtraVO) getIntent().getSerializableExtra("extra");
            if (extras != null) {
                String type = extras.getType();
                switch (type) {
                    case "14":
                        break;
                }
            }
        }
    }

    @Override
    public void offLineNotification() {
        // The base screen's notice: removes the push alias and login state, then offers login or
        // closing the page.
        super.offLineNotification();
    }


    /**
     * Reacts only to MESSAGE_RECEIVED_ACTION and reads its "type" extra. Any exception thrown
     * while handling it is caught and dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    LogUtils.e("接收到广播");
                    String type = intent.getStringExtra("type");
                    intent.getStringExtra("content");
                    // Switching on a null String would throw a NullPointerException, so empty or
                    // missing types are skipped first.
                    if (!StringUtil.isStrEmpty(type)) {
                        switch (type) {
                            case "14":
                                break;
                        }
                    }
                }
            } catch (Exception e) {
            }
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
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }


    // 返回键：不在首页时回到首页，在首页时确认是否退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // From any other page, back jumps straight to page 0, not to the previous page.
            if (curItem != 0) {
                curItem = 0;
                viewPager_sh.setCurrentItem(curItem);
            } else {
                // The dialog cannot be cancelled by tapping outside; "退出" finishes the screen and
                // "稍后" has no callback.
                new MaterialDialog.Builder(activity)
                        .content("是否退出商户中心?")
                        .positiveText("退出")
                        .negativeText("稍后")
                        .cancelable(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        })
                        .show();
            }

            // Consumes the back key in both branches, so the default back behavior never finishes
            // the screen directly.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
