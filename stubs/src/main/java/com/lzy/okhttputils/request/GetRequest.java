// Stands in for lzy okhttputils 1.x GetRequest: own code written from its callers.
package com.lzy.okhttputils.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Request;

/** GET with the params as a UTF-8 query string. */
public class GetRequest extends BaseRequest {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder builder() {
        StringBuilder u = new StringBuilder(url);
        try {
            for (int i = 0; i < params.keys.size(); i++) {
                u.append(i > 0 ? "&" : url.contains("?") ? "&" : "?").append(URLEncoder.encode(params.keys.get(i), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(params.values.get(i)), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new Request.Builder().url(u.toString()).get();
    }
}
