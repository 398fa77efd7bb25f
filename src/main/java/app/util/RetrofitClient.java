package app.util;

import h.b0;
import h.d0;
import h.v;
import h.y;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final y okHttpClient= new y.b_2().a(new v() {

        @Override
        public d0 intercept(v.a_2 chain) throws IOException {
            b0.a_2 builder = chain.request().f();
            builder.a("token", PrefsHelper.getString2("TOKEN", ""));
            builder.a("os", "0");
            return chain.proceed(builder.a());
        }
    }).a(Proxy.NO_PROXY)
            .b(new h.j0.a_2().a(h.j0.a_2.a_3.BODY)).a(15 * 1000, TimeUnit.MILLISECONDS).b(15 * 1000, TimeUnit.MILLISECONDS).a();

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
