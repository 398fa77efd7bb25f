package com.miritra.jimeihui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miritra.jimeihui.network.entity.NoticeEntity;

import app.api.HomeApi;
import app.util.PrefsHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 未读消息服务：运行期间定时查询未读通知数量，并广播给MainActivity
 */
public class MessageService extends Service {
    public static final long INTERVAL = 60 * 1000L;
    public static int uncheckCount;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public HomeApi homeApi;
    public Disposable disposable;
    public boolean running;

    public final Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            queryUncheckCount();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public static int getUncheckCount() {
        return uncheckCount;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            homeApi = new HomeApi();
            handler.post(queryTask);
        }
        return START_STICKY;
    }

    public void queryUncheckCount() {
        if (!PrefsHelper.isLoggedIn()) {
            return;
        }
        homeApi.queryUnreadNotice(new Observer<NoticeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(NoticeEntity entity) {
                if (entity.code == 200) {
                    uncheckCount = entity.getBody() == null ? 0 : entity.getBody().size();
                    String action = uncheckCount > 0 ? "com.sample.action.UNCHECK_MESSAGE_ACTION" : "com.sample.action.CLEAR_UNCHECK_MESSAGE_ACTION";
                    LocalBroadcastManager.getInstance(MessageService.this).sendBroadcast(new Intent(action));
                }
            }

            @Override
            public void onError(Throwable e) {
                //下次定时再查
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(queryTask);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
