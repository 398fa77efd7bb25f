/*
 * Retrofit endpoints for the guide configuration, the old-user phone check, SMS login and the user
 * profile.
 */
package app.service;

import com.miritra.jimeihui.network.entity.QuestionConfigEntity;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserService {
    // 引导页配置
    @GET
    Observable<QuestionConfigEntity> getGuideConfig(@Url String url, @Query("type") int type);

    // 是否老用户
    @GET
    Observable<StringEntity> getOldUserFlag(@Url String url, @Query("phone") String phone);

    // 短信验证码登录
    @FormUrlEncoded
    @POST
    Observable<UserEntity> login(@Url String url, @Field("telephone") String phone, @Field("code") String code);

    // 用户信息
    @GET
    Observable<UserEntity> getUserInfo(@Url String url);
}
