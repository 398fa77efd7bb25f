package com.miritra.jimeihui.business.view;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;
import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.service.MessageService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import java.time.Duration;

import static app.util.PrefsHelper.*;
import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Written as the backend matches paths, after slash collapsing.
     */
    static final String DICT = "/api/dictionary/query/dictionaryList", UNREAD = "/api/notification/query/unRead";
    TestBackend backend;
    Application app;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Every test starts signed in; tests that need a signed-out user clear the token
        // themselves.
        putString("TOKEN", "tk");
    }

    @After
    public void tearDown() throws Exception {
        // Static, so it would leak into the next test in the same JVM if left set.
        AppApplication.customerServiceCode = null;
        backend.server.shutdown();
    }

    /**
     * settle() lets startup requests and their main-thread callbacks land before any assertion.
     */
    MainActivity start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return a;
    }

    /**
     * Goods-supply requests serve as the sign that the source tab reloaded.
     */
    long goodsLoads() {
        return backend.requests.stream().filter(r -> r.getPath().contains("goodsSupply/info")).count();
    }

    String chatTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void signedOutStartOpensTheGuideOnceThenLogin() throws Exception {
        putString("TOKEN", "");
        // Signed out: the first start goes to the guide and the next to login, so the guide
        // appears only once.
        assertTrue(start().isFinishing());
        assertEquals(NewUserGuideActivity.class, started());
        assertTrue(start().isFinishing());
        assertEquals(SYCLoginActivity.class, started());
        putString("TOKEN", "tk");
        assertFalse(start().isFinishing());
        // Signed in, the activity stays open and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    Class<?> started() throws Exception {
        return Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsShowTheirFragmentAgainOnSecondVisit() throws Exception {
        MainActivity a = start();
        // Visiting tabs 1 to 4 first creates every fragment, so none of the array entries below
        // are null.
        for (int i = 1; i < 5; i++) {
            a.selectTab(i);
            settle();
        }
        Fragment[] f = {a.homeFragment, a.sourceFragment, a.messageFragment, a.courseFragment, a.myFragment};
        for (int i = 0; i < 5; i++) {
            long loads = goodsLoads();
            a.selectTab(i);
            settle();
            for (int j = 0; j < 5; j++) {
                // Exactly the selected tab is visible; all others are hidden.
                assertEquals(j != i, f[j].isHidden());
            }
            // Only the source tab (index 1) loads goods again on each return.
            assertEquals(i == 1 ? loads + 1 : loads, goodsLoads());
        }
    }

    @Test
    public void unreadCountSetsAndClearsBadge() throws Exception {
        // Two items in the body mean an unread count of 2.
        backend.answer(UNREAD, "{\"code\":200,\"body\":[{},{}]}");
        MainActivity a = start();
        a.selectTab(2);
        settle();
        // With the token cleared, the service's first poll leaves the badge hidden.
        putString("TOKEN", "");
        // The service is built from the intent the activity started, then run by hand.
        Robolectric.buildService(MessageService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
        settle();
        ViewGroup tab = a.findViewById(R.id.bottom_navigation_bar_item_container);
        TextView badge = tab.getChildAt(2).findViewById(R.id.fixed_bottom_navigation_badge);
        TextView entry = a.messageFragment.recyclerView.getChildAt(0).findViewById(R.id.tvEntryCount);
        assertNull(shown(badge));
        putString("TOKEN", "t");
        // Advancing the main looper one minute triggers the next poll.
        minute();
        assertEquals("2", shown(badge));
        assertEquals("2", shown(entry));
        // A failed reply leaves the last count in place.
        backend.answer(UNREAD, "{\"code\":500,\"body\":[]}");
        minute();
        assertEquals("2", shown(badge));
        // An empty successful list hides both the badge and the entry count.
        backend.answer(UNREAD, "{\"code\":200,\"body\":[]}");
        minute();
        assertNull(shown(badge));
        assertNull(shown(entry));
    }

    /**
     * Null means hidden, so asserting null checks visibility rather than text.
     */
    static String shown(TextView v) {
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    void minute() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        settle();
    }

    @Test
    public void missingConfigIsFetchedAndServiceButtonOpensChat() throws Exception {
        AppApplication.customerServiceCode = "kf";
        backend.answer(DICT, "{\"code\":200,\"body\":{\"serviceEntrance\":{\"iconUrl\":\"/kf.png\"}}}");
        MainActivity a = start();
        // With no stored config, startup asks for the APP_CONFIG dictionary and then loads the
        // icon path it returns.
        assertEquals("APP_CONFIG", backend.request(DICT).getRequestUrl().queryParameter("typeEnum"));
        assertNotNull(backend.request("/kf.png"));
        a.iv_btn_custom_service.performClick();
        assertEquals("kf", chatTitle());
    }

    @Test
    public void configFailuresToastAndPaidUsersHaveNoServiceButton() throws Exception {
        // versionStatus 1 hides the service button.
        putString("USER_INFO", "{\"versionStatus\":1}");
        MainActivity a = start();
        assertEquals(View.GONE, a.iv_btn_custom_service.getVisibility());
        // No answer for the dictionary path means 404, shown as the network error toast.
        a.presenter.requestConfig();
        settle();
        assertEquals("网络错误，请稍后重试", lastToast());
        // A non-200 code shows the server message and leaves CONFIG_INFO empty.
        backend.answer(DICT, "{\"code\":500,\"message\":\"无配置\"}");
        a.presenter.requestConfig();
        settle();
        assertEquals("无配置", lastToast());
        assertEquals("", getString("CONFIG_INFO", ""));
    }

    /**
     * Builds one config entry, e.g. cfg("isCheck", "1") gives "isCheck":{"dictionaryValue":"1"}.
     */
    static String cfg(String key, String value) {
        return "\"" + key + "\":{\"dictionaryValue\":\"" + value + "\"}";
    }

    void config(MainActivity a, String config, int versionStatus) {
        putString("CONFIG_INFO", config);
        putString("USER_INFO", "{\"versionStatus\":" + versionStatus + "}");
        // The activity rereads user state from prefs before the jump.
        a.refreshUserState();
        a.jumpToTeachApp();
    }

    @Test
    public void teachCentreOpensChatTeachAppOrDownload() throws Exception {
        AppApplication.customerServiceCode = "kf";
        MainActivity a = start();
        // isCheck 1 opens the customer chat instead of the teach app.
        config(a, "{" + cfg("isCheck", "1") + "}", 1);
        assertEquals("kf", chatTitle());
        // isCheck 0 with the teach app absent opens the apk link for download.
        config(a, "{" + cfg("isCheck", "0") + "," + cfg("teachApkUrl", "https://app.example/t.apk") + "}", 1);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.example/t.apk", view.getDataString());
        ComponentName teach = new ComponentName("com.fangtu.sycteach", "T");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(teach);
        // Once that package has a launcher activity, the jump starts it directly.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(teach, new IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        a.jumpToTeachApp();
        assertEquals(teach, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void teachCentreToastsOrGoesToMiniProgram() throws Exception {
        MainActivity a = start();
        // With versionStatus 1 and no apk link, the toast reports missing data.
        config(a, "{" + cfg("isCheck", "0") + "}", 1);
        assertEquals("未获取到数据", lastToast());
        // versionStatus 0 takes the mini-program path, which needs a service code.
        config(a, "{" + cfg("isCheck", "0") + "}", 0);
        assertEquals("未获取到客服信息", lastToast());
        AppApplication.customerServiceCode = "kf";
        a.jumpToTeachApp();
        // A log line under that tag is the test's sign that the mini program was requested; no
        // activity is started.
        assertFalse(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesEveryActivity() throws Exception {
        // Two activities, so the test can check that the earlier one is finished too.
        MainActivity first = start(), a = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager sm = System.getSecurityManager();
        // Exit throws instead of stopping the JVM; every other check passes so Robolectric keeps
        // working.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission p) {}
            public void checkExit(int s) { throw new SecurityException(); }
        });
        try {
            a.dispatchKeyEvent(back);
            assertEquals("再按一次退出程序", lastToast());
            // 2100 ms is just past the two-second window, so the next press counts as a first
            // press again.
            Thread.sleep(2100);
            a.dispatchKeyEvent(back);
            assertFalse(a.isFinishing());
            // A second press inside the window calls exit, which the manager turns into this
            // exception.
            assertThrows(SecurityException.class, () -> a.dispatchKeyEvent(back));
        } finally {
            // Restored even when an assertion fails, so later tests can exit normally.
            System.setSecurityManager(sm);
        }
        assertTrue(first.isFinishing() && a.isFinishing());
    }

    @Test
    public void grantedPhonePermissionCallsTheServicePhone() throws Exception {
        MainActivity a = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Request code 1 with no config found gives the missing-phone toast.
        a.onPermissionsGranted(1, null);
        assertEquals("未找到客服电话", lastToast());
        putString("CONFIG_INFO", "{" + cfg("servePhoneOne", "4001") + "," + cfg("servePhoneTwo", "4002") + "}");
        a.onPermissionsGranted(1, null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001", call.getDataString());
        // An empty first number falls back to the second one.
        putString("CONFIG_INFO", "{" + cfg("servePhoneOne", "") + "," + cfg("servePhoneTwo", "4002") + "}");
        a.onPermissionsGranted(1, null);
        assertEquals("tel:4002", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void notificationPromptShowsWhenNotificationsAreOff() throws Exception {
        // With notifications off, startup shows the prompt; its positive button opens the app's
        // notification settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启通知，第一时间收到最新推送", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
