/*
 * Starts a MockWebServer and sends the app's HTTP traffic to it. start() runs the server with the
 * given dispatcher, then pointAppAt() gives the Retrofit client and HttpClient an interceptor that
 * swaps each request's scheme, host and port for the server's while keeping path and query. It
 * also overwrites the AppConfig base URLs with the server root. Only requests that go through the
 * replaced client objects are redirected. files() builds a dispatcher that answers each path from
 * a matching .json file under a folder, or with 404.
 */
package com.miritra.jimeihui;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.config.AppConfig;
import app.util.HttpClient;
import app.util.RetrofitClient;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * 本地后端：把应用的请求（RetrofitClient、HttpClient 和 AppConfig 的地址）都指向本机的 MockWebServer。
 */
public class LocalBackend {

    public static MockWebServer start(Dispatcher dispatcher) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start();
        // The root URL ends in "/", so the AppConfig fields set from it can take relative paths
        // appended, as with "ipv4/".
        pointAppAt(server.url("/"));
        return server;
    }

    /**
     * 在应用自己的客户端上加一个改写请求地址的拦截器，token 拦截器照旧
     */
    public static void pointAppAt(HttpUrl server) {
        Interceptor rewrite = chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        // The rewrite is added after the client's existing interceptors, so it runs after them and
        // keeps any headers they add.
        retrofitClient.retrofit = retrofitClient.getRetrofit().newBuilder()
                .client(RetrofitClient.okHttpClient.newBuilder().addInterceptor(rewrite).build()).build();
        HttpClient.client = HttpClient.getClient().newBuilder().addInterceptor(rewrite).build();
        AppConfig config = AppConfig.getInstance();
        config.baseUrl = server.toString();
        config.imageBaseUrl = server.toString();
        config.historyBaseUrl = server.toString();
        config.ipQueryUrl = server + "ipv4/";
    }

    /**
     * 按请求路径返回 root 下同名的 .json 文件（stubs/server/ 是商城后端的替身）
     */
    public static Dispatcher files(File root) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // For example, "/goods//detail" collapses to "/goods/detail" and is served from
                // root/goods/detail.json. A missing or unreadable file gets the 404 below.
                String path = request.getRequestUrl().encodedPath().replaceAll("/+", "/");
                File file = new File(root, path + ".json");
                try {
                    return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        };
    }
}
