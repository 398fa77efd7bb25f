/*
 * Goods requests: category and colour lists, one item's details, filter options, paged goods lists
 * and comments, and placing an order. Simple lookups hand ids straight to the Retrofit service.
 * The two paged list calls first collect their arguments in a map and send it as a JSON request
 * body. Every method subscribes on the IO scheduler and observes on the main thread, so observer
 * callbacks can touch views directly. Nothing is returned, and no state is kept besides the
 * service.
 */
package app.api;

import com.miritra.jimeihui.network.entity.CategoryEntity;
import com.miritra.jimeihui.network.entity.ColorEntity;
import com.miritra.jimeihui.network.entity.GoodsCommentEntity;
import com.miritra.jimeihui.network.entity.GoodsEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.OrderTypeEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.base.BaseApi;

import app.service.GoodsService;

import app.util.RetrofitClient;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoodsApi extends BaseApi {
    public final GoodsService service;

    public GoodsApi() {
        service = RetrofitClient.getInstance().getRetrofit().create(GoodsService.class);
    }

    /**
     * 商品分类
     */
    public void queryCategories(int parentId, Observer<CategoryEntity> observer) {
        service.queryCategories("https://shop.example/api/goodsSupply/category/list", parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 商品颜色
     */
    public void queryColors(int categoryId, Observer<ColorEntity> observer) {
        service.queryColors("https://shop.example/api/home/goodsColor/list", categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 商品详情
     */
    public void queryGoodsDetails(int id, Observer<GoodsEntity> observer) {
        service.queryGoodsDetails("https://shop.example/api/home/goods/details", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询 type 对应的 value
     */
    public void queryFilterConfig(int type, Observer<OrderTypeEntity> observer) {
        service.queryFilterConfig("https://shop.example/api/goodsSupply/filterConfig/list", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询商品列表
     */
    public void queryGoods(int pageIndex, int pageSize, int categoryId, String keyWords, int zbSetId, String sort, Observer<GoodsListEntity> observer) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);
        // A categoryId of 0 is put in the map as null rather than 0. For example, queryGoods(1,
        // 20, 0, ...) sends categoryId with no numeric value, while any other id, such as 12, is
        // sent as 12.
        paramsMap.put("categoryId", categoryId == 0 ? null : categoryId);
        paramsMap.put("keyWords", keyWords);
        // The JSON keys differ from the parameter names: zbSetId is sent as orderType and sort as
        // orderFieldValue.
        paramsMap.put("orderType", zbSetId);
        paramsMap.put("orderFieldValue", sort);

        // org.json serialises the map, which is posted as a UTF-8 JSON body. HashMap gives no key
        // order, so the field order inside the body is not fixed.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsMap)).toString());
        service.queryGoods("https://shop.example/api/goodsSupply/info/list", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询商品评价
     */
    public void queryGoodsComments(int id, int pageIndex, int pageSize, Observer<GoodsCommentEntity> observer) {
        // Unlike queryGoods, every argument is sent exactly as given, with the item id under the
        // key goodsId.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", id);
        paramsMap.put("pageIndex", pageIndex);
        paramsMap.put("pageSize", pageSize);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsMap)).toString());
        service.queryGoodsComments("https://shop.example/api/home/goodsComment/list", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 插入订单信息
     */
    public void insertOrder(int goodsId, int num, Observer<StringEntity> observer) {
        // The goods id and quantity go to the service as separate arguments, not as a JSON body.
        // The outcome comes back as a StringEntity.
        service.insertOrder("https://shop.example//api/dsdOrderInfo/insertOrderInfo", goodsId, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
