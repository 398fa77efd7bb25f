/*
 * Checks that the single-field edit screen returns the trimmed value with RESULT_OK. An empty
 * value gets a prompt built from the title extra, and the back button cancels.
 */
package com.miritra.jimeihui.business.view;

import android.app.Activity;
import android.content.Intent;

import com.miritra.jimeihui.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.miritra.jimeihui.TestBackend.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SYCEditTextActivityTest {
    SYCEditTextActivity a;

    @Before
    public void setUp() {
        // The title "手机号" is what the empty-value prompt "请输入手机号" is built from.
        a = Robolectric.buildActivity(SYCEditTextActivity.class, new Intent().putExtra("EXTRA_KEY_TITLE", "手机号")).setup().get();
    }

    @Test
    public void valueComesBack() throws Exception {
        // Surrounding spaces are expected to be trimmed, so " 139 " comes back as "139".
        a.etValue.setText(" 139 ");
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("139", shadowOf(a).getResultIntent().getStringExtra("EXTRA_KEY_RESULT_VALUE"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyPromptsAndBackCancels() throws Exception {
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("请输入手机号", lastToast());
        a.findViewById(R.id.iv_left).performClick();
        settle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
