/*
 * Stand-in for com.zhy:okhttputils, which no registry serves: only the members this app calls.
 * GET with query parameters, POST as a form (or multipart when files are added); the work is
 * handed on to okhttp3 and the callbacks are delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpClient client = new OkHttpClient();

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    /** Builds one request: url, parameters and, for a POST, files. */
    public static class Builder {
        private final boolean post;
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean hasFiles;

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(String name, String filename, File file) {
            files.addFormDataPart(name, filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            hasFiles = true;
            return this;
        }

        public RequestCall build() {
            if (!post) {
                HttpUrl.Builder get = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    get.addQueryParameter(e.getKey(), e.getValue());
                }
                return new RequestCall(new Request.Builder().url(get.build()).build());
            }
            RequestBody body;
            if (hasFiles) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    files.addFormDataPart(e.getKey(), e.getValue());
                }
                body = files.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                body = form.build();
            }
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    /** A built request, run on OkHttp's threads with its answer posted to the main thread. */
    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, 0);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) throws IOException {
                    final int code = response.code();
                    final String body = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code >= 200 && code < 300) {
                                callback.onResponse(body, 0);
                            } else {
                                callback.onError(call, new IOException("request failed, response's code is : " + code), 0);
                            }
                        }
                    });
                }
            });
        }
    }
}
