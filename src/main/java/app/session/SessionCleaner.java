/*
 * Resets in-memory session state: it clears the customer-service account id and sets the unread
 * count to 0.
 */
package app.session;

import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.service.MessageService;

/**
 * 清理登录会话的内存数据
 */
public class SessionCleaner {

    public static void clear() {
        // While this is null, ChatMessageHelper only shows its toast.
        AppApplication.customerServiceCode = null;
        MessageService.uncheckCount = 0;
    }
}
