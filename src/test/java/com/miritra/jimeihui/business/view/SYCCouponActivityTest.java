/*
 * Checks coupon redemption. A blank code is refused, and failures toast. A good code shows a
 * loading dialog, then a prefilled chat message with the amount and code, posts one
 * CouponReceivedEvent and closes. If the activity is destroyed before the follow-up runs, no event
 * is posted. The test registers on EventBus only around each flow to count events.
 */
package com.miritra.jimeihui.business.view;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.application.AppApplication;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.util.PrefsHelper;
import app.util.event.CouponReceivedEvent;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCCouponActivityTest extends ScreenBackend {
    static final String PATH = "/imCoupon/receive/coupon";
    SYCCouponActivity a;
    /**
     * Counts CouponReceivedEvent deliveries while the test is registered.
     */
    int events;

    @Subscribe
    public void on(CouponReceivedEvent e) {
        events++;
    }

    @Before
    public void setUp() {
        PrefsHelper.putInt("USER_ID", 7);
        a = Robolectric.buildActivity(SYCCouponActivity.class).setup().get();
    }

    void receive(String code) throws Exception {
        a.edtCoupon.setText(code);
        a.findViewById(R.id.btnReceive).performClick();
        settle();
    }

    @Test
    public void goodCodeSendsItToTheChatAndCloses() throws Exception {
        backend.answer(PATH, "{\"code\":200,\"data\":{\"money\":\"10\",\"encode\":\"AB\"}}");
        EventBus.getDefault().register(this);
        AppApplication.customerServiceCode = "kf";
        receive("AB");
        // userName is the stored USER_ID 7; encode is the typed code.
        assertEquals("userName=7&encode=AB", backend.request(PATH).getRequestUrl().query());
        var loading = ShadowDialog.getLatestDialog();
        // After settle the loading dialog is still up; it is gone only after idle() below.
        assertTrue(loading.isShowing());
        idle();
        EventBus.getDefault().unregister(this);
        // The static service code is cleared inline because there is no tearDown.
        AppApplication.customerServiceCode = null;
        assertFalse(loading.isShowing());
        // Money 10 and encode AB from the answer fill the message text.
        assertEquals("老师您好，我已领取10元优惠券，优惠券码:AB", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, events);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingDuringTheWaitSendsNothing() throws Exception {
        backend.answer(PATH, "{\"code\":200,\"data\":{}}");
        EventBus.getDefault().register(this);
        // The controller is kept so the activity can be destroyed in the middle of the flow.
        var c = Robolectric.buildActivity(SYCCouponActivity.class).setup();
        a = c.get();
        receive("AB");
        // Destroying before idle() means the post-response step runs on a dead activity; the
        // expected event count of 0 shows it sends nothing.
        c.destroy();
        idle();
        EventBus.getDefault().unregister(this);
        assertEquals(0, events);
    }

    @Test
    public void emptyRefusedAndNetworkErrorToast() throws Exception {
        // " " is treated as empty, so the code is trimmed before the check.
        receive(" ");
        assertEquals("请输入优惠券码", lastToast());
        // No answer is registered yet, so the backend replies 404, which the screen reports as a
        // network error.
        receive("X");
        assertEquals("网络错误，请稍后重试", lastToast());
        backend.answer(PATH, "{\"code\":400,\"message\":\"无效\"}");
        receive("X");
        assertEquals("无效", lastToast());
    }
}
