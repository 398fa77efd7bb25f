/*
 * Gives the goods detail activity four independent requests through one shared GoodsApi: goods
 * detail, a page of comments, colour and size options, and creating an order for one item. Each
 * response reaches the activity only when isSuccess accepts its code and message. No method waits
 * for another, so results may arrive in any order.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCGoodsDetailActivity;
import com.miritra.jimeihui.network.entity.ColorEntity;
import com.miritra.jimeihui.network.entity.GoodsCommentEntity;
import com.miritra.jimeihui.network.entity.GoodsEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.api.GoodsApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class GoodsDetailPresenter extends BasePresenter<SYCGoodsDetailActivity> {
    /**
     * One GoodsApi instance, reused by every request this presenter makes.
     */
    public final GoodsApi goodsApi = new GoodsApi();

    /**
     * 商品详情
     */
    public void requestGoodsDetail(int goodsId) {
        goodsApi.queryGoodsDetails(goodsId, new ApiObserver<GoodsEntity>("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL", view) {
            @Override
            public void onNext(GoodsEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.showGoodsDetail(entity.getBody());
                }
            }
        });
    }

    /**
     * 商品评价
     */
    public void requestComments(int goodsId, int pageIndex, int pageSize) {
        goodsApi.queryGoodsComments(goodsId, pageIndex, pageSize, new ApiObserver<GoodsCommentEntity>("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS", view) {
            @Override
            public void onNext(GoodsCommentEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    GoodsCommentEntity.CommentBodyBean body = entity.getBody();
                    // A null body is still passed to the page, with a total of 0 instead of a
                    // value read from null.
                    view.showComments(body, body == null ? 0 : body.getTotal());
                }
            }
        });
    }

    /**
     * 商品颜色尺码
     */
    public void requestColors(int goodsId) {
        goodsApi.queryColors(goodsId, new ApiObserver<ColorEntity>("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS", view) {
            @Override
            public void onNext(ColorEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.showColors(entity.getBody());
                }
            }
        });
    }

    /**
     * 领取素材：生成一件商品的订单，之后在订单里下载
     */
    public void requestDownload(int goodsId, int userId) {
        // The quantity is always 1. This request uses the same tag as the goods-detail request.
        goodsApi.insertOrder(goodsId, 1, new ApiObserver<StringEntity>("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL", view) {
            @Override
            public void onNext(StringEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.onReceiveResult(entity.getBody());
                }
            }
        });
    }
}
