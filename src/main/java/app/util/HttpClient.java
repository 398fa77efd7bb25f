package app.util;

import h.b0;
import h.c0;
import h.d0;
import h.f_2;
import h.r;
import h.v;
import h.w;
import h.x;
import h.y;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;

public class HttpClient {

    public static y client;
    public static final w multipartType=w.b("multipart/form-data");
    private static final w jsonType = w.b("application/json; charset=utf-8");

    public static y getClient() {
        if (client == null) {
            y.b_2 builder = new y.b_2();
            builder.a(Proxy.NO_PROXY)
                    .a(new v() {
                        @Override
                        public d0 intercept(v.a_2 chain) throws IOException {
                            b0.a_2 builderRequest = chain.request().f();
                            builderRequest.a("token", PrefsHelper.getString2("TOKEN", ""));
                            builderRequest.a("os", "0");
                            return chain.proceed(builderRequest.a());
                        }
                    });
            client = builder.a();
        }
        return client;
    }


    public static void get(String url, f_2 callback) {
        // 创建 Request
        b0.a_2 builder = new b0.a_2();
        builder.b(url);
        builder.b();

        b0 request = builder.a();
        getClient().a(request).a(callback);
    }

    public static void postJson(String url, Object requestJson, f_2 callback) {
        // 创建 Request
        b0.a_2 builder = new b0.a_2();
        builder.b(url);
        builder.b();

        builder.a(requestJson);

        b0 request = builder.a();

        getClient().a(request).a(callback);
    }

    public static void postForm(String url, Map<String, String> params, f_2 callback) {
        r.a_2 formBuilder = new r.a_2();
        if (params != null) {
            for (Map.Entry<String, String> entry: params.entrySet()) {
                formBuilder.a(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        r formBody = formBuilder.a();

        b0.a_2 builder = new b0.a_2();
        builder.b(url);
        builder.a(formBody);

        b0 request = builder.a();
        getClient().a(request).a(callback);
    }

    public static void uploadFile(String url, Map<String, String> params, String fileKeyName, File file, String fileName, f_2 callback) {
        c0 fileBody = c0.create(w.b("application/octet-stream"), file);

        x.a_2 builder = new x.a_2();
        if (params != null) {
            for (Map.Entry<String, String> ent: params.entrySet()) {
                builder.a(ent.getKey(), ent.getValue() == null ? "" : ent.getValue());
            }
        }
        builder.a(multipartType);
        builder.a(fileKeyName, fileName, fileBody);
        x multipartBody = builder.a();

        b0.a_2 requestBuilder = new b0.a_2();
        requestBuilder.b(url);
        requestBuilder.a(multipartBody);

        b0 request = requestBuilder.a();
        getClient().a(request).a(callback);
    }
}
