/*
 * Wraps the Retrofit service for the application-list endpoint. The call runs on the RxJava IO
 * scheduler and delivers the AppEntity, or the error, to the observer on the Android main thread.
 */
package app.api;

import com.miritra.jimeihui.network.entity.AppEntity;

import app.base.BaseApi;

import app.service.AppService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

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
    public void queryAppList(Observer<AppEntity> observer) {
        service.queryAppList("https://shop.example/api/application/query/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
