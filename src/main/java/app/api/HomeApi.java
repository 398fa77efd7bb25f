/*
 * Home-screen requests: operation notices, unread notices, banners, module images, goods
 * categories, recommended goods and dictionary lists. Every call goes through one HomeService
 * created in the constructor. Only the recommendation query builds a JSON body; the rest pass
 * their arguments straight to the service. Each request is subscribed on the IO scheduler, and its
 * result or error reaches the observer on the Android main thread.
 */
package app.api;

import com.miritra.jimeihui.network.entity.BannerEntity;
import com.miritra.jimeihui.network.entity.CommonEntity;
import com.miritra.jimeihui.network.entity.DictionaryEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;
import com.miritra.jimeihui.network.entity.ImageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;

import app.base.BaseApi;

import app.service.HomeService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeApi extends BaseApi {
    public final HomeService service;

    public HomeApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(HomeService.class);
    }

    /**
     * 查询运营通知-公共方法
     */
    public void queryOperationNotice(int pageIndex, int pageSize, Observer<CommonEntity> observer) {
        // pageIndex and pageSize pass through unchanged as separate arguments rather than a JSON
        // body. No range check is made here.
        service.queryOperationNotice("https://shop.example/api/notification/query/operation", pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询未读消息
     */
    public void queryUnreadNotice(Observer<NoticeEntity> observer) {
        service.queryUnreadNotice("https://shop.example/api/notification/query/unRead")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询banner
     */
    public void queryBanners(Observer<BannerEntity> observer) {
        service.queryBanners("https://shop.example//api/home/banner/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询模板图片
     */
    public void queryModuleImages(String moduleId, Observer<ImageEntity> observer) {
        // moduleId is a String and is handed to the service as is.
        service.queryModuleImages("https://shop.example//api/moudelimgConfig/getMoudelimgs", moduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询商品分类
     */
    public void queryGoodsCategories(int parentId, Observer<HomeCategoryEntity> observer) {
        service.queryGoodsCategories("https://shop.example//api/home/goodsCategory/list", parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 产品推荐
     */
    public void queryRecommendedGoods(int pageIndex, int pageSize, String keyWords, int type, Observer<GoodsListEntity> observer) {
        // Unlike GoodsApi.queryGoods, no value is mapped to null here. keyWords and type are sent
        // exactly as given, so a type of 0 is sent as 0.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("keyWords", keyWords);
        paramsMap.put("type", type);

        // org.json serialises the map into a UTF-8 JSON request body whose four keys carry the
        // same names as the parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsMap)).toString());
        service.queryRecommendedGoods("https://shop.example//api/home/goodsRecommend/list", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取字典类对应的数据集合
     */
    public void queryDictionary(String typeEnum, Observer<DictionaryEntity> observer) {
        // typeEnum is passed unchanged as a String to the dictionary endpoint.
        service.queryDictionary("https://shop.example//api/dictionary/query/dictionaryList", typeEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
