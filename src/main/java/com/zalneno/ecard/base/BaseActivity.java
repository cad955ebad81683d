/*
 * Abstract base activity that gives each subclass a shared shell: a title bar, a content frame and
 * a DSBridge web view, set up by a fixed start-up sequence. onCreate sets the activity_base
 * layout, then initMethods applies the status bar colour and portrait lock, looks up the shell
 * views and loads the bridge page, wires the title-bar clicks, and runs dealSequence. dealSequence
 * calls the template hooks setHandler, setLayout, initMember and addListener, in that order.
 * Key-value storage goes through JavaScript handlers in the bridge page, and getVal results come
 * back asynchronously through getValFinish. The remaining helpers cover dialogs, toasts,
 * navigation, banner-code routing and forced logout, and onDestroy cancels this activity's tagged
 * HTTP requests and unregisters it.
 */
package com.zalneno.ecard.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.zalneno.ecard.R;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.interfaces.IBaseTemplate;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.CustomDialog;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.StringUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.zalneno.ecard.toolkit.WxShareUtil;
import com.zalneno.ecard.toolkit.statusbar.StatusBarUtil;
import com.zalneno.ecard.toolkit.statusbar.SystemBarTintManager;
import com.zalneno.ecard.ui.app.bus.BusLinesListActivity;
import com.zalneno.ecard.ui.app.bus.NextBusActivity;
import com.zalneno.ecard.ui.app.city_service.TcServeIndexActivity;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.gas_payment.GasPaymentActivity;
import com.zalneno.ecard.ui.app.heating.HeatingPayActivity;
import com.zalneno.ecard.ui.app.hospital.RegistrationActivity;
import com.zalneno.ecard.ui.app.integral.MyIntegralActivity;
import com.zalneno.ecard.ui.app.job.JobListActivity;
import com.zalneno.ecard.ui.app.library.LibraryIndexActivity;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;
import com.zalneno.ecard.ui.app.my.NameAuthentication1Activity;
import com.zalneno.ecard.ui.app.my.NameAuthenticationActivity;
import com.zalneno.ecard.ui.app.my_server.MyCustomerServiceActivity;
import com.zalneno.ecard.ui.app.new_nong_he.NewNongHeActivity;
import com.zalneno.ecard.ui.app.nk_dj.GoodsListActivity;
import com.zalneno.ecard.ui.app.nk_dj.ShopsListActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.riding.BikeAgreementActivity;
import com.zalneno.ecard.ui.app.riding.BikeRecordActivity;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;
import com.zalneno.ecard.ui.app.shopargee.ShopArgeeActivity;
import com.zalneno.ecard.ui.app.ticket.ChooseTicketActivity;
import com.zalneno.ecard.ui.app.ticket.EnterTicketActivity;
import com.zalneno.ecard.ui.app.transport.PassengerTransportActivity;
import com.zalneno.ecard.ui.app.water.WaterPayActivity;
import com.zalneno.ecard.ui.app.yl_12345.DemandListActivity;
import com.zalneno.ecard.ui.app.yl_gjj.AccountInfoActivity;
import com.zalneno.ecard.ui.app.yl_sb.SocialSecurityActivity;
import com.zalneno.ecard.util.SignTool;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.OkHttpUtils;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * description:基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseTemplate {

    /**
     * Assigned to this in initBaseMember, so setTitle, offLineNotification, bannerSwitch and the
     * other helpers that read it only work once onCreate has reached that step.
     */
    protected Activity activity;//上下文
    /**
     * Stays null until the first showDialog call, which creates it once; later calls reuse the
     * same dialog.
     */
    protected ProgressDialog dialog;//加载条
    // 初始化标题栏
    protected ImageView ivBack;//返回按钮
    /**
     * The title-bar views are found by id in activity_base during initBaseMember and are null
     * before that point.
     */
    protected TextView tvTitle;//标题
    protected ImageView ivRight;//右侧图标
    protected TextView tvRight;//右侧文本
    protected View viewLine;//分割线
    protected RelativeLayout layoutTitle;//标题栏布局
    /**
     * Subclass layouts are inflated into this frame by setContentLayout; showSnackbar also uses it
     * as its parent view.
     */
    protected FrameLayout layoutContent;//主体内容布局
    /**
     * Bridge web view that loads a bundled HTML page; setVal, getVal and clearVal all reach
     * storage through JavaScript handlers on that page.
     */
    protected DWebView baseDWebView;
    // 初始化异步回调监听器
    protected Handler mHandler;
    /**
     * The codes run in pairs from 1001 to 1014, each MSG_S_n one above its MSG_F_n; for example
     * MSG_F_2 is 1005 and MSG_S_2 is 1006. They are instance fields, so every activity holds its
     * own copies.
     */
    protected final int MSG_F_0 = 1001;
    protected final int MSG_S_0 = 1002;
    protected final int MSG_F_1 = 1003;
    protected final int MSG_S_1 = 1004;
    protected final int MSG_F_2 = 1005;
    protected final int MSG_S_2 = 1006;
    protected final int MSG_F_3 = 1007;
    protected final int MSG_S_3 = 1008;
    protected final int MSG_F_4 = 1009;
    protected final int MSG_S_4 = 1010;
    protected final int MSG_F_5 = 1011;
    protected final int MSG_S_5 = 1012;
    protected final int MSG_F_6 = 1013;
    protected final int MSG_S_6 = 1014;

    // 是否需要全屏模式
    protected boolean isFullscreen = false;
    // 为true时在setSysSettings中设置竖屏
    private boolean isAllowScreenRotation = true;

    // -------------------------------------- 系统级别调用 -----------------------------------------------

    /**
     * 初始化base layout 及调用init初始化的方法
     *
     * @param savedInstanceState the savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shell layout must be set before initMethods, because initBaseMember looks up its
        // views by id. Subclasses add their own UI through setContentLayout instead of replacing
        // this layout.
        setContentView(R.layout.activity_base);
        initMethods();
    }

    /**
     * 依次调用初始化方法
     */
    private void initMethods() {
        // 系统设置
        setSysSettings();
        // 初始化基础成员变量
        initBaseMember();
        // 初始化监听事件
        setOnClickListener();
        // 初始化场景，流程
        dealSequence();
        // Registration happens after dealSequence. If a subclass hook throws, the activity is
        // never added; onDestroy removes it again.
        ActivityTaskManager.getInstance().addActivity(this);
    }

    /**
     * Sets sys settings.
     */
    public void setSysSettings() {
        // Tints the status bar with the app colour using an alpha of 0x26 (38 of 255).
        StatusBarUtil.setColor(this, getResources().getColor(R.color.app_color), 0x26);
        // With the default value of true, portrait is locked. To keep rotation, a subclass must
        // call setScreenRoate(false) before super.onCreate, because this method runs inside
        // onCreate.
        if (isAllowScreenRotation) {
            setScreenOrientation();
        }
    }

    /**
     * Init base member.
     */
    protected void initBaseMember() {
        // Set before CheckSign and before everything else in the class that reads activity.
        activity = this;
        SignTool.CheckSign(activity);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        viewLine = findViewById(R.id.view_line);
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);

        // If the shell layout lacks base_dweb_view, the call on the next line fails with a
        // NullPointerException.
        baseDWebView = (DWebView) findViewById(R.id.base_dweb_view);

        // Registers JsApiApp under the namespace "app". JsApiApp declares no methods here, so the
        // page has nothing to call on it.
        baseDWebView.addJavascriptObject(new JsApiApp(), "app");

        WebSettings settings = baseDWebView.getSettings();
        // The page comes from the app's assets. File URLs are barred from reading other file URLs
        // and from universal cross-origin access, while JavaScript stays on so the bridge handlers
        // can run.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // base.html is expected to supply the getVal, setVal and clearVal handlers that the
        // methods below call by name.
        baseDWebView.loadUrl("file:///android_asset/html/base.html");

    }

    /**
     * The result is asynchronous: the bridge calls back with the stored string, which is forwarded
     * to getValFinish together with the requested key, so one override can tell several pending
     * lookups apart.
     */
    protected void getVal(final String key) {
        baseDWebView.callHandler("getVal", new Object[]{key}, new OnReturnValue<String>() {
            @Override
            public void onValue(String val) {
                getValFinish(key, val);
            }
        });
    }

    /**
     * Sends a single empty-string argument; offLineNotification calls this to wipe stored values
     * on forced logout.
     */
    public void clearVal() {
        baseDWebView.callHandler("clearVal", new String[]{""});
    }

    /**
     * Fire-and-forget: no return callback is registered, so the caller cannot see whether the
     * write finished.
     */
    public void setVal(String key, String value) {
        baseDWebView.callHandler("setVal", new String[]{key, value});
    }

    /**
     * Tint drawable drawable.
     *
     * @param foregroundDrawable the foreground drawable
     * @param foregroundTintList the foreground tint list
     * @return the drawable
     */
    protected Drawable tintDrawable(Drawable foregroundDrawable, ColorStateList foregroundTintList) {
        // The wrapped drawable is what carries the tint, so callers must use the returned object
        // rather than the one they passed in.
        Drawable wrappedDrawable = DrawableCompat.wrap(foregroundDrawable);
        DrawableCompat.setTintList(wrappedDrawable, foregroundTintList);
        return wrappedDrawable;
    }

    /**
     * Recolours the title bar from theme colour resources; it reads the shell views, so call it
     * after initBaseMember.
     */
    protected void setBaseActivityTitleBar() {
        layoutTitle.setBackgroundResource(R.color.app_activity_bar_background);
        tvTitle.setTextColor(getResources().getColor(R.color.app_activity_bar_font));
        tvRight.setTextColor(getResources().getColor(R.color.app_activity_bar_font));
    }

    // -------------------------------------- 初始化类 -----------------------------------------------

    /**
     * Sets on click listener.
     */
    private void setOnClickListener() {
        // The back icon finishes the activity. The right text and the right icon both route to
        // rightOnClick, so a subclass handles either one in that single hook.
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rightOnClick();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rightOnClick();
            }
        });
    }

    /**
     * Sets activity layout.
     *
     * @param layoutResID the layout resID
     */
    protected void setContentLayout(int layoutResID) {
        // The layout is attached under layoutContent, and only then is ButterKnife bound, so
        // annotated fields resolve against the inflated views. Each further call appends another
        // layout rather than replacing the first.
        getLayoutInflater().inflate(layoutResID, layoutContent);
        ButterKnife.bind(this);
    }

    /**
     * Clear content view.
     */
    private void clearContentView() {
        // Removes every inflated child from the content frame.
        layoutContent.removeAllViews();
    }

    /**
     * 设置是否在系统设置时锁定竖屏
     *
     * @param isAllowScreenRotation the is allow screen rotation
     */
    public void setScreenRoate(boolean isAllowScreenRotation) {
        // Only takes effect if called before setSysSettings runs inside onCreate.
        this.isAllowScreenRotation = isAllowScreenRotation;
    }

    /**
     * 设置状态栏透明
     *
     * @param activity the activity
     */
    public void setStatusBarTranslucent(Activity activity) {
        // KITKAT is API 19, so this applies from API 20 upward. The flag goes on this activity's
        // window, while the tint manager is built from the activity argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager manager = new SystemBarTintManager(activity);
            manager.setStatusBarTintEnabled(true);
        }
    }

    /**
     * 设置屏幕为竖屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenOrientation() {
        // Fixes this activity to portrait; setSysSettings calls it while isAllowScreenRotation is
        // true.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // -------------------------------------- 重写base方法类 -----------------------------------------------

    /**
     * 重写执行次序，<br>
     * 请勿更改<br>
     * 需要更改请重写，并在其中设为空，然后自行设置
     */
    @Override
    public void dealSequence() {
        // Each hook runs once per onCreate, after the shell views, bridge page and title-bar
        // listeners already exist, so hooks may use tvTitle, layoutContent and the storage
        // helpers.
        setHandler();
        setLayout();
        initMember();
        addListener();
    }

    /**
     * On the first call the dialog is built with contentText; later calls only swap the message.
     * The isShowing check stops a second show on a dialog that is already visible.
     */
    protected void showDialog(String contentText) {
        if (null == dialog) {
            // The dialog is created only once. Later calls reuse it with their own contentText.
            dialog = CustomDialog.progressDialog(this, contentText);
        } else {
            dialog.setMessage(contentText);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing if showDialog was never called or if the dialog is already hidden.
     */
    protected void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A null message is ignored; any other object is shown through toString, so the Integer 5
     * appears as "5".
     */
    protected void showToast(Object message) {
        if (message != null)
            ToastUtil.showToast(this, message.toString());
    }

    protected void showToast(Object message, int duration) {
        if (message != null)
            ToastUtil.showToast(this, message.toString(), duration);
    }

    /**
     * The snackbar appears at the top of layoutContent. Its action button calls dismissDialog,
     * which closes the progress dialog.
     */
    protected void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.with(this) // context
                .actionLabel("收起") // action button's text
                .actionColor(getResources().getColor(R.color.app_color))
                .actionListener(new ActionClickListener() {
                    @Override
                    public void onActionClicked(Snackbar snackbar) {
                        dismissDialog();
                    }
                }) // this is what happens when action button
                // clicked
                .text(message) // text to be displayed
                .position(Snackbar.SnackbarPosition.TOP);
        SnackbarManager.show(snackbar, layoutContent);
    }

    // -------------------------------------- 其他方法 -----------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with this activity, so their callbacks do not arrive
        // after it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        // Pairs with the addActivity call in initMethods.
        ActivityTaskManager.getInstance().removeActivity(this);
        //取消butterKnife绑定
        ButterKnife.unbind(this);
    }

    /**
     * Besides showing the text, this logs an "onClick" event to the analytics SDK with page and
     * native both set to the title now displayed; setTitle("Bus") sends {page=Bus, native=Bus}.
     */
    protected void setTitle(String titleText) {
        if (null != tvTitle)
            tvTitle.setText(titleText);
        Map<String, String> map = new HashMap<>();
        map.put("page", tvTitle.getText().toString());
        map.put("native", tvTitle.getText().toString());
        MobclickAgent.onEvent(activity, "onClick", map);
    }

    /**
     * The right text is made visible only when text is set; setRightImage does the same for the
     * right icon.
     */
    protected void setRightText(String rightText) {
        if (null != tvRight) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(int imageResId) {
        if (null != ivRight) {
            ivRight.setImageResource(imageResId);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole title bar, including the back and right controls.
     */
    protected void hideActionBar() {
        layoutTitle.setVisibility(View.GONE);
    }

    protected void showActionBar() {
        layoutTitle.setVisibility(View.VISIBLE);
    }

    protected void hideBackBtn() {
        ivBack.setVisibility(View.GONE);
    }

    /**
     * Both go overloads delegate to GotoUtil; the three-argument form passes obj under the given
     * key.
     */
    protected void go(Class toClass) {
        GotoUtil.gotoActivity(this, toClass);
    }

    protected void go(Class toClass, String key, Object obj) {
        GotoUtil.gotoActivity(this, toClass, key, obj);
    }

    // -------------------------------------- 测试类 -----------------------------------------------

    public void hideKeyboard(Context context, View view) {
        // Hides the soft keyboard for the window that holds view; HIDE_NOT_ALWAYS asks for it to
        // be hidden unless it was shown explicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns a two-slot array of [device id, MAC]. Both slots stay null when context is null or
     * when DeviceConfig throws, because the exception is swallowed.
     */
    public String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
            } catch (Exception e) {

            }
        }
        return deviceInfo;
    }

    /**
     * Local logout runs first: the push alias is deleted with sequence 0, the user is marked
     * logged out and bridge storage is cleared. Then a dialog that cannot be dismissed leaves only
     * two choices: go to LoginActivity or finish this page.
     */
    public void offLineNotification() {
        JPushInterface.deleteAlias(activity, 0);
        UserXML.setLoginOut(activity);
        clearVal();
        new MaterialDialog.Builder(activity)
                .title("下线通知")
                .content("您的账号目前在另一台设备登录，如非本人或授权操作，请重新登录后及时修改密码。")
                .positiveText("重新登录")
                .negativeText("关闭页面")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        go(LoginActivity.class);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Modal notice with a single dismiss button; back presses and taps outside do not close it.
     */
    public void showAlert(String content) {
        new MaterialDialog.Builder(activity)
                .title("温馨提示")
                .content(content)
                .negativeText("知道了")
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Maps banner codes to actions. Some codes open a screen directly with go, while others pass
     * the target class to UserXML.isLogin. Code 014 opens TcServeIndexActivity with UrlVO("000",
     * ""), codes 018 and 025 call MainActivity.selectMain with 1 and 2, 020 routes by
     * authentication state, and 022 opens the share dialog. Unknown codes do nothing, and a null
     * code throws, as any switch on a null String does.
     */
    public void bannerSwitch(String bannerTarget) {
        switch (bannerTarget) {
            case "JUMP_PAGE_001":
                go(PayCenterActivity.class);
                break;
            case "JUMP_PAGE_002":
                UserXML.isLogin(activity, BusQRCodeActivity.class);
                break;
            case "JUMP_PAGE_003":
                UserXML.isLogin(activity, BikeAgreementActivity.class);
                break;
            case "JUMP_PAGE_004":
                UserXML.isLogin(activity, NextBusActivity.class);
                break;
            case "JUMP_PAGE_005":
                go(PassengerTransportActivity.class);
                break;
            case "JUMP_PAGE_006":
                UserXML.isLogin(activity, BusLinesListActivity.class);
                break;
            case "JUMP_PAGE_007":
                UserXML.isLogin(activity, RegistrationActivity.class);
                break;
            case "JUMP_PAGE_008":
                UserXML.isLogin(activity, NewNongHeActivity.class);
                break;
            case "JUMP_PAGE_009":
                go(LibraryIndexActivity.class);
                break;
            case "JUMP_PAGE_010":
                UserXML.isLogin(activity, ChooseTicketActivity.class);
                break;
            case "JUMP_PAGE_011":
                UserXML.isLogin(activity, SocialSecurityActivity.class);
                break;
            case "JUMP_PAGE_012":
                UserXML.isLogin(activity, AccountInfoActivity.class);
                break;
            case "JUMP_PAGE_013":
                go(JobListActivity.class);
                break;
            case "JUMP_PAGE_014":
                GotoUtil.gotoActivity(activity, TcServeIndexActivity.class, "UrlVO", new UrlVO("000", ""));
                break;
            case "JUMP_PAGE_015":
                go(HeatingPayActivity.class);
                break;
            case "JUMP_PAGE_016":
                UserXML.isLogin(activity, WaterPayActivity.class);
                break;
            case "JUMP_PAGE_017":
                go(GasPaymentActivity.class);
                break;
            case "JUMP_PAGE_018":
                MainActivity.selectMain(1);
                break;
            case "JUMP_PAGE_019":
                UserXML.isLogin(activity, MyIntegralActivity.class);
                break;
            case "JUMP_PAGE_020":
                auth(UserXML.getAuthenticationState(activity));
                break;
            case "JUMP_PAGE_021":
                UserXML.isLogin(activity, EnterTicketActivity.class);
                break;
            case "JUMP_PAGE_022":
                showShareDialog();
                break;
            case "JUMP_PAGE_023":
                UserXML.isLogin(activity, BikeRecordActivity.class);
                break;
            case "JUMP_PAGE_024":
                UserXML.isLogin(activity, MyCustomerServiceActivity.class);
                break;
            case "JUMP_PAGE_025":
                MainActivity.selectMain(2);
                break;
            case "JUMP_PAGE_026":
                go(ShopsListActivity.class);
                break;
            case "JUMP_PAGE_027":
                go(GoodsListActivity.class);
                break;
            case "JUMP_PAGE_028":
                go(ShopArgeeActivity.class);
                break;
            case "JUMP_PAGE_029":
                go(DemandListActivity.class);
                break;
        }
    }

    /**
     * A logged-out user goes to login first. Otherwise an empty state or "0" opens
     * CertificationActivity, "1" opens NameAuthenticationActivity and "2" opens
     * NameAuthentication1Activity; any other value does nothing.
     */
    protected void auth(String authState) {
        if (!UserXML.getIsLogin(activity)) {
            go(LoginActivity.class);
        } else if (StringUtil.isStrEmpty(authState) || "0".equals(authState)) {
            go(CertificationActivity.class);
        } else if ("1".equals(authState.toString())) {
            go(NameAuthenticationActivity.class);
        } else if ("2".equals(authState.toString())) {
            go(NameAuthentication1Activity.class);
        }
    }

    private void showShareDialog() {
        // The tapped row's index is passed to WxShareUtil as a string: "0" for the first option
        // added below and "1" for the second, so changing the order of the adapter.add calls
        // changes which share mode each row triggers. The share link and image are built from
        // URL.server.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                WxShareUtil.share(activity, "智慧杨凌-畅享智慧城市生活", "杨凌市民公共服务移动应用，集政务、出行、医疗、缴费、查询为一体，畅享智慧生活！", URL.server + "ecard/sharemanage/showShareInfo", URL.server + "static/theme/img/bus_defalut_wx.jpg", String.valueOf(index));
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
        // Row selection is handled by the adapter callback above, so no dialog-level list callback
        // is passed.
        new MaterialDialog.Builder(activity)
                .adapter(adapter, null)
                .show();
    }

    /**
     * Empty hook; override it to receive the key and value that each getVal request returns.
     */
    protected void getValFinish(String key, String value) {
    }

    /**
     * js调用
     */
    public class JsApiApp {

    }


}
