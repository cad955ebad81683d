// Stands in for lzy okhttputils 1.x PostRequest: own code written from its callers.
package com.lzy.okhttputils.request;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST form-encoded, or multipart/form-data when a File value is present (files become file parts). */
public class PostRequest extends BaseRequest {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder builder() {
        RequestBody body;
        boolean multipart = false;
        for (Object v : params.values) multipart |= v instanceof File;
        if (multipart) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < params.keys.size(); i++) {
                Object v = params.values.get(i);
                if (v instanceof File) {
                    File f = (File) v;
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    m.addFormDataPart(params.keys.get(i), f.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
                } else {
                    m.addFormDataPart(params.keys.get(i), (String) v);
                }
            }
            body = m.build();
        } else {
            FormBody.Builder f = new FormBody.Builder();
            for (int i = 0; i < params.keys.size(); i++) f.add(params.keys.get(i), (String) params.values.get(i));
            body = f.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
