/*
 * Tests the "mine" tab, reached with selectTab(4) on MainActivity after a user and token are
 * stored. The click helper presses a fragment view, settles and returns the next started intent.
 * screen reduces that intent to a simple class name. Tests check the shown user fields, each
 * entry's target, the phone edit result and avatar upload.
 */
package com.miritra.jimeihui.business.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.miritra.jimeihui.AppStart;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.application.AppApplication;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.util.PrefsHelper;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCMyFragmentTest extends ScreenBackend {
    static final String P = "/api/mine/userAvatar/upload";
    MainActivity main;
    SYCMyFragment f;

    @Before
    public void setUp() throws Exception {
        // Written as raw JSON with quoted keys, so j is not needed. The single tool has url "u"
        // and title "T".
        backend.answer("/Api/Tools/GetTools", "{\"code\":200,\"body\":[{\"ToolName\":\"T\",\"ToolUrl\":\"u\"}]}");
        PrefsHelper.putString("USER_INFO", "{\"telephone\":\"138\",\"storeStatus\":\"已开店\",\"verStaName\":\"基础版\"}");
        PrefsHelper.putString("TOKEN", "tk");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        settle();
        f = main.myFragment;
    }

    Intent click(int id) throws Exception {
        f.getView().findViewById(id).performClick();
        settle();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    String screen(int id) throws Exception {
        // For a short name such as .business.view.SYCCouponActivity, dropping 15 characters leaves
        // SYCCouponActivity.
        return click(id).getComponent().getShortClassName().substring(15);
    }

    @Test
    public void showsUserAndToolsAndOpensATool() {
        assertEquals("138已开店基础版", "" + f.tvPhone.getText() + f.tvStoreStatus.getText() + f.tvVersionType.getText());
        // 0 is View.VISIBLE.
        assertEquals(0, f.llTool.getVisibility());
        f.rvMenus.getChildAt(0).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals("uT", i.getStringExtra("url") + i.getStringExtra("title"));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // These views sit outside the fragment, so they are tapped through the activity window.
        AppStart.tap(main, R.id.ll_upgrade);
        assertEquals("SYCAliPayActivity", started(main));
        AppStart.tap(main, R.id.iv_right);
        assertEquals("SYCMessageActivity", started(main));
        assertEquals("SYCCouponActivity", screen(R.id.llCoupon));
        assertEquals("SYCAppListActivity", screen(R.id.ll_tools_box));
        assertEquals("SYCBindTiktokActivity", screen(R.id.ll_bind));
        assertEquals("关于我们", click(R.id.ll_about_us).getStringExtra("title"));
        int[] ids = {R.id.tvDownload, R.id.tvPublish, R.id.tvFinish, R.id.tvOverrule};
        for (int i = 0; i < 4; i++) {
            // The four order entries pass orderType 1 to 4 in this order.
            assertEquals(i + 1, click(ids[i]).getIntExtra("orderType", 0));
        }
        AppApplication.customerServiceCode = "kf";
        click(R.id.tv_btn_contact_us);
        assertEquals("kf", "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Intent edit = click(R.id.tv_phone);
        assertEquals("138", edit.getStringExtra("EXTRA_KEY_VALUE"));
        // Returning "139" from the edit screen updates the shown phone.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_RESULT_VALUE", "139"));
        assertEquals("139", f.tvPhone.getText().toString());
        assertEquals("SYCLoginActivity", screen(R.id.tv_btn_logout));
    }

    @Test
    public void avatarUploadToastsAndLogsOutOn999() throws Exception {
        File file = File.createTempFile("ava", ".png");
        backend.answer(P, "{\"code\":200,\"message\":\"上传成功\"}");
        // Picking the temp file as the avatar uploads it. The multipart body carries the file
        // name.
        shadowOf(main).receiveResult(click(R.id.riv_avatar), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        assertTrue(backend.request(P).getBody().readUtf8().contains(file.getName()));
        assertEquals("上传成功", lastToast());
        // Code 999 on upload leads to the login screen.
        backend.answer(P, "{\"code\":999}");
        f.uploadAvatar(file);
        settle();
        assertEquals("SYCLoginActivity", started(main));
    }
}
