/*
 * Hosts the hybrid app's root screen. On create it asks PermissionUtils for write-storage and
 * phone-state permissions. Once that is settled, it builds a full-screen container, loads the
 * config, applies its settings and opens a window named "root", whose URL carries the launch
 * "sign" as a query string. Denied permissions are kept in mDeniedPermissions and drive a dialog
 * that either re-requests them or opens the system settings screen, and the settings result comes
 * back through onActivityResult. Push and local-notification data reach the root window as a
 * JavaScript call or a dispatched event.
 */
package com.pelronor.hybird.md.engine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelronor.DialogListeners;
import com.pelronor.JsBridge;
import com.pelronor.LayoutFactory;
import com.pelronor.DebugFlags;
import com.pelronor.MessageUtil;
import com.pelronor.LogUtil;
import com.pelronor.OrientationSetter;
import com.pelronor.ShakeManager;
import com.pelronor.UIAlertDialog;
import com.pelronor.hybird.md.engine.context.ActivityLifecycleListener;
import com.pelronor.hybird.md.engine.context.MDApplication;
import com.pelronor.hybird.md.engine.entity.ConfigInfo;
import com.pelronor.hybird.md.engine.entity.UIAlertParam;
import com.pelronor.hybird.md.engine.entity.WindowParam;
import com.pelronor.hybird.md.engine.util.MDConfigLoad;
import com.pelronor.hybird.md.engine.util.MDConstants;
import com.pelronor.hybird.md.engine.util.MDGsonUtil;
import com.pelronor.hybird.md.engine.util.MDModlueUtil;
import com.pelronor.hybird.md.engine.util.MDStatusBarUtil;
import com.pelronor.hybird.md.engine.util.MDTextUtil;
import com.pelronor.hybird.md.engine.util.MDWebPathUtil;
import com.pelronor.hybird.md.engine.util.PermissionUtils;
import com.pelronor.hybird.md.engine.window.MDActivity;
import com.pelronor.hybird.md.engine.window.MDWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class MDMainActivity extends BaseLoadedFinish implements OrientationSetter {
    /**
     * Null until the first denial callback. checkPermission and the dialog's first button both
     * iterate it, so they rely on a denial having arrived first.
     */
    private String[] mDeniedPermissions = null;
    private FrameLayout viewContainer;
    /**
     * Set only when the launch intent has the "jpush" action; handleSplashFinish passes it to the
     * root page.
     */
    private String jpushData = null;
    /**
     * Request code handed to PermissionUtils for the startup permission request.
     */
    public static final int permissionRequestWaht = 1;
    /**
     * Request code for the app-details settings screen; onActivityResult re-checks permissions
     * only for this code.
     */
    private static final int REQUEST_SETTING = 110;
    /**
     * Permissions still not granted after returning from settings; each checkPermission call
     * rebuilds it from scratch.
     */
    private List<String> permisslist;
    private PermissionUtils.OnPermissionListener permissionListener;
    /**
     * Built once by showPermissionDialog and reused on every later denial.
     */
    Dialog permissDialog;
    private String sign;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before any content is set; loadAppFile sets the
        // content later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Must exist before inspectPermission runs, which passes it on. A grant goes straight to
        // loading, and a denial still loads unless a required permission is among the denied ones.
        permissionListener = new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                LogUtil.log("onPermissionGranted");
                loadAppFile();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                mDeniedPermissions = deniedPermissions;
                StringBuilder sb = new StringBuilder();
                for (String deniedPermission : deniedPermissions) {
                    sb.append(deniedPermission);
                }
                LogUtil.log(sb.toString());
                // Only a write-storage or phone-state denial blocks loading; any other denied
                // permission still lets the app start.
                if (hasMustPermiss(deniedPermissions)) {
                    showPermissionDialog();
                } else {
                    loadAppFile();
                }
            }
        };

        // Below API 23 this calls loadAppFile at once. With an "isTem" extra set to true, nothing
        // is requested and no load starts from here.
        inspectPermission();

    }

    private void loadAppFile() {
        try {
            // The "sign" extra is copied into the shared MDConstants.TJSIGN so code elsewhere can
            // read it; a missing extra stores null.
            if (getIntent() != null) {
                sign = getIntent().getStringExtra("sign");
                MDConstants.TJSIGN = sign;
            }
        } catch (Exception e) {
            MDModlueUtil.log("MDMainActivity接收intent字段异常!!!!");
        }
        try {
            if (getIntent() != null) {
                // A push launch uses the action "jpush"; its payload is kept until the splash
                // finishes, when the root page can receive it.
                if (!TextUtils.isEmpty(getIntent().getAction()) && getIntent().getAction().equals("jpush")) {
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        this.jpushData = extras.getString("jpushData");
                    }
                    LogUtil.log(jpushData);
                }
                // Reads the shared value back, so sign ends up equal to whatever TJSIGN holds
                // after the first block, even if that block threw.
                sign = MDConstants.TJSIGN;
            }
        } catch (Exception e) {
            MDModlueUtil.log("MDMainActivity接收intent字段异常!!!!");
        }

        //layout 主容器
        FrameLayout layout = LayoutFactory.createFrameLayout(getApplicationContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.TRANSPARENT);

        viewContainer = LayoutFactory.createFrameLayout(getApplicationContext());
        // Must stay equal to the value setContainerViewId returns.
        viewContainer.setId(65537);
        try {
            layout.addView(viewContainer);
        } catch (Exception e) {
            MDModlueUtil.log("异常：" + e.getLocalizedMessage());
        }
        // Resize lets the content shrink when the keyboard opens, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(layout);
        // The config is read on the calling thread, right before loadIndex uses it to open the
        // root window.
        ConfigInfo info = handleLoadConfigInfo();
        loadIndex(info);
    }

    @Override
    public int setContainerViewId() {
        // Must match the id given to viewContainer in loadAppFile.
        return 65537;
    }

    /**
     * Returns the top of MDActivity.activityStack, or null when the stack is empty. The top entry
     * has to be an MDMainActivity or the cast throws ClassCastException.
     */
    public static MDMainActivity getActivity() {
        MDMainActivity activity = null;
        if (MDActivity.activityStack.size() > 0) {
            activity = (MDMainActivity) MDActivity.activityStack.lastElement();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return activity;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A tapped local notification arrives here, and its "extra" string goes out as the
        // "notifyclicked" event.
        if ("com.pelronor.sendLocalNotification".equals(intent.getAction())) {
            String extra = intent.getStringExtra("extra");
            getMdFragmentManager().dispatchEvent("notifyclicked", extra);
        }

    }

    /**
     * Registers a listener on the application that makes this activity visible once a
     * SplashActivity is destroyed; stop events are ignored.
     */
    void initDispalyListener() {
        MDApplication.getInstance().setActivityLifecycleListener(new ActivityLifecycleListener() {
            @Override
            public void onActivityDestroyed(Activity activity) {

                if (activity instanceof SplashActivity)
                    MDMainActivity.this.setVisible(true);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    private void openRootWindow(ConfigInfo info) {
        WindowParam params;

        // An empty MDConstants.ROOTPARAMS gives default window params; otherwise that JSON string
        // is parsed into them.
        if (TextUtils.isEmpty(MDConstants.ROOTPARAMS))
            params = new WindowParam();
        else
            params = MDGsonUtil.getInstance().fromJson(MDConstants.ROOTPARAMS, WindowParam.class);
        // handleSplashFinish and the shake event both find this window by the name "root".
        params.name = "root";
        if (info != null) {
            params.url = info.defaultSrc;
            // With a null config, url and realUrl keep their parsed values. Example: defaultSrc
            // "index.html" and sign {"uid":"7"} give the native path of index.html followed by
            // "?uid=7".
            params.realUrl = MDWebPathUtil.getUrlNativePath
                    (info.defaultSrc, null) + "?" + getSign(sign);
        }
        startWindow(params);
    }

    /**
     * Joins map entries as key=value pairs separated by "&", in the map's iteration order. Keys
     * are appended as they are; values are URL-encoded (an "=" inside a value is kept).
     */
    private String getSign(String sign) {
        // Example: sign {"a":"1 2","b":"x"} gives "a=1%202&b=x", and the first entry gets no
        // leading "&".
        Map signMap = MDGsonUtil.jsonToMap(sign);
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (Object entry : signMap.entrySet()) {
            if (i == 0) {
                sb.append(((Map.Entry) entry).getKey());
                sb.append("=");
                sb.append(Uri.encode(String.valueOf(((Map.Entry) entry).getValue()), "="));
            } else {
                sb.append("&");
                sb.append(((Map.Entry) entry).getKey());
                sb.append("=");
                sb.append(Uri.encode(String.valueOf(((Map.Entry) entry).getValue()), "="));
            }
            i++;
        }

        return sb.toString();
    }

    @Override
    public void submit(int orientation) {
        // Applies the orientation directly; unlike setSreenOrientation, it leaves orientationMap
        // unchanged.
        setRequestedOrientation(orientation);
    }

    private ConfigInfo handleLoadConfigInfo() {
        return MDConfigLoad.loadConfigInfo(this.getApplicationContext());
    }

    @Override
    protected void handleSplashFinish() {
        super.handleSplashFinish();
        // Only a push launch has jpushData. The root page's "nofifycationClicked" function gets it
        // as its one argument, and nothing happens when no root window exists.
        if (!TextUtils.isEmpty(jpushData)) {
            MDWindow window = getMdFragmentManager().findWindowFragment("root");
            if (window != null) {
                JsBridge.callFunction(window.getMainWebview(), "nofifycationClicked", new String[]{jpushData});
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Maps the config's names to ActivityInfo constants and records the choice under both
     * "appOrientation" and "root"; any other string changes nothing. Example: "landscapeRight"
     * stores SCREEN_ORIENTATION_REVERSE_LANDSCAPE under both keys.
     */
    public void setSreenOrientation(String orientation) {
        if ("unknown".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            MDConstants.orientationMap.put("appOrientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            MDConstants.orientationMap.put("root", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else if ("portrait".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            MDConstants.orientationMap.put("appOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            MDConstants.orientationMap.put("root", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("portraitUpsideDown".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            MDConstants.orientationMap.put("appOrientation", ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            MDConstants.orientationMap.put("root", ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else if ("landscapeLeft".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            MDConstants.orientationMap.put("appOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            MDConstants.orientationMap.put("root", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else if ("landscapeRight".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            MDConstants.orientationMap.put("appOrientation", ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            MDConstants.orientationMap.put("root", ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    private void loadIndex(ConfigInfo info) {
        // A null config or an empty defaultSrc shows a message and returns, so no root window is
        // opened.
        if (info == null) {
            MessageUtil.show("同步html文件出错");
            return;
        } else if (TextUtils.isEmpty(info.defaultSrc)) {
            MessageUtil.show("读取config.json配置文件出错");
            return;
        }

        /** 设置debug模式*/
        if (info.appSetting != null && info.appSetting.debugMode && !MDConstants.PATH_REALSE) {
            DebugFlags.debug = true;
        }

        if (info.appSetting != null) {

            String orientation = info.appSetting.appOrientation;

            if (!TextUtils.isEmpty(orientation)) {
                setSreenOrientation(orientation);
            }
        }
        if (info.appSetting != null && !MDTextUtil.isEmpty(info.appSetting.frameBackground)) {
            // Kept in MDConstants, so the value is shared beyond this activity.
            MDConstants.FRAME_BACKGROUNDCOLOR = info.appSetting.frameBackground;
        }
        if (info.appSetting != null && info.appSetting.statusBarAppearance) {
            MDStatusBarUtil.setStatusBarTransparent(this);
        }
        /** 设置是否全屏*/
        if (info.appSetting != null && info.appSetting.fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        /**添加摇一摇*/

        shake();

        // Opened last, after orientation, status bar and full-screen settings have been applied.
        openRootWindow(info);
    }

    /**
     * Runs the same config load on a background thread and applies the result on the main thread
     * through loadIndex.
     */
    class LoadConfigTask extends AsyncTask<Void, Void, ConfigInfo> {

        private LoadConfigTask() {
        }

        @Override
        protected ConfigInfo doInBackground(Void... voids) {
            return handleLoadConfigInfo();
        }

        @Override
        protected void onPostExecute(ConfigInfo info) {
            applyConfig(info);
        }

        protected ConfigInfo handleLoadConfigInfo() {
            return MDMainActivity.this.handleLoadConfigInfo();
        }

        protected void applyConfig(ConfigInfo info) {
            loadIndex(info);
        }

    }

    private void checkVersion(ConfigInfo info) {
    }

    /**
     * 添加摇一摇
     */
    public void shake() {
        // Each call creates a new ShakeManager, and every shake dispatches the "shake" event to
        // the window named "root".
        ShakeManager manager = new ShakeManager(this);
        manager.setOnShakeListener(new ShakeManager.OnShakeListener() {
            @Override
            public void onShake() {
                getMdFragmentManager().dispatchEvent("shake", "root");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtils, which ends in one of permissionListener's
        // callbacks.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

    /**
     * True when the denied list holds write-storage or phone-state. Example: denied
     * {READ_PHONE_STATE, CAMERA} gives true; {CAMERA} alone gives false.
     */
    private boolean hasMustPermiss(String[] mDeniedPermissions) {
        Set<String> p = new HashSet<String>();
        for (String deniedPermission : mDeniedPermissions) {
            p.add(deniedPermission);
        }
        for (String permiss : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE}) {
            if (p.contains(permiss))
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from app settings: the dialog is closed, the denied list is re-checked, and
        // the dialog returns while any permission is still missing.
        if (requestCode == REQUEST_SETTING) {
            if (permissDialog != null && permissDialog.isShowing()) {
                permissDialog.dismiss();
            }
            //返回判断权限是否给予
            checkPermission();

            if (permisslist.size() > 0) {
                showPermissionDialog();
            } else {
                loadAppFile();
            }
        }
    }

    private void checkPermission() {
        // Keeps only the permissions from mDeniedPermissions that are still not granted. Removing
        // through the iterator avoids a ConcurrentModificationException. Example: denied {storage,
        // phone} with phone granted in settings leaves {storage}.
        permisslist = new ArrayList<>();
        for (String deniedPermission : mDeniedPermissions) {
            permisslist.add(deniedPermission);
        }
        ListIterator<String> iterator = permisslist.listIterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (ContextCompat.checkSelfPermission(getApplicationContext(), next)
                    == PackageManager.PERMISSION_GRANTED) {
                iterator.remove();
            }
        }
    }

    private void showPermissionDialog() {
        // Built once as a non-cancelable dialog with two buttons, at index 0 and index 1.
        if (permissDialog == null) {
            UIAlertParam param = new UIAlertParam();
            param.title = "权限申请";
            param.cancelAble = false;
            param.msg = "电话权限、存储权限为必备权限，请全部开通才能正常使用APP";
            param.buttons = new ArrayList<>();
            param.buttons.add("取消");
            param.buttons.add("申请");

            permissDialog = new UIAlertDialog(param, this, new DialogListeners.ButtonClickListener() {
                @Override
                public void onButtonClick(int which) {
                    // Index 1 continues into loadAppFile without asking again. Index 0 re-requests
                    // if the system can still prompt for any denied permission; otherwise it opens
                    // the app-details settings screen.
                    if (which == 1) {
                        loadAppFile();
                    } else {
                        for (String deniedPermission : mDeniedPermissions) {
                            // shouldShowRequestPermissionRationale is false once the user has
                            // chosen not to be asked again. The loop therefore reaches the
                            // settings screen only when no denied permission can be prompted for
                            // again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(MDMainActivity.this, deniedPermission)) {
                                inspectPermission();
                                return;
                            }
                        }
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivityForResult(intent, REQUEST_SETTING);
                    }
                }
            }).create();
        }
        // Repeated denials reuse the same dialog, and an open dialog is not shown a second time.
        if (!permissDialog.isShowing()) {
            permissDialog.show();
        }
    }

    /**
     * 权限检测申请
     */
    private void inspectPermission() {
        // 6.0以下直接放行，不检测权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadAppFile();
            return;
        }
        // The same two permissions that hasMustPermiss treats as required.
        String[] permiss = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
        List<String> permisString = new ArrayList<>();
        for (String perm : permiss) {
            permisString.add(perm);
        }
        // The round trip through the list leaves the array with the same two permissions in the
        // same order.
        permiss = new String[permisString.size()];
        permisString.toArray(permiss);
        // A launch with the extra "isTem" set to true skips the request, so neither listener
        // callback fires.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().getBoolean("isTem", false)) {
            PermissionUtils.requestPermissions(this, permissionRequestWaht, permiss, permissionListener, null);
        }
    }
}
