package com.miritra.jimeihui.business.view;

import android.content.Context;

import cn.udesk.AndroidBarUtils;

/**
 * 状态栏高度，启动时读取一次供页面布局使用
 */
public class StatusBarHelper {
    public static int statusBarHeight;

    public static void init(Context context) {
        statusBarHeight = AndroidBarUtils.getStatusBarHeight(context);
    }
}
