/*
 * Opens, or sends text to, a one-to-one NIM UIKit session with the customer-service account whose
 * id is stored in AppApplication.customerServiceCode. While that id is null, both methods only
 * show a short toast and return.
 */
package app.core.chat.helper;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.miritra.jimeihui.application.AppApplication;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * 在线客服（云信单聊）
 */
public class ChatMessageHelper {

    //打开和客服的会话
    public static void startChat(Context context) {
        if (AppApplication.customerServiceCode == null) {
            ToastUtils.showShort("未获取到客服信息");
            return;
        }
        NimUIKit.startP2PSession(context, AppApplication.customerServiceCode);
    }

    //给客服发一条文字消息，openChat 为 true 时随后打开会话
    public static void sendTextMessage(Context context, boolean openChat, String content) {
        if (AppApplication.customerServiceCode == null) {
            ToastUtils.showShort("未获取到客服信息");
            return;
        }
        // The message is sent first; the session screen is opened afterwards, and only when
        // openChat is true.
        NimUIKit.sendTextMessage(AppApplication.customerServiceCode, content);
        if (openChat) {
            startChat(context);
        }
    }
}
