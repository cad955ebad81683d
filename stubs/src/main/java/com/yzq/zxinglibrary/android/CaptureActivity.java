// Stand-in for the zxing (yzq) scanner screen (own code written from its callers): no camera; the user types the
// code and "确定" returns RESULT_OK with it in the extra "codedContent", as the callers read it. Back cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("输入二维码内容");
        final EditText code = new EditText(this);
        code.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("codedContent", code.getText().toString()));
                finish();
            }
        });
        root.addView(hint);
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }
}
