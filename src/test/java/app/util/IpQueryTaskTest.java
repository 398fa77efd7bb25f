package app.util;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IpQueryTaskTest {
    String posted;

    @Subscribe
    public void on(String ip) {
        posted = ip;
    }

    @Test
    public void theAnswerIsStoredAndPosted() {
        EventBus.getDefault().register(this);
        new IpQueryTask().onPostExecute(null);
        new IpQueryTask().onPostExecute("404");
        assertNull(posted);
        assertTrue(PrefsHelper.getPrefs("config").getAll().isEmpty());
        var answer = "{\"ip\":\"host-a\"}";
        new IpQueryTask().onPostExecute(answer);
        EventBus.getDefault().unregister(this);
        assertEquals("host-a", posted);
        assertEquals("host-a", PrefsHelper.getString2("USER_IP", ""));
        assertEquals(answer, PrefsHelper.getString2("IP_QUERY_RESULT", ""));
    }
}
