/*
 * Long-pressing the pay layout should save exactly one picture under QuickStores/pay on external
 * storage and broadcast that file's path.
 */
package com.miritra.jimeihui.business.view;

import android.os.Environment;

import com.miritra.jimeihui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCAliPayActivityTest {

    @Test
    public void longClickSavesTheCode() throws Exception {
        SYCAliPayActivity a = Robolectric.buildActivity(SYCAliPayActivity.class).setup().get();
        // performLongClick returns true only if a long-click listener consumed the event.
        assertTrue(a.findViewById(R.id.ll_ali_pay).performLongClick());
        settle();
        assertEquals("付款码已保存到相册", lastToast());
        // listFiles returns null when the directory is absent, so a missing save fails here with a
        // NullPointerException, not an assertion message.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "QuickStores/pay").listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getPath(), shadowOf(a.getApplication()).getBroadcastIntents().get(0).getData().getPath());
    }
}
