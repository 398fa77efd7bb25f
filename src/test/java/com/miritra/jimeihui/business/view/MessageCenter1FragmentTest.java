/*
 * Drives the message tab of MainActivity against TestBackend. setUp answers the module image
 * config with two images, stores user info and a token, opens tab 2 and settles so the fragment is
 * populated. One test checks the three entry names and which image path is fetched for each user
 * version. The other clicks each view and checks the activity started, the customer service
 * dialog, or the tab switch.
 */
package com.miritra.jimeihui.business.view;

import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.TestBackend;
import com.miritra.jimeihui.application.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import static com.miritra.jimeihui.TestBackend.settle;
import static app.util.PrefsHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCenter1FragmentTest {
    TestBackend backend;
    MainActivity a;
    MessageCenter1Fragment f;

    @Before
    public void setUp() throws Exception {
        // The module codes map to /a.png and /b.png; fetching an image shows up as a request to
        // that path on this same backend.
        backend = TestBackend.start().answer("/api/moudelimgConfig/getMoudelimgs", "{\"code\":200,\"body\":["
                + "{\"moudelCode\":\"sy-xxzx\",\"imgPath\":\"/a.png\"},{\"moudelCode\":\"sy-xxzx-change\",\"imgPath\":\"/b.png\"}]}");
        putString("USER_INFO", "{\"versionStatus\":1}");
        putString("TOKEN", "tk");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.selectTab(2);
        // Without settling, the config response and image loads would not have arrived when the
        // fragment is inspected.
        settle();
        f = a.messageFragment;
    }

    @After
    public void tearDown() throws Exception {
        // The code is static and set by eachClickOpensItsPage, so it is cleared here to keep it
        // from leaking into later tests.
        AppApplication.customerServiceCode = null;
        backend.server.shutdown();
    }

    /**
     * Child index equals adapter position only while the list is unscrolled, which holds here.
     */
    View entry(int i) {
        return f.recyclerView.getChildAt(i);
    }

    @Test
    public void listsEntriesAndTheEntranceImageOfTheUsersVersion() throws Exception {
        String[] names = {"通知消息", "聊天记录", "在线客服"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) entry(i).findViewById(R.id.tvEntryName)).getText().toString());
        }
        // With versionStatus 1 the "sy-xxzx-change" image /b.png is loaded; after switching to
        // versionStatus 0 with isApprove 1 and refreshing, /a.png is expected instead.
        assertNotNull(backend.request("/b.png"));
        putString("USER_INFO", "{\"versionStatus\":0,\"isApprove\":1}");
        // Clearing first means the next lookup only sees fetches caused by refreshUserState.
        backend.requests.clear();
        a.refreshUserState();
        settle();
        assertNotNull(backend.request("/a.png"));
    }

    @Test
    public void eachClickOpensItsPage() throws Exception {
        AppApplication.customerServiceCode = "kf";
        putString("CONFIG_INFO", "{\"isCheck\":{\"dictionaryValue\":\"1\"}}");
        View[] views = {f.ivSketch, f.ivMessage, entry(0), entry(1)};
        Class<?>[] pages = {SYCOrderActivity.class, SYCMessageActivity.class, SYCMessageActivity.class, SYCAllMessageActivity.class};
        // views and pages are paired by index; getNextStartedActivity consumes the intent, so each
        // round sees only its own click's start.
        for (int i = 0; i < 4; i++) {
            views[i].performClick();
            settle();
            assertEquals(new ComponentName(a, pages[i]), shadowOf(a).getNextStartedActivity().getComponent());
        }
        for (View chat : new View[]{f.ivTeachCenter, entry(2)}) {
            // Resetting makes getLatestAlertDialog return the dialog from this click, not the one
            // left by the previous view.
            ShadowAlertDialog.reset();
            chat.performClick();
            settle();
            assertEquals("kf", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        f.ivMatter.performClick();
        settle();
        assertTrue(a.sourceFragment.isVisible());
        f.ivEducateCenter.performClick();
        settle();
        assertEquals(3, a.currentTabIndex);
    }
}
