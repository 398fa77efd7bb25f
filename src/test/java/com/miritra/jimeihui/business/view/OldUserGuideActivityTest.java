/*
 * Walks OldUserGuideActivity through its flow. It loads the type-4 question config, refuses an
 * empty phone, then submits a trimmed phone to the old-user check while a loading dialog shows. A
 * "true" answer ends with login opened, FinishEvent posted and the activity finishing. The test
 * registers itself on EventBus only around the submission to capture that event.
 */
package com.miritra.jimeihui.business.view;

import com.miritra.jimeihui.TestBackend;
import app.util.event.FinishEvent;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldUserGuideActivityTest {
    /**
     * Set by the subscriber below; stays null unless a FinishEvent arrives while this test is
     * registered.
     */
    FinishEvent posted;

    @Subscribe
    public void on(FinishEvent e) {
        posted = e;
    }

    @Test
    public void aConfirmedPhoneOpensLogin() throws Exception {
        var backend = TestBackend.start().answer("/api/access/oldUserFlag", "{\"code\":200,\"body\":\"true\"}")
                .answer("/api/questionConfig/info", "{\"code\":200,\"body\":{\"titleOne\":\"\",\"titleTwo\":\"\",\"content\":\"c\\\\nd\"}}");
        var a = Robolectric.buildActivity(OldUserGuideActivity.class).setup().get();
        TestBackend.settle();
        // Request 0 is the question config with type 4; request 1 is the old-user check carrying
        // the phone.
        assertEquals("4", backend.requests.get(0).getRequestUrl().queryParameter("type"));
        assertEquals("c\nd", a.tv3.getText().toString());
        a.btn2.performClick();
        assertEquals("请输入你注册的手机号", TestBackend.lastToast());
        EventBus.getDefault().register(this);
        // The surrounding spaces are expected to be trimmed, so " 138 " is sent as "138".
        a.edtPhone.setText(" 138 ");
        a.btn2.performClick();
        var d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog is still showing before settling; settling delivers the response that
        // dismisses it.
        TestBackend.settle();
        EventBus.getDefault().unregister(this);
        // There is no tearDown, so the server is shut down inline.
        backend.server.shutdown();
        assertEquals("138", backend.requests.get(1).getRequestUrl().queryParameter("phone"));
        assertFalse(d.isShowing());
        assertEquals(SYCLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(posted != null && a.isFinishing());
    }
}
