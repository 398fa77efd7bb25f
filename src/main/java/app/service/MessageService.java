/*
 * Retrofit endpoints for recording that a user saw a notification, listing one user's
 * notifications page by page, and querying customer-service messages with a JSON body.
 */
package app.service;

import com.miritra.jimeihui.network.entity.MessageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MessageService {
    // 添加通知记录
    @GET
    Observable<StringEntity> addNotificationRecord(@Url String url, @Query("notificationId") int notificationId, @Query("appUserId") int appUserId);

    // 所有通知
    @GET
    Observable<NoticeEntity> queryNotification(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("appUserId") int appUserId);

    // 在线客服消息（JSON 参数，需用 POST）
    @POST
    Observable<MessageEntity> queryCustomerMessages(@Url String url, @Body RequestBody body);
}
