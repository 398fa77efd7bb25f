/*
 * Seeds a session: token, isFirst flag, customer service code and jpush alias. The test logs out
 * from a login activity and checks that all of them are cleared, the activity finishes, and
 * SYCLoginActivity is started with isJump false. It then checks that logout with true leaves a
 * stored isFirst in place.
 */
package app.util;

import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.business.view.SYCLoginActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutHelperTest {
    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        PrefsHelper.putString("TOKEN", "tk");
        PrefsHelper.putBoolean("isFirst", false);
        AppApplication.customerServiceCode = "c";
        var push = AppApplication.getInstance().getSharedPreferences("jpush", 0);
        push.edit().putString("alias", "u").apply();
        var a = Robolectric.buildActivity(SYCLoginActivity.class).setup().get();
        LogoutHelper.logout(a);
        assertFalse(PrefsHelper.isLoggedIn() || PrefsHelper.getPrefs("config").contains("isFirst") || push.contains("alias"));
        assertTrue(AppApplication.customerServiceCode == null && a.isFinishing());
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals(SYCLoginActivity.class.getName(), i.getComponent().getClassName());
        // A default of true makes the check fail if the isJump extra is missing.
        assertFalse(i.getBooleanExtra("isJump", true));
        // Stored again because the first logout removed it, so the next check tests only the true
        // flag.
        PrefsHelper.putBoolean("isFirst", false);
        LogoutHelper.logout(a, true);
        assertFalse(PrefsHelper.getBoolean("isFirst", true));
    }
}
