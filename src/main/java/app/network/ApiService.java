/*
 * Retrofit endpoints for posting JSON, claiming a coupon, listing orders page by page and
 * publishing an order. Every method takes its full address through @Url and returns an RxJava
 * Observable.
 */
package app.network;

import com.miritra.jimeihui.network.entity.CouponEntity;
import com.miritra.jimeihui.network.entity.OrderEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    // 提交 JSON
    @POST
    Observable<StringEntity> postJson(@Url String url, @Body RequestBody body);

    // 领取优惠券
    @POST
    Observable<CouponEntity> receiveCoupon(@Url String url, @Query("userName") String userName, @Query("encode") String coupon);

    // 订单列表，orderType 为空时不传
    @GET
    Observable<OrderEntity> getOrderInfoList(@Url String url, @Query("orderType") Integer orderType, @Query("userId") int userId,
                                             @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    // 发布订单
    @POST
    Observable<StringEntity> releaseOrder(@Url String url, @Query("userId") int userId, @Query("orderId") String orderId);
}
