/*
 * Base for the screen tests. It starts a TestBackend before each test and shuts its server down
 * after. Helpers turn loose JSON into real JSON, register answers, read recorded request bodies,
 * advance the main looper and read the intents that activities started.
 */
package com.miritra.jimeihui.business.view;

import android.app.Activity;
import android.content.Intent;

import com.miritra.jimeihui.TestBackend;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 页面测试的本地后端和小工具 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenBackend {
    /**
     * Fresh for each test and read directly by subclasses.
     */
    TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.server.shutdown();
    }

    // JSON 的键不加引号，' 代 "
    static String j(String json) {
        // Only keys directly after '{' or ',' with no space are quoted, and every apostrophe
        // becomes a double quote; for example {code:200,body:'x'} becomes {"code":200,"body":"x"}.
        return json.replaceAll("([{,])(\\w+):", "$1\"$2\":").replace('\'', '"');
    }

    void ans(String path, String json) {
        backend.answer(path, j(json));
    }

    void ok(String path, String body) {
        // Wraps the body in the success envelope; for example ok(p, "[1]") answers
        // {"code":200,"body":[1]}.
        ans(path, "{code:200,body:" + body + "}");
    }

    String last(String path) {
        String body = null;
        for (RecordedRequest r : backend.requests) {
            // Repeated slashes are collapsed before comparing. The body is cloned so it can be
            // read again. The last match wins, and the result is null if none matched.
            if (r.getPath().replaceAll("/+", "/").equals(path)) body = r.getBody().clone().readUtf8();
        }
        return body;
    }

    static void idle() throws Exception {
        // Runs four seconds of main-looper time, covering delayed tasks, then settles the backend.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestBackend.settle();
    }

    static String started(Activity a) {
        // Drops the first 15 characters, as in the screen helper of SYCMyFragmentTest.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().substring(15);
    }

    static Intent next(Activity a) throws Exception {
        TestBackend.settle();
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
