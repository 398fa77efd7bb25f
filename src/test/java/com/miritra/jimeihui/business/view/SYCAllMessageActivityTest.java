/*
 * Checks paging of the message list served by ScreenBackend's backend. Each answer carries two
 * items. Load more requests the next page and appends, refresh goes back to page 1 and replaces,
 * and an answer without data leaves no rows.
 */
package com.miritra.jimeihui.business.view;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.util.PrefsHelper;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SYCAllMessageActivityTest extends ScreenBackend {

    /**
     * Reads the last request's JSON body; clone() keeps the recorded buffer intact, since readUtf8
     * consumes it. The result is the pageIndex digits followed by whether appUserId 7 was sent,
     * for example "2true".
     */
    String page() {
        String body = backend.requests.get(backend.requests.size() - 1).getBody().clone().readUtf8();
        return body.replaceAll(".*\"pageIndex\":(\\d+).*", "$1") + body.contains("\"appUserId\":7");
    }

    @Test
    public void pagesAndRefreshRestarts() throws Exception {
        backend.answer("/historyMsg/openApi/customerSee/list", "{\"code\":200,\"data\":{\"data\":[{},{}]}}");
        PrefsHelper.putInt("USER_ID", 7);
        SYCAllMessageActivity a = Robolectric.buildActivity(SYCAllMessageActivity.class).setup().get();
        settle();
        assertEquals("1true", page());
        assertEquals(2, a.messageAdapter.getItemCount());
        a.swipeToLoadLayout.autoLoadMore();
        idle();
        assertEquals("2true", page());
        // Load more appends a second page of two: 2 + 2 = 4.
        assertEquals(4, a.messageAdapter.getItemCount());
        a.swipeToLoadLayout.autoRefresh();
        idle();
        assertEquals("1true", page());
        // Refresh restarts at page 1 and replaces the list, so the count drops back to 2.
        assertEquals(2, a.messageAdapter.getItemCount());
        backend.answer("/historyMsg/openApi/customerSee/list", "{\"code\":200}");
        a.swipeToLoadLayout.autoRefresh();
        idle();
        assertEquals(0, a.swipeTarget.getChildCount());
    }
}
