/*
 * Acts as a MockWebServer dispatcher for tests. start() sets global switches and launches the
 * server through LocalBackend. Tests register canned JSON per path with answer(), and dispatch()
 * records every request and replies from that map. Repeated slashes are collapsed both when
 * dispatching and in request(path), so a request to "//api/x" matches an answer keyed "/api/x".
 * settle() and lastToast() let tests wait for asynchronous callbacks and then read what the UI
 * showed.
 */
package com.miritra.jimeihui;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试的本地后端：按请求路径返回测试自己的 JSON 并记下请求；Rx 的 io 请求在调用处同步执行，
 * 主线程上的回调在 settle() 时送达。
 */
public class TestBackend extends Dispatcher {
    /**
     * Keys are request paths with single slashes. Each value is sent back as the body with
     * MockResponse's default status.
     */
    public final Map<String, String> answers = new HashMap<>();
    /**
     * Copy-on-write because dispatch() runs on the mock server's threads while the test thread
     * iterates and clears this list.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public MockWebServer server;

    public static TestBackend start() throws Exception {
        //ButterKnife 的防连点开关靠主线程消息恢复，Robolectric 在两个测试之间会清掉这条消息
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Replaces the Rx io scheduler with trampoline so io work runs on the subscribing thread;
        // this is process-wide and is not undone here.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend backend = new TestBackend();
        // Tests keep this server and shut it down themselves, usually in tearDown.
        backend.server = LocalBackend.start(backend);
        return backend;
    }

    public TestBackend answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String body = answers.get(request.getRequestUrl().encodedPath().replaceAll("/+", "/"));
        // An unregistered path gets 404. Tests rely on this: removing or never adding an answer is
        // how they trigger the app's network-error handling.
        return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
    }

    /** 路径为 path 的请求，没有则为 null */
    public RecordedRequest request(String path) {
        // Scans in arrival order, so the earliest matching request wins when a path was hit more
        // than once.
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().replaceAll("/+", "/").equals(path)) {
                return request;
            }
        }
        return null;
    }

    /** 等 OkHttp 线程上的回调，并把主线程上排着的任务跑完 */
    public static void settle() throws InterruptedException {
        // Ten rounds of 20 ms, about 200 ms in total. Idling the main looper after each sleep runs
        // callbacks that OkHttp threads posted meanwhile; anything arriving later than that is
        // missed.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 最近一条 Toast 的文字 */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view has its text found by searching that view tree; otherwise the
        // text recorded by the shadow is used.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    /**
     * Depth-first search that returns the first TextView's text. A view that is neither a TextView
     * nor a ViewGroup fails the loop test at once and yields null.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
