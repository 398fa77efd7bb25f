/*
 * Queries an IP lookup service on a background thread. On the main thread it stores the JSON reply
 * and its ip field in preferences and posts the ip string on the default EventBus. doInBackground
 * expects three string arguments in order: datatype, callback and the token header value, and
 * fewer than three throws. It returns the response body, the status code as text for non-200
 * replies, or null when the connection fails, and onPostExecute filters these outcomes.
 */
package app.util;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.config.PrefKeys;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IpQueryTask extends AsyncTask<String, Void, String> {
    @Override
    public String doInBackground(String... params) {
        Map<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("datatype",params[0]);
        mParamsMap.put("callback",params[1]);
        // The URL comes from AppConfig unchanged. The datatype and callback values are sent as a
        // url-encoded body rather than appended to the URL.
        String requestUrl = AppConfig.getInstance().ipQueryUrl;
        String mResponseBody = null;
        try {
            URL url = new URL(requestUrl);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            HashMap<String, String> headers = new HashMap<>();

            headers.put("token", params[2]);
            for (String key : headers.keySet()) {
                connection.addRequestProperty(key, headers.get(key));
            }
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");

            //处理query参数,获取请求body
            byte[] body = encodeParams(mParamsMap, "UTF-8");
            // write the body if specified
            if (body != null) {
                // The map always holds two entries here, so encodeParams never returns null and a
                // body is always written.
                connection.setDoOutput(true);
                connection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.write(body);
                dos.close();
            }

            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                // -1 is returned by getResponseCode() if the response code could not be retrieved.
                // Signal to the caller that something was wrong with the connection.
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // A non-200 status returns its code as text, such as 404. onPostExecute then fails
                // to parse 404 as a JSON object and stores nothing.
                return responseCode+"";
            }

            // getInputStream throws for error statuses, so the error stream is the fallback. That
            // stream can be null, which skips reading entirely.
            InputStream inputStream;
            try {
// 尝试从正常流中读取数据
                inputStream = connection.getInputStream();
            } catch (IOException e) {
// 读取失败时改从错误流中读取数据
                inputStream = connection.getErrorStream();
            }

// 构建并返回响应体
            ByteArrayOutputStream responseContents = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            if (inputStream != null) {
                try {
                    while ((count = inputStream.read(buffer)) != -1) {
                        responseContents.write(buffer, 0, count);
                    }
                    // If a read fails midway, the body stays null, so partial data is never
                    // returned.
                    mResponseBody = new String(responseContents.toByteArray(), "UTF-8");
                } catch (IOException e) {
                    // 捕获并打印异常
                    e.printStackTrace();
                }
                inputStream.close();
            }
            connection.disconnect();
        } catch (IOException ex) {
            // 请求失败时返回 null
        }

        // Any IOException, including a status of -1, leaves this null.
        return mResponseBody;

    }

    @Override
    public void onPostExecute(String response) {
        // Null or empty results from failed requests end here without touching preferences or
        // EventBus.
        if (TextUtils.isEmpty(response)){
            return;
        }
        super.onPostExecute(response);
        try {
            Log.i("Query", "onPostExecute: " + response);
            JSONObject jsonObject = new JSONObject(response);
            // getString throws if the reply has no ip field. The catch then skips both preference
            // writes and the event, so no partial state is saved.
            String ipValue = jsonObject.getString("ip");
            PrefsHelper.putString(PrefKeys.IP_QUERY_RESULT,response);
            PrefsHelper.putString("USER_IP", ipValue);
            EventBus.getDefault().post(ipValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public byte[] encodeParams(Map<String, String> postParams, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            if (postParams==null||postParams.size()==0){
                return null;
            }
            //key=value&key=value
            for (Map.Entry<String, String> entry : postParams.entrySet()) {
                //对key和value进行编码
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            // Each pair is followed by &, so a trailing & remains. For datatype json and callback
            // value x y, the body is datatype=json&callback=x+y& in HashMap iteration order, which
            // is unspecified.
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
}
