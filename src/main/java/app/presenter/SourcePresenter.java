/*
 * Supplies the source fragment with top-level categories, sort filter options and a paged goods
 * list, all through one GoodsApi. Each request has its own tag, and each observer is built with
 * the fragment's host activity. The filter request always calls updateFilters: after a failed
 * check or an error it passes null. The goods request ends the refresh state whether it succeeds,
 * fails the check or errors.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCSourceFragment;
import com.miritra.jimeihui.network.entity.CategoryEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.OrderTypeEntity;

import app.api.GoodsApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class SourcePresenter extends BasePresenter<SYCSourceFragment> {
    public static final String TAG_CATEGORY = "SOURCE_FRAGMENT_GET_CATEGORY";
    public static final String TAG_FILTER = "SOURCE_FRAGMENT_GET_FILTER";
    public static final String TAG_GOODS = "SOURCE_FRAGMENT_GET_GOODS";
    public final GoodsApi goodsApi = new GoodsApi();

    /**
     * 一级商品分类
     */
    public void loadCategories() {
        // Parent id 0 is what this method sends when it asks for the first-level categories.
        goodsApi.queryCategories(0, new ApiObserver<CategoryEntity>(TAG_CATEGORY, view.activity) {
            @Override
            public void onNext(CategoryEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.updateCategories(entity.getBody());
                }
            }
        });
    }

    /**
     * 商品排序筛选条件，取不到时按默认排序加载商品
     */
    public void loadFilterConfig() {
        goodsApi.queryFilterConfig(1, new ApiObserver<OrderTypeEntity>(TAG_FILTER, view.activity) {
            @Override
            public void onNext(OrderTypeEntity entity) {
                // A rejected response becomes null here, the same value the error path sends, so
                // the fragment receives one call either way.
                view.updateFilters(isSuccess(entity.code, entity.message) ? entity.getBody() : null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without this call, an error would leave the fragment without any filter result.
                view.updateFilters(null);
            }
        });
    }

    /**
     * 商品列表，加载完结束刷新
     */
    public void loadGoods(int pageIndex, int pageSize, int categoryId, int zbSetId, String sort) {
        // An empty string is sent in the fourth position; the other values are passed through
        // unchanged.
        goodsApi.queryGoods(pageIndex, pageSize, categoryId, "", zbSetId, sort, new ApiObserver<GoodsListEntity>(TAG_GOODS, view.activity) {
            @Override
            public void onNext(GoodsListEntity entity) {
                // Runs before the success check, so the refresh indicator stops even when the
                // server rejects the request.
                view.finishRefresh();
                if (isSuccess(entity.code, entity.message)) {
                    view.appendGoods(entity.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors stop the refresh too, but no goods are appended.
                view.finishRefresh();
            }
        });
    }
}
