/*
 * Loads the course types for the course fragment and hands the body to loadCourses after a
 * successful check.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCCourseFragment;
import com.miritra.jimeihui.network.entity.CourseEntity;

import app.api.CourseApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class CourseListPresenter extends BasePresenter<SYCCourseFragment> {

    /**
     * 课程类型
     */
    public void getCourses() {
        // The observer receives the fragment's host activity, not the fragment itself. This
        // assumes the presenter is attached and the fragment is attached to an activity when the
        // call is made.
        new CourseApi().queryCourseTypes(new ApiObserver<CourseEntity>("COURSE_FRAGMENT_GET_COURSE", view.activity) {
            @Override
            public void onNext(CourseEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.loadCourses(entity.getBody());
                }
            }
        });
    }
}
