/*
 * Wraps the user endpoints: guide-page configuration, the old-user check by phone, SMS code login
 * and the logged-in user's profile. Each method gives the service a full endpoint address and runs
 * the request on the IO scheduler. Results reach the caller's Observer on the Android main thread,
 * so observers may update views directly. Each repository builds its service proxy once, from the
 * shared Retrofit client.
 */
package app.api;

import com.miritra.jimeihui.network.entity.QuestionConfigEntity;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import app.base.BaseApi;

import app.service.UserService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserRepository extends BaseApi {
    public final UserService service;

    public UserRepository() {
        // The proxy comes from the singleton client's Retrofit instance, so every repository uses
        // the same Retrofit setup.
        service = RetrofitClient.getInstance().getRetrofit().create(UserService.class);
    }

    /**
     * 查询用户引导页配置
     */
    public void getGuideConfig(int type, Observer<QuestionConfigEntity> observer) {
        // A full address passed through @Url replaces the Retrofit base URL for this call only;
        // the type value is appended as a query parameter.
        service.getGuideConfig("https://shop.example/api/questionConfig/info", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询手机号是否为老用户
     */
    public void getOldUserFlag(String phone, Observer<StringEntity> observer) {
        service.getOldUserFlag("https://shop.example/api/access/oldUserFlag", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 短信验证码登录
     */
    public void login(String phone, String code, Observer<UserEntity> observer) {
        service.login("https://shop.example/api/access/sms/login", phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询登录用户信息
     */
    public void getUserInfo(Observer<UserEntity> observer) {
        service.getUserInfo("https://shop.example/api/mine/userInfo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
