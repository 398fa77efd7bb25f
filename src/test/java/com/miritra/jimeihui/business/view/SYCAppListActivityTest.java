/*
 * Checks how the app list opens each item for a user with versionStatus 1. A version-restricted
 * item shows a dialog instead of opening. The other two start an activity whose url extra has the
 * status bar height appended, and the test checks the title and openStore extras.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.widget.TextView;

import com.miritra.jimeihui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;
import cn.udesk.AndroidBarUtils;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCAppListActivityTest extends ScreenBackend {

    @Test
    public void appsOpenByVersion() throws Exception {
        // Item 0 needs versionStatus 2, named 高级版. Item 1 is named B and its url already has a
        // query. Item 2 has url "c" and memo 体验开店.
        backend.answer("/api/application/query/list", "{\"code\":200,\"body\":{\"list\":[{\"versionStatus\":2,\"verStaName\":\"高级版\"},"
                + "{\"applicationName\":\"B\",\"url\":\"b?type=1\"},{\"url\":\"c\",\"memo\":\"体验开店\"}]}}");
        PrefsHelper.putString("USER_INFO", "{\"versionStatus\":1}");
        PrefsHelper.putString("TOKEN", "tk");
        SYCAppListActivity a = Robolectric.buildActivity(SYCAppListActivity.class).setup().get();
        settle();
        // The expected urls end with this height, so it is read from the same utility the activity
        // uses.
        int h = AndroidBarUtils.getStatusBarHeight(a);
        a.rvApp.getChildAt(0).performClick();
        // The user's versionStatus 1 is below item 0's 2, so a dialog names the required version
        // instead of opening anything.
        assertEquals("该功能仅限高级版使用", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        a.rvApp.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // "b?type=1" already has a query, so height is added with "&": "b?type=1&height=" + h,
        // followed by the title B.
        assertEquals("b?type=1&height=" + h + "B", i.getStringExtra("url") + i.getStringExtra("title"));
        assertFalse(i.hasExtra("openStore"));
        a.rvApp.getChildAt(2).performClick();
        i = shadowOf(a).getNextStartedActivity();
        // For item 2 the token is added first with "?" and the height after it, and the intent
        // carries openStore true.
        assertEquals("c?token=tk&height=" + h, i.getStringExtra("url"));
        assertTrue(i.getBooleanExtra("openStore", false));
    }
}
