/*
 * Retrofit endpoints for the home page: paged operation notices, unread notices, banners, module
 * images, goods categories by parent id, recommended goods and dictionary data. Each takes its
 * full address through @Url.
 */
package app.service;

import com.miritra.jimeihui.network.entity.BannerEntity;
import com.miritra.jimeihui.network.entity.CommonEntity;
import com.miritra.jimeihui.network.entity.DictionaryEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;
import com.miritra.jimeihui.network.entity.ImageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeService {
    // 运营通知
    @GET
    Observable<CommonEntity> queryOperationNotice(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 未读消息
    @GET
    Observable<NoticeEntity> queryUnreadNotice(@Url String url);

    // banner
    @POST
    Observable<BannerEntity> queryBanners(@Url String url);

    // 模板图片
    @POST
    Observable<ImageEntity> queryModuleImages(@Url String url, @Query("moduleId") String moduleId);

    // 商品分类
    @GET
    Observable<HomeCategoryEntity> queryGoodsCategories(@Url String url, @Query("parentId") int parentId);

    // 产品推荐（JSON 参数，需用 POST）
    @POST
    Observable<GoodsListEntity> queryRecommendedGoods(@Url String url, @Body RequestBody body);

    // 字典数据
    @GET
    Observable<DictionaryEntity> queryDictionary(@Url String url, @Query("typeEnum") String typeEnum);
}
