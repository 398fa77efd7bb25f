/*
 * Opens NewUserGuideActivity against a canned question-config answer. It checks the request
 * parameters, the displayed texts, where each button leads, and how error codes and network
 * failure are reported. open() registers the JSON, builds the activity and settles. next() reads
 * and consumes the next activity the application started.
 */
package com.miritra.jimeihui.business.view;

import com.miritra.jimeihui.TestBackend;
import app.util.PrefsHelper;
import app.util.event.FinishEvent;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewUserGuideActivityTest {
    TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.server.shutdown();
    }

    NewUserGuideActivity open(String json) throws Exception {
        // Single quotes become double quotes so the JSON stays readable in Java; as a result, test
        // values cannot contain an apostrophe.
        backend.answer("/api/questionConfig/info", json.replace('\'', '"'));
        var a = Robolectric.buildActivity(NewUserGuideActivity.class).setup().get();
        TestBackend.settle();
        return a;
    }

    static String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheConfigAndLeadsOn() throws Exception {
        PrefsHelper.putString("TOKEN", "tk");
        // In the source, '\\\\n' is the JSON text \\n, which parses to a literal backslash
        // followed by n. The activity turns that into a real line break, as "A\nB" below expects.
        var a = open("{'code':200,'body':{'titleOne':'A\\\\nB','titleTwo':'C','content':'D',"
                + "'buttonOne':'E','buttonTwo':'F\\\\nG'}}");
        var r = backend.requests.get(0);
        // Query type 2, token header tk and os header 0, joined into "2tk0".
        assertEquals("2tk0", r.getRequestUrl().queryParameter("type") + r.getHeader("token") + r.getHeader("os"));
        assertEquals("A\nBCDEF\nG", "" + a.tv1.getText() + a.tv2.getText() + a.tvContent.getText()
                + a.btn1.getText() + a.btn2.getText());
        a.btn1.performClick();
        assertEquals(QuestionActivity.class.getName(), next());
        a.btn2.performClick();
        assertEquals(OldUserGuideActivity.class.getName(), next());
        // Posting FinishEvent on the default bus is enough to finish the activity.
        EventBus.getDefault().post(new FinishEvent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void failuresToastAnd999LogsOut() throws Exception {
        open("{'code':999,'message':'请登录'}");
        assertEquals("请登录", TestBackend.lastToast());
        // next() consumes this login start, so it is not mistaken for a later one.
        assertEquals(SYCLoginActivity.class.getName(), next());
        open("{'code':500,'message':'出错'}");
        assertEquals("出错", TestBackend.lastToast());
        // With the server stopped, the request fails at the connection rather than with a
        // response, which yields the generic network-error toast.
        backend.server.shutdown();
        open("{}");
        assertEquals("网络错误，请稍后重试", TestBackend.lastToast());
    }
}
