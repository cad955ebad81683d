/*
 * Hosts the "sh-login" web page for the merchant center. On a successful login the page passes a
 * JSON payload to loginShAppJs. The native side takes userAccId from it, removes hyphens,
 * registers the result as the push alias, then closes the login screen and opens ShMainActivity.
 * The page can also open the merchant agreement screen.
 */
package com.zalneno.ecard.ui.app.shanghu;

import android.webkit.JavascriptInterface;

import com.apkfuns.logutils.LogUtils;
import com.zalneno.ecard.base.BaseHtmlActivity;
import com.zalneno.ecard.ui.app.shopargee.ShopArgeeActivity;
import com.zalneno.ecard.ui.jpush.TagAliasOperatorHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户中心
 *
 */
public class ShopLodinActivity extends BaseHtmlActivity {

    private String name = "sh-login";

    @Override
    protected void loadHtml() {
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl(name);
        setTitle("商家中心");
    }

    public class JsApi {
        @JavascriptInterface
        public void goAddShopAgree(Object obj) {
            go(ShopArgeeActivity.class);
        }

        @JavascriptInterface
        public void loginShAppJs(Object obj) {

            try {
                // "data" may be a nested object or a JSON string, since getString returns its text
                // either way. For example, {"data":{"userAccId":"ab-12"}} yields the alias "ab12".
                JSONObject json = new JSONObject(obj.toString());
                String userInfo = json.getString("data");
                JSONObject userInfos = new JSONObject(userInfo);
                String tags = userInfos.getString("userAccId");
                String tagNew = tags.replace("-", "");
                TagAliasOperatorHelper.TagAliasBean tagBean = new TagAliasOperatorHelper.TagAliasBean();
                tagBean.action = 2;
                tagBean.isAliasAction = true;
                tagBean.alias = tagNew;
                LogUtils.e("alias--------------" + tagNew);
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 0, tagBean);

                // finish only schedules the close, so go still starts ShMainActivity. If parsing
                // fails, nothing here runs and the user stays on the login page.
                finish();
                go(ShMainActivity.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void callBack(Object obj) {
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }
}
