/*
 * Retrofit endpoint that fetches the app list from a full address the caller supplies.
 */
package app.service;

import com.miritra.jimeihui.network.entity.AppEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AppService {
    // 应用程序列表
    @GET
    Observable<AppEntity> queryAppList(@Url String url);
}
