/*
 * Opens the detail page for course 9 against a five-course answer and checks how each kind of item
 * responds. A free course starts the video page. A version-locked course, one without a playable
 * URL, and any course when no user info is stored show a service dialog. A course with an
 * activation remark asks for a code, which the server verifies before the video plays.
 */
package com.miritra.jimeihui.business.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCCourseDetailActivityTest {
    TestBackend backend;
    SYCCourseDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // Course 1 is free. Course 2 has an activation remark. Course 3 needs versionStatus 2,
        // named VIP. Course 4 has no URL. Course 5's URL is "###".
        backend = TestBackend.start().answer("/api/course/info/list", "{\"code\":200,\"body\":["
                + "{\"id\":1,\"title\":\"一\",\"vedioUrl\":\"v1\"},"
                + "{\"id\":2,\"title\":\"二\",\"vedioUrl\":\"v2\",\"videoRemark\":\"码\"},"
                + "{\"id\":3,\"vedioUrl\":\"v3\",\"versionStatus\":2,\"verStaName\":\"VIP\"},"
                + "{\"id\":4},{\"id\":5,\"vedioUrl\":\"###\"}]}");
        // versionStatus 1 is below course 3's 2, which drives the VIP dialog.
        PrefsHelper.putString("USER_INFO", "{\"versionStatus\":1}");
        activity = Robolectric.buildActivity(SYCCourseDetailActivity.class, new Intent()
                .putExtra("course_id", 9).putExtra("course_name", "入门")).setup().get();
        TestBackend.settle();
    }

    @After
    public void tearDown() throws Exception {
        backend.server.shutdown();
    }

    /**
     * Measuring and laying out at 1000x5000 binds view holders for all five rows; without a
     * layout, findViewHolderForAdapterPosition would return null.
     */
    void click(int position) {
        RecyclerView r = activity.swipeTarget;
        r.measure(1000, 5000);
        r.layout(0, 0, 1000, 5000);
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Consumes the next started intent and checks it targets the video page with url and title,
     * for example "v1" + "一".
     */
    void assertVideo(String url, String title) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url + title, intent.getStringExtra("url") + intent.getStringExtra("title"));
    }

    @Test
    public void listsTheCoursesAndOpensAFreeVideo() throws Exception {
        assertEquals("入门", activity.tvTitle.getText().toString());
        assertEquals("9", backend.request("/api/course/info/list").getRequestUrl().queryParameter("courseId"));
        assertEquals(5, activity.adapter.getItemCount());
        click(0);
        assertVideo("v1", "一");
    }

    @Test
    public void lockedOrUnplayableShowTheServiceDialog() throws Exception {
        click(2);
        assertEquals("该视频仅限VIP观看", dialogText());
        click(3);
        assertEquals("如有需要，请联系客服", dialogText());
        // Resetting makes a click that shows no dialog fail on null, instead of passing on the
        // previous dialog's text.
        ShadowDialog.reset();
        click(4);
        assertEquals("如有需要，请联系客服", dialogText());
        ShadowDialog.reset();
        // With empty USER_INFO, even the free course 1 shows the service dialog and starts
        // nothing.
        PrefsHelper.putString("USER_INFO", "");
        click(0);
        assertEquals("如有需要，请联系客服", dialogText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Position 1 is course 2, the one with an activation remark. The answer is set before clicking
     * so the check request gets it.
     */
    Dialog confirm(String code, String body) throws Exception {
        backend.answer("/api/course/checkPassword", body);
        click(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestBackend.settle();
        return dialog;
    }

    @Test
    public void theActivationCodeIsCheckedBeforeTheVideo() throws Exception {
        // A blank code keeps the dialog open with the remark "码" and sends no request. That
        // matters below, because request() returns the first match, and it must be the "abc" one.
        assertTrue(confirm(" ", "").isShowing());
        assertEquals("码", dialogText());
        assertEquals("请输入激活码", TestBackend.lastToast());
        assertFalse(confirm("abc", "{\"code\":200,\"body\":\"true\"}").isShowing());
        okhttp3.HttpUrl u = backend.request("/api/course/checkPassword").getRequestUrl();
        // Password and courseId joined: "abc" + "2".
        assertEquals("abc2", u.queryParameter("password") + u.queryParameter("courseId"));
        assertVideo("v2", "二");
        // Body "false" means a wrong code: it toasts and starts no video.
        confirm("x", "{\"code\":200,\"body\":\"false\"}");
        assertEquals("激活码输入错误", TestBackend.lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        confirm("abc", "{\"code\":999,\"message\":\"重登\"}");
        assertEquals("重登", TestBackend.lastToast());
        assertEquals(SYCLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Code 999 also clears the stored USER_INFO.
        assertEquals("", PrefsHelper.getString("USER_INFO", ""));
    }
}
