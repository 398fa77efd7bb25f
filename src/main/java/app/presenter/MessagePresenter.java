/*
 * Loads a page of customer-service chat records for the message activity and ends the refresh
 * indicator whatever the outcome. On a rejected response or an error, it moves the activity's page
 * counter back by one, but only when the counter is above 1. For example, a failed load of page 3
 * sets page back to 2, while page 1 stays at 1.
 */
package app.presenter;

import com.miritra.jimeihui.business.view.SYCAllMessageActivity;
import com.miritra.jimeihui.network.entity.MessageEntity;

import app.api.MessageApi;
import app.base.mvp.BasePresenter;
import app.util.rx.ApiObserver;

public class MessagePresenter extends BasePresenter<SYCAllMessageActivity> {

    /**
     * 在线客服聊天记录
     */
    public void getMessage(int type, int appUserId, String content, int pageIndex, int pageSize) {
        new MessageApi().queryCustomerMessages(type, appUserId, content, pageIndex, pageSize, new ApiObserver<MessageEntity>("ALL_MESSAGE_ACTIVITY_GET", view) {
            @Override
            public void onNext(MessageEntity entity) {
                // Runs before the success check, so refreshing stops even when the server rejects
                // the request.
                view.finishRefresh();
                if (isSuccess(entity.code, entity.message)) {
                    view.onMessagesLoaded(entity.getData());
                } else if (view.page > 1) {
                    view.page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first; the page-specific cleanup follows it.
                super.onError(e);
                view.finishRefresh();
                if (view.page > 1) {
                    view.page--;
                }
            }
        });
    }
}
