/*
 * Requests the toolbox app list and passes its body to the activity's onAppsLoaded. This happens
 * only when ApiObserver's isSuccess accepts the response code and message.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCAppListActivity;
import com.miritra.jimeihui.network.entity.AppEntity;

import app.api.AppApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class AppListPresenter extends BasePresenter<SYCAppListActivity> {

    /**
     * 工具箱应用列表
     */
    public void getAppList() {
        new AppApi().queryAppList(new ApiObserver<AppEntity>("APP_LIST_ACTIVITY_GET", view) {
            @Override
            public void onNext(AppEntity entity) {
                if (isSuccess(entity.code, entity.message)) {
                    view.onAppsLoaded(entity.getBody());
                }
            }
        });
    }
}
