/*
 * Queues a single http or https video download with the system DownloadManager into a DCIM folder.
 * It shows a notification during and after the download, and toasts for rejected links and for the
 * start.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class VideoDownloader {
    public DownloadManager downloadManager;
    public Context context;
    public String url;

    public VideoDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
        // 获取下载管理器
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void startDownload() {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("下载链接有误");
            return;
        }
        // The http prefix check also accepts https. The comparison is case-sensitive, so a link
        // starting with HTTP is refused.
        if (!(url.startsWith("https") || url.startsWith("http"))) {
            ToastUtils.showShort("下载链接有误");
            return;
        }

        // 下载文件名
        String fileName = buildFileName(url);

        Uri uri = Uri.parse(url);
        // 创建DownloadManager请求
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("下载视频");
        request.setDescription("视频正在下载...");

        // On API 24 and later, the download may run while the device is in use or on battery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }

// 设置下载通知栏可见性
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // From Android 10, the file goes to the app-specific external DCIM folder instead of the
        // shared public one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DCIM, fileName);
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, fileName);
        }
        // 设置允许MediaScanner扫描下载的文件
        request.allowScanningByMediaScanner();

        // 开始下载
        downloadManager.enqueue(request);
        ToastUtils.showShort("开始下载，请下拉查看进度");
    }

    public final String buildFileName(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            throw new IllegalArgumentException("下载链接为空");
        }
        // The name keeps everything after the last slash. For a URL ending in /clip.mp4, it
        // becomes video_, then the current milliseconds, then clip.mp4, with no separator between
        // them.
        return "video_" + System.currentTimeMillis() + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
    }
}
