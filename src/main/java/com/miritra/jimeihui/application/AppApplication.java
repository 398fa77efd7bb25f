/*
 * Application singleton. onCreate publishes the instance and initialises the utility library. The
 * class also keeps the session's customer service code and offers helpers for saving user info,
 * logging out and guide navigation.
 */
package com.miritra.jimeihui.application;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.miritra.jimeihui.business.view.OldUserGuideActivity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miritra.jimeihui.service.MessageService;

import app.support.manager.AppManager;
import app.util.PrefsHelper;

public class AppApplication extends Application {
    public static AppApplication instance;
    //客服编号（小程序客服和在线客服用）
    public static String customerServiceCode;

    static {
        //默认的刷新头部和加载更多底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // The static block runs when the class loads, before any SmartRefreshLayout is built, so
        // every refresh layout gets these header and footer defaults.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs.
        instance = this;
        Utils.init(this);
    }

    //保存登录用户的信息和客服编号
    public void onUserInfo(UserEntity.UserBean user) {
        PrefsHelper.putInt("USER_ID", user.getUserId());
        PrefsHelper.putString("USER_INFO", new Gson().toJson(user));
        customerServiceCode = user.getCustomerServiceCode();
    }

    //退出登录：停止未读消息服务，关闭所有页面
    public void onLogout() {
        stopService(new Intent(this, MessageService.class));
        AppManager.finishAllActivities();
    }

    //新用户引导页“老用户”入口：去老用户验证页
    public void handleGuideAction() {
        // NEW_TASK is required because this starts an activity from the application context rather
        // than from an activity.
        startActivity(new Intent(this, OldUserGuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
