package com.miritra.jimeihui.business.view;

import android.app.Activity;
import android.os.Looper;

import com.miritra.jimeihui.TestBackend;

import org.junit.*;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** 本地后端；等动画和延时任务跑完 */
abstract class ScreenTestBase {
    TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.server.shutdown();
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().substring(15);
    }

    static void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestBackend.settle();
    }
}
