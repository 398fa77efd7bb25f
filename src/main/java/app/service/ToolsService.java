/*
 * Retrofit endpoints for the tool list and for keyword lookup. Keyword lookup sends a RequestBody
 * built by the caller; both take their full address through @Url.
 */
package app.service;

import com.miritra.jimeihui.network.entity.KeywordsEntity;
import com.miritra.jimeihui.network.entity.ToolsEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ToolsService {
    // 工具列表
    @GET
    Observable<ToolsEntity> queryTools(@Url String url);

    // 关键词（JSON 参数，需用 POST）
    @POST
    Observable<KeywordsEntity> queryKeywords(@Url String url, @Body RequestBody body);
}
