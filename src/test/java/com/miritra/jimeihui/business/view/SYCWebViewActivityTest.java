/*
 * Checks that the web screen loads a given url, or, when the url is empty, renders the content
 * HTML under the given title.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCWebViewActivityTest {
    SYCWebViewActivity start(Intent intent) {
        return Robolectric.buildActivity(SYCWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheUrlOrTheContentWithItsTitle() {
        SYCWebViewActivity a = start(new Intent().putExtra("url", "http://localhost/a"));
        assertEquals("http://localhost/a", shadowOf(a.webView).getLastLoadedUrl());
        a = start(new Intent().putExtra("url", "").putExtra("content", "<p>c</p>").putExtra("title", "公告"));
        // The empty url makes the screen load content through loadDataWithBaseURL.
        assertEquals("<p>c</p>", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
        assertEquals("公告", a.tvTitle.getText().toString());
    }
}
