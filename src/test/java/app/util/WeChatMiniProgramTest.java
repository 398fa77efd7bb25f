/*
 * Checks that opening customer service with no service code stored shows the no-info toast.
 */
package app.util;

import com.miritra.jimeihui.TestBackend;
import com.miritra.jimeihui.application.AppApplication;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WeChatMiniProgramTest {
    @Test
    public void noServiceCodeToasts() {
        // customerServiceCode is static, so it is cleared here explicitly rather than relying on
        // whatever an earlier test left in it.
        AppApplication.customerServiceCode = null;
        WeChatMiniProgram.openCustomerService(AppApplication.getInstance());
        assertEquals("未获取到客服信息", TestBackend.lastToast());
    }
}
