package app.service;

import com.miritra.jimeihui.network.entity.QuestionConfigEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserService {
    // 引导页配置
    @GET
    Observable<QuestionConfigEntity> get(@Url String url, @Query("type") int type);

    // 是否老用户
    @GET
    Observable<StringEntity> get(@Url String url, @Query("phone") String phone);
}
