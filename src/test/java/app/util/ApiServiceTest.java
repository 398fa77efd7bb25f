package app.util;

import com.miritra.jimeihui.TestBackend;
import com.miritra.jimeihui.business.bean.RegStatisticsBean;
import java.io.File;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    TestBackend backend;

    String sent(String path) {
        var r = backend.request(path);
        return r.getRequestUrl().query() + r.getBody().readUtf8() + "&";
    }

    @Test
    public void requestsCarryTheirParamsAndHeaders() throws Exception {
        backend = TestBackend.start();
        PrefsHelper.putString("TOKEN", "tk");
        Callback cb = new Callback() {
            public void onFailure(Call c, java.io.IOException e) {
            }

            public void onResponse(Call c, Response r) {
            }
        };
        File avatar = File.createTempFile("avatar", ".png");
        RegStatisticsBean bean = new RegStatisticsBean();
        bean.timestamp = "17";
        ApiService.sendSms("138", 1, cb);
        ApiService.checkAppVersion("android", cb);
        ApiService.uploadAvatar(5, avatar, cb);
        ApiService.reportStatistics(0, bean, cb);
        ApiService.reportStatistics(1, bean, cb);
        HttpClient.postJson(backend.server.url("/j").toString(), java.util.Map.of("a", 1), cb);
        TestBackend.settle();
        backend.server.shutdown();
        assertTrue(sent("/api/access/sms/sendSms").startsWith("telephone=138&smsType=1&"));
        assertTrue(sent("/api/general/version/info").startsWith("appId=android"));
        assertTrue(sent("/api/mine/userAvatar/upload").contains(avatar.getName()));
        assertTrue(sent("/Api/toutiao/AndroidcheckMethod").contains("timestamp=17&"));
        assertTrue(sent("/Api/kuaishou/AndroidcheckMethod").contains("timestamp=17000&"));
        assertEquals("null{\"a\":1}&", sent("/j"));
        for (var r : backend.requests) {
            assertEquals("tk0", r.getHeader("token") + r.getHeader("os"));
        }
    }
}
