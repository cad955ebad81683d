/*
 * Invisible trampoline that forwards its incoming extras to MDMainActivity, fills in sign from
 * SXSDK when the intent has none, and finishes at once.
 */
package com.pelronor.hybird.md.engine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelronor.hybird.md.engine.util.SXSDK;

/** Hands over to MDMainActivity with its own extras, and the "sign" of the last SXSDK.openSdk when it has none. */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MDMainActivity.class);
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        // An explicit sign extra wins over the stored one; when neither exists, MDMainActivity
        // gets no sign.
        if (!intent.hasExtra("sign") && SXSDK.getInstance().sign != null) intent.putExtra("sign", SXSDK.getInstance().sign);
        startActivity(intent);
        finish();
    }
}
