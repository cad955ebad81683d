/*
 * Splash screen with no layout. On create it requests the server address. Whether the request
 * succeeds or fails, it stores the address if one came back, opens the home screen and, when
 * needed, the guide. Then it closes itself.
 */
package com.zalneno.ecard.ui.app.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okhttputils.model.HttpParams;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.xml.CommonXML;
import com.zalneno.ecard.xml.UserXML;

/**
 * 启动页: looks up the server address (URL.getHttp), then opens the home screen, with the guide over it on first open.
 */
public class StartActivity extends AppCompatActivity {

    private static final int MSG_S = 1;
    private static final int MSG_F = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is built on the main thread in onCreate, so the reply is handled on the UI
        // thread. MSG_S is passed as the success code and MSG_F as the failure code.
        OkHttpUtil.get(this, URL.getHttp, "", new HttpParams(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_S) {
                    UserXML.setHttpurl(StartActivity.this, (String) msg.obj);
                } else {
                    // Appending "" turns a null message into the text "null" instead of throwing.
                    ToastUtil.showToast(StartActivity.this, msg.obj + "");
                }
                // On a failed lookup the address of an earlier start, or the default, stays.
                startActivity(new Intent(StartActivity.this, MainActivity.class));
                // The guide is started after the home screen so it sits on top of it; any flag
                // value other than "1" shows the guide.
                if (!"1".equals(CommonXML.getIsFirstOpenStatus(StartActivity.this))) {
                    startActivity(new Intent(StartActivity.this, GuideActivity.class));
                }
                // Finishing removes the splash from the back stack, so Back never returns to it.
                finish();
                return true;
            }
        }), MSG_S, MSG_F);
    }
}
