package com.pelronor.hybird.module.mdescc;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Has the card platform's sign service sign the card holder's data (form POST); the reply body,
 * the signed query string, goes to onSuccess, failures to onFail, both on the main thread.
 */
public class SignUtil {
    public interface CallBackNet {
        void onSuccess(String data);

        void onFail(String data);
    }

    /** MDescc keeps its per-environment sign address to itself; this is the production one it names. */
    public static String signUrl = "https://ssc.mohrss.gov.cn/portal/token/sign";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void sign(String cardNum, String cardName, String cardArea, String signSeq, String signNo,
                            String accessKey, String channelNo, String phoneNum, String historyFlag,
                            String openID, String isIndep, CallBackNet callBack) {
        post(callBack, "cardNum", cardNum, "cardName", cardName, "cardArea", cardArea, "signSeq", signSeq,
                "signNo", signNo, "accessKey", accessKey, "channelNo", channelNo, "phoneNum", phoneNum,
                "historyFlag", historyFlag, "openID", openID, "isIndep", isIndep);
    }

    /** Without user information (cardNum and cardName empty). */
    public static void sign(String cardNum, String cardName, String accessKey, String channelNo, CallBackNet callBack) {
        post(callBack, "cardNum", cardNum, "cardName", cardName, "accessKey", accessKey, "channelNo", channelNo);
    }

    private static void post(final CallBackNet callBack, String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        client.newCall(new Request.Builder().url(signUrl).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callBack, false, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                answer(callBack, response.isSuccessful(), response.body() == null ? "" : response.body().string());
            }
        });
    }

    private static void answer(final CallBackNet callBack, final boolean ok, final String data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) callBack.onSuccess(data);
                else callBack.onFail(data);
            }
        });
    }
}
