/*
 * Application object that makes itself reachable statically and sets up shared state in onCreate.
 * It opens a private SharedPreferences file, used by the value helpers, and builds one
 * OkHttpClient that OkHttpUtils, Fresco and universal-image-loader all use. That client has an
 * interceptor that can send every request to a server named by a system property, and a cookie jar
 * kept in memory and keyed by host. getInstance and getContext work only after onCreate has set
 * instance.
 */
package com.dravitor.exercisefitboss.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用: 保存登录状态等数据, 初始化网络请求与图片加载.
 */
public class MyApplication extends Application {

    /**
     * 系统属性: 指定服务器(如 http://127.0.0.1:8080)后, 所有请求都发往它, 路径和参数不变.
     */
    public static final String SERVER = "fitboss.server";

    /**
     * Set in onCreate; until then getInstance returns null and getContext throws a
     * NullPointerException.
     */
    private static MyApplication instance;
    private SharedPreferences preferences;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("exercisefitboss", MODE_PRIVATE);
        // One client for all three libraries, so they share the redirect and the cookies.
        final OkHttpClient client = newClient();
        OkHttpUtils.initClient(client);
        Fresco.initialize(this, OkHttpImagePipelineConfigFactory.newBuilder(this, client).build());
        // 评论图片(universal-image-loader)也经同一个 OkHttpClient 下载
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).imageDownloader(new BaseImageDownloader(this) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                // Downloads the image synchronously with execute on the shared client, so image
                // requests also get the redirect and the cookies.
                return client.newCall(new Request.Builder().url(imageUri).build()).execute().body().byteStream();
            }
        }).build());
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The property is read on every request, so a change applies to the next call.
                // When it is unset or not a valid URL, HttpUrl.parse returns null and the request
                // goes out unchanged.
                HttpUrl server = HttpUrl.parse(System.getProperty(SERVER, ""));
                if (server != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            }
        }).cookieJar(new CookieJar() {
            // 登录后服务器的会话, 按主机保存
            private final Map<String, List<Cookie>> cookies = new HashMap<String, List<Cookie>>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                // Each call replaces the whole cookie list stored for the host instead of merging
                // into it. Nothing is kept after the process ends.
                cookies.put(url.host(), list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> list = cookies.get(url.host());
                // A host with no saved cookies gets an empty list rather than null.
                return list != null ? list : new ArrayList<Cookie>();
            }
        }).build();
    }

    /**
     * A missing key reads as an empty string here, and as false in getBooleanValue.
     */
    public String getStrValue(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply writes in the background, so this object returns the new value at once but it may not
     * yet be on disk.
     */
    public void saveValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
