/*
 * Opens MainActivity's course tab with canned course types. Two types fill two tabs and pages, and
 * tapping a page's image opens that type's course detail. A failure code toasts and leaves no
 * pager adapter, and a missing answer reported as network error toasts.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCCourseFragmentTest {
    TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.server.shutdown();
    }

    /**
     * Settles twice: once after creation and once after switching to tab 3, so the course-type
     * request is answered before the fragment is returned.
     */
    SYCCourseFragment open(String json) throws Exception {
        backend.answer("/api/course/type/list", json);
        app.util.PrefsHelper.putString("TOKEN", "tk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        activity.selectTab(3);
        TestBackend.settle();
        return activity.courseFragment;
    }

    @Test
    public void typesFillTheTabsAndAPageOpensItsCourses() throws Exception {
        SYCCourseFragment f = open("{\"code\":200,\"body\":[{\"id\":7,\"typeName\":\"入门\",\"iconUrl\":\"a.png\"},{\"id\":8,\"typeName\":\"进阶\"}]}");
        assertEquals(2, f.tabs.getTabCount());
        assertEquals("进阶", f.tabs.getTitleView(1).getText().toString());
        assertEquals(2, f.viewPager.getAdapter().getCount());
        // The first page belongs to type id 7, so its intent carries course_id 7 and course_name
        // 入门.
        f.viewPager.getChildAt(0).findViewById(R.id.imgCourse).performClick();
        Intent intent = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(SYCCourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("course_id", 0));
        assertEquals("入门", intent.getStringExtra("course_name"));
    }

    @Test
    public void failuresToastAndLeaveNoTabs() throws Exception {
        SYCCourseFragment f = open("{\"code\":500,\"message\":\"暂无课程\"}");
        assertEquals("暂无课程", TestBackend.lastToast());
        assertNull(f.viewPager.getAdapter());
        // With no answers, the path gets 404, so calling the presenter directly produces the
        // network-error toast.
        backend.answers.clear();
        f.presenter.getCourses();
        TestBackend.settle();
        assertEquals("网络错误，请稍后重试", TestBackend.lastToast());
    }
}
