// 替身(stand-in)：代替网易云信 UIKit 的 NimUIKit (IM 服务)：IM 账号即当前登录用户的 USER_ID，消息只记在本地会话里
package com.netease.nim.uikit.api;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NimUIKit {
    // 对方账号 -> 发出的消息
    private static final HashMap<String, List<String>> sessions = new HashMap<>();

    // 未登录时为 null
    public static String getAccount() {
        int userId = PrefsHelper.getInt("USER_ID", 0);
        return userId == 0 ? null : String.valueOf(userId);
    }

    // 打开单聊会话：对话框列出发给对方的消息
    public static void startP2PSession(Context context, String account) {
        // Shows a dialog of the locally stored messages instead of opening the UIKit chat
        // activity.
        List<String> messages = sessions.get(account);
        new AlertDialog.Builder(context)
                .setTitle(account)
                .setMessage(messages == null ? "" : TextUtils.join("\n", messages))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void sendTextMessage(String account, String content) {
        sessions.computeIfAbsent(account, k -> new ArrayList<>()).add(content);
    }
}
