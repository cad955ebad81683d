// Stands in for lzy okhttputils 1.x BaseRequest: own code written from its callers, over okhttp3.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    protected final String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(HttpParams params) {
        if (params != null) this.params = params;
        return this;
    }

    abstract Request.Builder builder();

    /** Builds the Request here (a bad URL throws from execute), then enqueues it. */
    public void execute(final StringCallback callback) {
        Request.Builder b = builder();
        if (tag != null) b.tag(tag);
        Request request = b.build();
        callback.onBefore(this);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    deliver(callback, call, response, callback.parseNetworkResponse(response), null);
                } catch (Exception e) {
                    deliver(callback, call, response, null, e);
                }
            }
        });
    }

    private static void deliver(final StringCallback cb, final Call call, final Response response, final String s, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                // isFromCache is always false in this stub, which keeps no cache, unlike the
                // library, which can answer from its cache according to the request's cache mode.
                if (e == null) cb.onResponse(false, s, call.request(), response);
                else cb.onError(false, call, response, e);
                cb.onAfter(false, s, call, response, e);
            }
        });
    }
}
