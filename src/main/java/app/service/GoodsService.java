/*
 * Retrofit endpoints for goods categories, colours, details, filter configuration, goods lists,
 * comments and order creation. Most take plain query parameters. The goods-list and comment
 * queries instead send a RequestBody built by the caller, so the caller decides its JSON content
 * and media type.
 */
package app.service;

import com.miritra.jimeihui.network.entity.CategoryEntity;
import com.miritra.jimeihui.network.entity.ColorEntity;
import com.miritra.jimeihui.network.entity.GoodsCommentEntity;
import com.miritra.jimeihui.network.entity.GoodsEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.OrderTypeEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoodsService {
    // 商品分类
    @GET
    Observable<CategoryEntity> queryCategories(@Url String url, @Query("parentId") int parentId);

    // 商品颜色
    @GET
    Observable<ColorEntity> queryColors(@Url String url, @Query("categoryId") int categoryId);

    // 商品详情
    @POST
    Observable<GoodsEntity> queryGoodsDetails(@Url String url, @Query("id") int id);

    // 筛选配置
    @GET
    Observable<OrderTypeEntity> queryFilterConfig(@Url String url, @Query("type") int type);

    // 商品列表（JSON 参数，需用 POST）
    @POST
    Observable<GoodsListEntity> queryGoods(@Url String url, @Body RequestBody body);

    // 商品评价
    @POST
    Observable<GoodsCommentEntity> queryGoodsComments(@Url String url, @Body RequestBody body);

    // 插入订单
    @GET
    Observable<StringEntity> insertOrder(@Url String url, @Query("goodsId") int goodsId, @Query("num") int num);
}
