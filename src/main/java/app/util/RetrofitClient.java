/*
 * Provides a Retrofit instance for RxJava2-returning service interfaces, backed by a shared
 * OkHttpClient. That client adds the stored token and an os header to every request, bypasses any
 * proxy and uses 15-second connect and read timeouts. getInstance creates the singleton under a
 * lock, and the constructor builds Retrofit at once.
 */
package app.util;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final OkHttpClient okHttpClient= new OkHttpClient.Builder().addInterceptor(new Interceptor() {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read per request, so login and logout take effect without rebuilding
            // the client.
            builder.header("token", PrefsHelper.getString("TOKEN", ""));
            builder.header("os", "0");
            return chain.proceed(builder.build());
        }
    }).proxy(Proxy.NO_PROXY)
            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).connectTimeout(15 * 1000, TimeUnit.MILLISECONDS).readTimeout(15 * 1000, TimeUnit.MILLISECONDS).build();

    public static RetrofitClient instance;
    public Retrofit retrofit;
    public Retrofit getRetrofit() {
        return retrofit;
    }
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            //加同步安全
            instance = new RetrofitClient();
        }
        return instance;
    }
    public RetrofitClient() {
        initRetrofit();
    }
    public final void initRetrofit() {
        retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(AppConfig.getInstance().baseUrl)
                .addConverterFactory(GsonConverterFactory.create())//转化实体类
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//适配rxjava2
                .build();
    }
}
