/*
 * Wraps one lazily built OkHttpClient behind static helpers that send GET, JSON POST, form POST
 * and multipart upload requests. Each helper builds a Request and enqueues it, so it returns at
 * once and the result arrives on the caller's Callback off the calling thread. All requests share
 * the client and pass through its interceptor, which stamps the stored login token and an os
 * header onto each one.
 */
package app.util;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;

public class HttpClient {

    /**
     * This is created on first use by getClient and reused afterwards, and the helpers always
     * obtain it through getClient.
     */
    public static OkHttpClient client;
    private static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.proxy(Proxy.NO_PROXY)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request.Builder builderRequest = chain.request().newBuilder();
                            // The token is read from preferences on every request, so a token
                            // saved at login or wiped at logout applies to the next request
                            // without rebuilding the client. With no token, an empty header is
                            // sent.
                            builderRequest.header("token", PrefsHelper.getString("TOKEN", ""));
                            builderRequest.header("os", "0");
                            return chain.proceed(builderRequest.build());
                        }
                    });
            client = builder.build();
        }
        return client;
    }


    public static void get(String url, Callback callback) {
        // 创建 Request
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();

        Request request = builder.build();
        getClient().newCall(request).enqueue(callback);
    }

    public static void postJson(String url, Object requestJson, Callback callback) {
        // 创建 Request
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(RequestBody.create(jsonType, new Gson().toJson(requestJson)));

        // The original object is attached as the request tag, so a callback can retrieve it from
        // call.request().tag().
        builder.tag(requestJson);

        Request request = builder.build();

        getClient().newCall(request).enqueue(callback);
    }

    public static void postForm(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry: params.entrySet()) {
                // Null values are sent as empty strings, and a null map produces an empty form
                // body.
                formBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        FormBody formBody = formBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formBody);

        Request request = builder.build();
        getClient().newCall(request).enqueue(callback);
    }

    public static void uploadFile(String url, Map<String, String> params, String fileKeyName, File file, String fileName, Callback callback) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> ent: params.entrySet()) {
                builder.addFormDataPart(ent.getKey(), ent.getValue() == null ? "" : ent.getValue());
            }
        }
        // Text parts are added before the file part. The file is streamed as
        // application/octet-stream under fileKeyName with the given fileName.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(fileKeyName, fileName, fileBody);
        MultipartBody multipartBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(multipartBody);

        Request request = requestBuilder.build();
        getClient().newCall(request).enqueue(callback);
    }
}
