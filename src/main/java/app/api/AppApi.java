package app.api;

import com.miritra.jimeihui.network.entity.AppEntity;

import app.base.BaseApi;

import app.service.AppService;

import app.util.RetrofitClient;

import e.a.s;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppApi extends BaseApi {
    public final AppService service;

    public AppApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(AppService.class);
    }

    /**
     * 查询app应用程序列表
     */
    public void queryAppList(s<AppEntity> observer) {
        service.get("https://shop.example/api/application/query/list")
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
