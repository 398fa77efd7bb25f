/*
 * Drives the app through real touch events: tap dispatches a down and up pair at a view's centre,
 * and next builds whichever activity the previous screen started. Both end with settle, which
 * alternates real sleeps with runs of the main looper so network answers arrive and their
 * callbacks run. The order of taps follows the screens each step starts, so a changed flow breaks
 * next when no intent was started.
 */
package com.miritra.jimeihui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.business.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动应用（宿主的那一部分）：Robolectric 打开启动页 MainActivity，经引导页和登录页登录，应用从 stubs/server/
 * 的本地后端取数据，打印首页屏幕上的文字并把屏幕存成 target/start.png。不是测试：mvn test -Dtest=AppStart 运行它。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Serves the JSON files under stubs/server.
        MockWebServer server = LocalBackend.start(LocalBackend.files(new File("stubs/server")));
        //第一次打开未登录：新用户引导 → 问答页 → 登录页，输入手机号和验证码后登录，进入首页
        Robolectric.buildActivity(MainActivity.class).setup();
        tap(next(), R.id.btn1);
        tap(next(), R.id.btn1);
        Activity login = next();
        ((EditText) login.findViewById(R.id.edtPhone)).setText("13800000000");
        tap(login, R.id.btnGetCode);
        ((EditText) login.findViewById(R.id.edtCode)).setText("1234");
        tap(login, R.id.btnLogin);
        Activity activity = next();
        // 40 rounds of 100 ms give the home screen about four seconds to load.
        settle(40);
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("已登录，客服编号 " + AppApplication.customerServiceCode);
        System.out.println("屏幕已存为 target/start.png，后端收到 " + server.getRequestCount() + " 个请求");
        server.shutdown();
    }

    private static void settle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            // The sleep gives the real server thread time to answer before queued main-thread work
            // runs.
            ShadowLooper.idleMainLooper();
        }
    }

    /** 打开上一个页面启动的页面 */
    private static Activity next() throws Exception {
        settle(5);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the started activity class from its component name and starts it with the same
        // intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(5);
        return activity;
    }

    /** 像手指一样点在控件中心：按下、抬起的触摸事件交给整个窗口 */
    public static void tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at (10, 20) that is 100 wide and 40 high, the tap lands at (60, 40).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the tap has no hold time.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle(5);
    }

    private static void printTexts(View view) {
        // Skips invisible and gone views together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
