/*
 * Loads the APP_CONFIG dictionary for the main page and stores its body as JSON in preferences
 * under CONFIG_INFO. It then asks the activity to apply the stored value through initConfig.
 */
package app.core.common.mvp.presenter;

import com.google.gson.Gson;
import com.miritra.jimeihui.business.view.MainActivity;
import com.miritra.jimeihui.network.entity.DictionaryEntity;

import app.api.HomeApi;
import app.base.mvp.BasePresenter;
import app.util.PrefsHelper;
import app.util.rx.ApiObserver;

public class MainPresenter extends BasePresenter<MainActivity> {

    /**
     * 获取系统配置（客服电话、客服入口、教学端下载地址等），存为 CONFIG_INFO
     */
    public void requestConfig() {
        new HomeApi().queryDictionary("APP_CONFIG", new ApiObserver<DictionaryEntity>("MAIN_ACTIVITY_GET_AREA", view) {
            @Override
            public void onNext(DictionaryEntity entity) {
                if (isSuccess(entity.code, entity.message) && entity.getBody() != null) {
                    // The value is written before initConfig runs, so the activity can read the
                    // fresh configuration back from preferences.
                    PrefsHelper.putString("CONFIG_INFO", new Gson().toJson(entity.getBody()));
                    view.initConfig();
                }
            }
        });
    }
}
