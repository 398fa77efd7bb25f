/*
 * Checks that VideoDownloader refuses an ftp link with a toast. Given an https link, it queues a
 * download, and the test reads back its URI, title and DCIM destination through the Robolectric
 * download manager shadow.
 */
package app.util;

import com.miritra.jimeihui.TestBackend;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderTest {
    @Test
    public void aVideoLinkIsEnqueued() {
        VideoDownloader d = new VideoDownloader(RuntimeEnvironment.getApplication(), "ftp://v/a.mp4");
        d.startDownload();
        assertEquals("下载链接有误", TestBackend.lastToast());
        d.url = "https://v.example/a/clip.mp4";
        d.startDownload();
        assertEquals("开始下载，请下拉查看进度", TestBackend.lastToast());
        // Reading request 0 means the refused ftp attempt must have queued nothing; otherwise
        // index 0 would hold the ftp request and the URI check would fail.
        var r = shadowOf(shadowOf(d.downloadManager).getRequest(0));
        assertEquals(d.url + "下载视频", r.getUri() + "" + r.getTitle());
        // The file name is "video_", then digits, then the URL's last segment, for example
        // DCIM/video_123clip.mp4.
        assertTrue(r.getDestination().getPath().matches(".*DCIM/video_\\d+clip.mp4"));
    }
}
