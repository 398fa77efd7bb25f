/*
 * Opens the customer-service page of a WeChat mini program, passing the stored customer service
 * code in the page path.
 */
package app.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.miritra.jimeihui.application.AppApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConfig;

public class WeChatMiniProgram {
    public static void openCustomerService(Context context) {
        // Without a customerServiceCode set on AppApplication, only a toast is shown and WeChat is
        // not called.
        if (AppApplication.customerServiceCode == null){
            ToastUtils.showShort("未获取到客服信息");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The qrcode query value is the configured prefix followed directly by the code, without
        // encoding.
        req.path = "/pages/contact/contact?qrcode=" + AppConfig.getInstance().qrcodePrefix + AppApplication.customerServiceCode ; //拉起的小程序的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
