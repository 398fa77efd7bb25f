/*
 * Builds request URLs and form parameters for SMS codes, version checks, avatar upload and
 * registration statistics, then hands each request to HttpClient. HttpClient sends it
 * asynchronously and reports to the supplied OkHttp callback. Endpoint paths are appended directly
 * to AppConfig's baseUrl, which is read at call time.
 */
package app.util;

import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.miritra.jimeihui.business.bean.RegStatisticsBean;

import app.config.AppConfig;
import okhttp3.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiService {
    private static final String BASE_URL = AppConfig.getInstance().baseUrl + "/Api/AliService";

    // 获取短信验证码
    public static void sendSms(String phoneNumber, int smsType, Callback callback) {
        // Only the phone number is URL-encoded, so a space becomes %20. smsType and the
        // millisecond timestamp are spliced into the format string before formatting, so the two
        // %s slots take the URL and the phone number.
        String url = String.format("%s?telephone=%s&smsType=" + smsType + "&timeStamp=" + System.currentTimeMillis(),
                AppConfig.getInstance().baseUrl + "api/access/sms/sendSms", Uri.encode(phoneNumber));
        HttpClient.get(url, callback);
    }

    // 版本更新检测
    public static void checkAppVersion(String operateSystem, Callback callback) {
        String url = AppConfig.getInstance().baseUrl + "api/general/version/info?appId=" + operateSystem;
        HttpClient.get(url, callback);
    }


    // 上传用户头像
    public static void uploadAvatar(int userId, File avatarFile, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis() + "");
        // The timestamp travels as a text form part ahead of the file, which is sent under the
        // field name file with the file's own name.
        HttpClient.uploadFile(AppConfig.getInstance().baseUrl + "api/mine/userAvatar/upload", params, "file", avatarFile, avatarFile.getName(), callback);
    }

    public static void reportStatistics(int platform, RegStatisticsBean reqStatBean, Callback callback) {
        String jsonBeanStr = new Gson().toJson(reqStatBean);
        Log.e("regStatistics", jsonBeanStr);
        // This changes the caller's bean after its JSON was already logged, so the log shows the
        // unscaled value. A timestamp of 12 becomes 12000, and a non-numeric or null timestamp
        // throws NumberFormatException.
        if (platform == 1) { // 快手时间戳必须是 毫秒数
            reqStatBean.timestamp = String.valueOf(Long.parseLong(reqStatBean.timestamp) * 1000);
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", reqStatBean.userId + "");
        params.put("imei", reqStatBean.imei);
        params.put("androidid", reqStatBean.androidid);
        params.put("mac", reqStatBean.mac);
        params.put("ip", reqStatBean.ip);
        params.put("timestamp", reqStatBean.timestamp);
        params.put("event_type", reqStatBean.event_type);
        params.put("manufacturer", reqStatBean.manufacturer);
        params.put("model", reqStatBean.model);
        params.put("androidVersion", reqStatBean.androidVersion);
        // A platform other than 0 or 1 sends nothing, so the callback is never called.
        if (platform == 0) { // 头条
            HttpClient.postForm(AppConfig.getInstance().baseUrl + "Api/toutiao/AndroidcheckMethod", params, callback);
        } else if (platform == 1) {  // 快手
            HttpClient.postForm(AppConfig.getInstance().baseUrl + "Api/kuaishou/AndroidcheckMethod", params, callback);
        }
    }
}
