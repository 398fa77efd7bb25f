/*
 * Tests SMS sign-in end to end. signIn builds the login screen, fills phone "138" and a code,
 * clicks login and settles. One test walks through a blank code, a server error, a successful
 * login (stored token, user info, posted UserInfoEvent, MainActivity started), chat, logout and
 * the isJump flow. The test object subscribes to EventBus only around the successful click, so
 * posted records that event.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.common.event.UserInfoEvent;

import java.util.logging.*;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.chat.helper.ChatMessageHelper;
import app.util.SessionLogout;

import static app.util.PrefsHelper.*;
import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SYCLoginActivityTest extends ScreenBackend {
    static final String L = "/api/access/sms/login";
    /**
     * Set by on() while this test is registered on EventBus.
     */
    UserInfoEvent posted;

    @Subscribe
    public void on(UserInfoEvent e) {
        posted = e;
    }

    SYCLoginActivity signIn(Intent intent, String code) throws Exception {
        SYCLoginActivity a = Robolectric.buildActivity(SYCLoginActivity.class, intent).setup().get();
        a.edtPhone.setText("138");
        a.edtCode.setText(code);
        a.findViewById(R.id.btnLogin).performClick();
        settle();
        return a;
    }

    @Test
    public void signInStoresTheUserAndOpensTheApp() throws Exception {
        StringBuilder log = new StringBuilder();
        // Collects OkHttpClient log messages so the test can check that the token "tk" never
        // appears in them.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new StreamHandler() {
            public void publish(LogRecord r) {
                log.append(r.getMessage());
            }
        });
        // A code of only a space gets the "请输入验证码" toast.
        signIn(new Intent(), " ");
        assertEquals("请输入验证码", lastToast());
        ans(L, "{code:500,message:'验证码错误'}");
        SYCLoginActivity a = signIn(new Intent(), " 1234 ");
        assertEquals("验证码错误", lastToast());
        // An error answer keeps the user logged out and the screen open.
        assertFalse(isLoggedIn() || a.isFinishing());
        ans(L, "{code:200,token:'tk',body:{userId:5,telephone:'138',customerServiceCode:'kf'}}");
        EventBus.getDefault().register(this);
        a.findViewById(R.id.btnLogin).performClick();
        settle();
        EventBus.getDefault().unregister(this);
        // The code " 1234 " is sent trimmed as "1234" in the form body.
        assertEquals("telephone=138&code=1234", last(L));
        assertFalse(log.toString().contains("tk"));
        // Token "tk" and userId 5 concatenate to "tk5".
        assertEquals("tk5", getString("TOKEN", "") + getInt("USER_ID", 0));
        assertTrue(getString("USER_INFO", "").contains(j(",telephone:'138'")));
        assertNotNull(posted);
        assertOpens(MainActivity.class, next(a));
        assertTrue(a.isFinishing());
        // Chat uses the customerServiceCode stored from the login answer as the dialog title.
        ChatMessageHelper.startChat(a);
        assertEquals("kf", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        SessionLogout.logout(a);
        // The intent that logout started leads back to MainActivity after signing in.
        a = signIn(next(a), "1234");
        assertOpens(MainActivity.class, next(a));
        // With isJump true the screen finishes without starting another.
        a = signIn(new Intent().putExtra("isJump", true), "1234");
        assertTrue(a.isFinishing());
        assertNull(next(a));
        AppApplication.customerServiceCode = null;
    }
}
