/*
 * Course requests through a Retrofit service built from the shared RetrofitClient: listing course
 * types, loading one course's info, and checking a course password. Each method passes a full
 * endpoint address to the service and runs the call on the IO scheduler. The caller's observer
 * then hears the outcome on the main thread.
 */
package app.api;

import com.miritra.jimeihui.network.entity.CourseDetailEntity;
import com.miritra.jimeihui.network.entity.CourseEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.base.BaseApi;

import app.service.CourseService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseApi extends BaseApi {
    public final CourseService service;

    public CourseApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(CourseService.class);
    }

    /**
     * 查询课程类型
     */
    public void queryCourseTypes(Observer<CourseEntity> observer) {
        service.queryCourseTypes("https://shop.example//api/course/type/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询课程信息
     */
    public void queryCourseInfo(int courseId, Observer<CourseDetailEntity> observer) {
        service.queryCourseInfo("https://shop.example//api/course/info/list", courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 校验课程密码
     */
    public void checkCoursePassword(int courseId, String password, Observer<StringEntity> observer) {
        // The course id and password go to the service as given. The outcome arrives only through
        // the observer as a StringEntity, since nothing is returned.
        service.checkCoursePassword("https://shop.example//api/course/checkPassword", courseId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
