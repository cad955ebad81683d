package com.zalneno.ecard.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.okhttputils.OkHttpUtils;
import com.zalneno.ecard.toolkit.SharedPreferencesUtil;
import com.zalneno.ecard.ui.baidu.LocationService;
import com.zalneno.ecard.xml.CommonXML;

/**
 * 应用入口：初始化各 SDK，记录当前前台 Activity
 */
public class BaseApplication extends Application {

    private static Context sContext;
    private static Activity sActivity;

    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // 创建时即记为当前，onCreate 中调用 getActivity() 的页面拿到的是自己
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sActivity == activity) {
                    sActivity = null;
                }
            }
        });
        OkHttpUtils.init(this);
        // Java 内存、不加载 so：同样的调用在 Robolectric 下也能运行
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        JPushInterface.init(this);
        // 友盟统计：UMConfigure.preInit/init 都需要友盟 AppKey，项目中没有（也不编造），所以不初始化；
        // 未初始化时 MobclickAgent 的事件不会上报。
        SDKInitializer.initialize(getApplicationContext());
        locationService = new LocationService(getApplicationContext());
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
    }

    /**
     * 当前前台（最近创建或恢复）的 Activity
     */
    public static Activity getActivity() {
        return sActivity;
    }

    public static Context getAppContext() {
        return sContext;
    }

    /**
     * 隐私协议：同意后为 "1"，未同意为 ""
     */
    public static String getAgreement(Context context) {
        return SharedPreferencesUtil.getValue(context, CommonXML.XML_NAME, "agreement", "");
    }

    public static void setAgreement(Context context) {
        SharedPreferencesUtil.setValue(context, CommonXML.XML_NAME, "agreement", "1");
    }

    /**
     * 图片选择器的图片加载：按目标尺寸采样解码本地图片（不用 Glide）
     */
    public static class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (width > 0 && height > 0
                    && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageURI(Uri.parse(path));
            }
        }
    }
}
