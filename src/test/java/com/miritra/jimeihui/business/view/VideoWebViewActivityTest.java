/*
 * Checks that the video screen loads the url extra and shows the title extra.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoWebViewActivityTest {
    @Test
    public void loadsTheVideoUrlUnderItsTitle() {
        VideoWebViewActivity activity = Robolectric.buildActivity(VideoWebViewActivity.class, new Intent()
                .putExtra("url", "v1.mp4").putExtra("title", "一")).setup().get();
        assertEquals("一", activity.tvTitle.getText().toString());
        assertEquals("v1.mp4", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
