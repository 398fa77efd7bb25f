/*
 * Fetches the tool list and pages through keyword search results via a Retrofit ToolsService. The
 * keyword search sends its arguments as a JSON body. Both calls run on the IO scheduler and
 * deliver results to the observer on the main thread.
 */
package app.api;

import com.miritra.jimeihui.network.entity.KeywordsEntity;
import com.miritra.jimeihui.network.entity.ToolsEntity;

import app.base.BaseApi;

import app.service.ToolsService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ToolsApi extends BaseApi {
    public final ToolsService service;

    public ToolsApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(ToolsService.class);
    }

    /**
     * 查询工具
     */
    public void queryTools(Observer<ToolsEntity> observer) {
        service.queryTools("https://shop.example/Api/Tools/GetTools")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询关键词
     */
    public void queryKeywords(String keywords, int pageIndex, Observer<KeywordsEntity> observer) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex);
        // Page size is fixed at 15 and cannot be set by callers, so each pageIndex asks for a page
        // of 15 entries. The search text goes under the key keyword, not keywords.
        paramsMap.put("pageSize", 15);
        paramsMap.put("keyword", keywords);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsMap)).toString());
        service.queryKeywords("https://shop.example/api/mine/keyword/list", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
