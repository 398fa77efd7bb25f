/*
 * Retrofit endpoints for course types, one course's information by courseId, and checking a course
 * password. Each takes its full address through @Url, and the query parameters are appended to it.
 */
package app.service;

import com.miritra.jimeihui.network.entity.CourseDetailEntity;
import com.miritra.jimeihui.network.entity.CourseEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CourseService {
    // 课程类型
    @GET
    Observable<CourseEntity> queryCourseTypes(@Url String url);

    // 课程信息
    @GET
    Observable<CourseDetailEntity> queryCourseInfo(@Url String url, @Query("courseId") int courseId);

    // 校验课程密码
    @GET
    Observable<StringEntity> checkCoursePassword(@Url String url, @Query("courseId") int courseId, @Query("password") String password);
}
