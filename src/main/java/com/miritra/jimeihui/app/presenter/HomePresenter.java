/*
 * Presenter behind the home fragment that sends the home page requests through HomeApi,
 * UserRepository and MessageApi. Each successful body goes to a matching update method on the
 * view. Every callback is an ApiObserver, so error toasts, logout on 999 and network toasts happen
 * in isSuccess and onError, and each subscription is registered under the tag given. The view must
 * be attached before any load method runs, because each one reads view.activity when it builds its
 * observer.
 */
package com.miritra.jimeihui.app.presenter;

import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.business.view.MainActivity;
import com.miritra.jimeihui.business.view.SYCHomeFragment;
import com.miritra.jimeihui.network.entity.BannerEntity;
import com.miritra.jimeihui.network.entity.CommonEntity;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;
import com.miritra.jimeihui.network.entity.ImageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import app.api.HomeApi;
import app.api.MessageApi;
import app.api.UserRepository;
import app.base.mvp.BasePresenter;
import app.util.PrefsHelper;
import app.util.rx.ApiObserver;

import java.util.List;

public class HomePresenter extends BasePresenter<SYCHomeFragment> {
    /**
     * These are the tags under which requests are registered with DisposableManager. Most methods
     * here reuse TAG_BANNER, so disposing that tag cancels all of their requests together.
     */
    public static final String TAG_BANNER = "HOME_FRAGMENT_GET_BAMMER_LIST";
    public static final String TAG_CATEGORY = "HOME_FRAGMENT_GET_CATEGORY";
    public static final String TAG_GOODS = "HOME_FRAGMENT_GET_GOODS";
    public final HomeApi homeApi = new HomeApi();

    /**
     * 轮播图
     */
    public void loadBanners() {
        homeApi.queryBanners(new ApiObserver<BannerEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(BannerEntity entity) {
                // Banners are pushed only when the body is non-null; a failing code has already
                // shown its toast inside isSuccess.
                if (isSuccess(entity.code, entity.message) && entity.getBody() != null) {
                    view.updateBanners(entity.getBody());
                }
            }
        });
    }

    /**
     * 商品分类，最多显示 size 个
     */
    public void loadCategories(int size) {
        homeApi.queryGoodsCategories(0, new ApiObserver<HomeCategoryEntity>(TAG_CATEGORY, view.activity) {
            @Override
            public void onNext(HomeCategoryEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    List<HomeCategoryEntity.HomeCategoryBean> categories = entity.getBody();
                    // Example: 12 categories with size 8 keep indices 0–7. A null body, or one
                    // with 8 or fewer items, passes through unchanged, so the view must accept
                    // null. subList returns a view backed by the response list.
                    if (categories != null && categories.size() > size) {
                        categories = categories.subList(0, size);
                    }
                    view.updateCategories(categories);
                }
            }
        });
    }

    /**
     * 推荐商品，加载完结束刷新
     */
    public void loadGoods(int pageIndex, String keyWords, int pageSize) {
        homeApi.queryRecommendedGoods(pageIndex, pageSize, keyWords, 0, new ApiObserver<GoodsListEntity>(TAG_GOODS, view.activity) {
            @Override
            public void onNext(GoodsListEntity entity) {
                // finishRefresh runs before the code check, so the refresh or load-more spinner
                // stops even when the server reports failure. onError below does the same for
                // network errors.
                view.finishRefresh();
                if (isSuccess(entity.code, entity.message)) {
                    view.appendGoods(entity.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.finishRefresh();
            }
        });
    }

    /**
     * 页面模板图片（入口图）和未读通知
     */
    public void loadNotices(String moduleId) {
        // The two requests run independently, and either callback can arrive first; each updates
        // only its own part of the view.
        homeApi.queryModuleImages(moduleId, new ApiObserver<ImageEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(ImageEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.updateImages(entity.getBody());
                }
            }
        });
        homeApi.queryUnreadNotice(new ApiObserver<NoticeEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(NoticeEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.showNotices(entity.getBody());
                }
            }
        });
    }

    /**
     * 运营通知数量，显示在消息角标
     */
    public void loadMessageCount(int userId, int pageIndex) {
        homeApi.queryOperationNotice(pageIndex, 1, new ApiObserver<CommonEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(CommonEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.updateMessageBadge(entity.getBody());
                }
            }
        });
    }

    /**
     * 按本地用户信息（USER_INFO）刷新入口图片；已登录时再请求用户信息，保存后刷新首页状态
     */
    public void loadUserInfo() {
        // Entrance images are refreshed from local data first, so a logged-out user still gets
        // them before the early return.
        view.updateEntranceImages();
        if (!PrefsHelper.isLoggedIn()) {
            return;
        }
        new UserRepository().getUserInfo(new ApiObserver<UserEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(UserEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    // onUserInfo saves the user id, the JSON user and the service code before
                    // MainActivity re-reads state, so this order matters. The cast requires the
                    // view's activity to be a MainActivity.
                    AppApplication.getInstance().onUserInfo(entity.getBody());
                    ((MainActivity) view.activity).refreshUserState();
                }
            }
        });
    }

    /**
     * 记录通知已读，再刷新角标
     */
    public void markNoticeRead(int userId, int noticeId, int index) {
        new MessageApi().addNotificationRecord(noticeId, userId, new ApiObserver<StringEntity>(TAG_BANNER, view.activity) {
            @Override
            public void onNext(StringEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    // After the record is saved, the badge count is requested again from page 0 so
                    // the badge reflects the new read state.
                    loadMessageCount(userId, 0);
                }
            }
        });
    }
}
