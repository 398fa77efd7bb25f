/*
 * Drives the course detail page. One request loads the course's video list and appends it to the
 * activity. Another checks an activation code and passes the server's answer, together with the
 * video url and title, to openVideoIfValid. Both requests use one tag.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCCourseDetailActivity;
import com.miritra.jimeihui.network.entity.CourseDetailEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.api.CourseApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class CourseDetailPresenter extends BasePresenter<SYCCourseDetailActivity> {
    /**
     * Shared by both requests, so the tag alone cannot tell a detail load from a code check.
     */
    public static final String TAG = "COURSE_FRAGMENT_GET_COURSE_DETAIL";

    /**
     * 课程视频列表
     */
    public void getCourseDetail(int courseId) {
        new CourseApi().queryCourseInfo(courseId, new ApiObserver<CourseDetailEntity>(TAG, view) {
            @Override
            public void onNext(CourseDetailEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.appendCourses(entity.getBody());
                }
            }
        });
    }

    /**
     * 校验激活码，正确则打开视频
     */
    public void checkActivationCode(int courseId, String password, String url, String title) {
        new CourseApi().checkCoursePassword(courseId, password, new ApiObserver<StringEntity>(TAG, view) {
            @Override
            public void onNext(StringEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.openVideoIfValid(entity.getBody(), url, title);
                }
            }
        });
    }
}
