// Stands in for lzy okhttputils 1.x StringCallback: own code written from its callers.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** onBefore runs on the thread calling execute; the others on the main thread (parseNetworkResponse on the network thread). */
public abstract class StringCallback {
    public void onBefore(BaseRequest request) {
    }

    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }

    public abstract void onResponse(boolean isFromCache, String s, Request request, Response response);

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    public void onAfter(boolean isFromCache, String s, Call call, Response response, Exception e) {
    }
}
