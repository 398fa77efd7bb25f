/*
 * Runs IpQueryTask on the test thread against a local backend. With no answer registered, a lookup
 * posts nothing on EventBus and stores nothing in the config preferences. Once /ipv4/ returns
 * JSON, a second lookup posts the ip, stores it and the raw reply in preferences, and sends the
 * token header and callback parameter.
 */
package app.util;

import com.miritra.jimeihui.TestBackend;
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

    static void lookup() {
        IpQueryTask task = new IpQueryTask();
        // Calls doInBackground and then onPostExecute directly, so each lookup finishes before the
        // next line.
        task.onPostExecute(task.doInBackground("json", "cb", "tk"));
    }

    @Test
    public void theLookupIsStoredAndPosted() throws Exception {
        var backend = TestBackend.start();
        EventBus.getDefault().register(this);
        lookup();
        // No answer has been registered for the lookup path yet.
        assertNull(posted);
        assertTrue(PrefsHelper.getPrefs("config").getAll().isEmpty());
        var answer = "{\"ip\":\"host-a\"}";
        backend.answer("/ipv4/", answer);
        lookup();
        EventBus.getDefault().unregister(this);
        backend.server.shutdown();
        // Index 1 is the second lookup's request.
        assertEquals("tk", backend.requests.get(1).getHeader("token"));
        assertTrue(backend.requests.get(1).getBody().readUtf8().contains("callback=cb"));
        assertEquals("host-a", posted);
        assertEquals("host-a", PrefsHelper.getString("USER_IP", ""));
        assertEquals(answer, PrefsHelper.getString("IP_QUERY_RESULT", ""));
    }
}
