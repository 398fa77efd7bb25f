/*
 * Checks BitmapSaver.saveBitmap twice. It must fail while a plain file sits at the QuickStores/pay
 * path. After that file is deleted it must succeed, write a non-empty .jpg into that directory and
 * broadcast a media-scanner scan intent for the file.
 */
package app.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BitmapSaverTest {
    @Test
    public void savesAJpegForTheGallery() throws Exception {
        var c = RuntimeEnvironment.getApplication();
        var dir = new File(Environment.getExternalStorageDirectory(), "QuickStores/pay");
        dir.getParentFile().mkdirs();
        // A file placed where the directory should be makes the first save fail.
        dir.createNewFile();
        var b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertFalse(BitmapSaver.saveBitmap(c, b));
        dir.delete();
        assertTrue(BitmapSaver.saveBitmap(c, b));
        var saved = dir.listFiles()[0];
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        var i = shadowOf(c).getBroadcastIntents().get(0);
        // Joining action and path lets one assert check both against the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE + saved, i.getAction() + i.getData().getPath());
    }
}
