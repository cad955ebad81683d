// Stand-in for the Ping An e-social-security-card SDK (own code written from its callers). There is no card
// service: startSdk and pullCashierDesk report straight to the callback what was asked, as JSON
// {"action", "url", "server" (the address given to init), "result": "unavailable"}; no card data is produced.
// There are no SDK screens, so the colours and the download listener are not used.
package hc.mhis.paic.com.essclibrary;

import android.app.Application;
import android.content.Context;
import android.webkit.DownloadListener;

import org.json.JSONException;
import org.json.JSONObject;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {
    private static final EsscSDK INSTANCE = new EsscSDK();
    private static String server;

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String serverUrl) {
        server = serverUrl;
    }

    public void setTitleColor(String color, boolean bright) {
    }

    public void setTextColor(String color) {
    }

    public void setBackIconColor(String color) {
    }

    public void setWebViewDownLoadListener(DownloadListener listener) {
    }

    public void startSdk(Context context, String url, ESSCCallBack callBack) {
        // The callback runs at once on the caller's thread, before startSdk returns; the real SDK
        // reports back only after its pages finish.
        callBack.onESSCResult(report("startSdk", url));
    }

    public void pullCashierDesk(Context context, String url, ESSCCallBack callBack) {
        callBack.onESSCResult(report("pullCashierDesk", url));
    }

    public void closeSDK() {
    }

    private static String report(String action, String url) {
        try {
            return new JSONObject().put("action", action).put("url", url).put("server", server)
                    .put("result", "unavailable").toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
