/*
 * Notification and customer-service message requests. The two notification calls pass page and
 * user arguments straight to the Retrofit service. The customer-message query builds a JSON body
 * and targets an address formed from AppConfig's history base URL, read at call time rather than
 * fixed. All calls run on the IO scheduler and report on the main thread.
 */
package app.api;

import com.miritra.jimeihui.network.entity.MessageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.config.AppConfig;

import app.base.BaseApi;

import app.service.MessageService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageApi extends BaseApi {
    public final MessageService service;

    public MessageApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(MessageService.class);
    }

    /**
     * 显示通知记录(公共方法)
     */
    public void addNotificationRecord(int notificationId, int appUserId, Observer<StringEntity> observer) {
        // The notification id and user id are sent as separate arguments, and the result arrives
        // as a StringEntity.
        service.addNotificationRecord("https://shop.example/api/notification/query/addNotificationRecord", notificationId, appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查看所有通知(公共方法)
     */
    public void queryNotification(int pageIndex, int pageSize, int appUserId, Observer<NoticeEntity> observer) {
        // Page, size and user id go through unchanged. The reply is parsed as a NoticeEntity, the
        // same type as the home screen's unread query.
        service.queryNotification("https://shop.example/api/notification/query/getNotification", pageIndex, pageSize, appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取在线客服消息
     */
    public void queryCustomerMessages(int type, int appUserId, String content, int pageIndex, int pageSize, Observer<MessageEntity> observer) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appUserId", appUserId);
        paramsMap.put("content", content);
        // A type of 0 is put in the map as null instead of 0, so 0 carries no type value. Any
        // other type, such as 2, is sent as 2.
        paramsMap.put("type", type == 0 ? null : type);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsMap)).toString());
        // The path is appended to historyBaseUrl without a separator, so that setting must already
        // end with a slash.
        service.queryCustomerMessages(AppConfig.getInstance().historyBaseUrl + "historyMsg/openApi/customerSee/list", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
