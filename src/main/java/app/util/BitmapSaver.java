/*
 * Writes a bitmap as a JPEG under QuickStores/pay on external storage, named by the current
 * millisecond. It then asks the media scanner to index the file so it appears in the gallery.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {
    public static boolean saveBitmap(Context mContext, Bitmap bitmap) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "QuickStores" + File.separator + "pay";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 构建文件路径和名称
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fileOutputStream = null;
        boolean result = false;
        try {
            // 获取文件输出流
            fileOutputStream = new FileOutputStream(file);
            // 将 Bitmap 压缩为 JPEG 格式并写入文件
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The stream is flushed and closed before the scan broadcast, so the scanner sees the
            // complete file.
            Uri uri = Uri.fromFile(file);
            //发送广播通知系统相册刷新
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // On an I/O error the stream is closed if it was opened, and false is returned without
            // a broadcast.
            e.printStackTrace();
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
            return false;
        }
        if (result){
            return true;
        }
        return false;
    }
}
