package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.ConfigEntity;

import app.core.chat.helper.ChatMessageHelper;
import app.util.PrefsHelper;

/**
 * 通用弹窗
 */
public class DialogHelper {
    public static final String SERVICE_MESSAGE = "如有需要，请联系客服";

    //首页引导弹窗，点图片联系客服
    public static void showPromoDialog(final Context context, String imageUrl) {
        // Tapping the image closes the dialog and opens the chat. The close icon only dismisses
        // it.
        final Dialog dialog = createDialog(context, R.layout.dialog_promo);
        ImageView ivPromo = dialog.findViewById(R.id.iv_promo);
        Glide.with(context).load(imageUrl).into(ivPromo);
        ivPromo.setOnClickListener(v -> {
            dialog.dismiss();
            ChatMessageHelper.startChat(context);
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    //后台配置的提示语：type 1 未认证，2 获取价格/客服
    public static void showConfigAlertDialog(Context context, int type, boolean showCancel) {
        // Falls back to SERVICE_MESSAGE when nothing is stored, the chosen alert entry is missing,
        // or its value is empty. Type 1 picks the first alert text; any other type picks the
        // second.
        String message = null;
        String configInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configInfo)) {
            // Reads the CONFIG_INFO JSON saved by MainPresenter.requestConfig.
            ConfigEntity.ConfigListBean config = new Gson().fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            ConfigEntity.ConfigListBean.ConfigBean alert = type == 1 ? config.getAlertTextOne() : config.getAlertTextTwo();
            if (alert != null) {
                message = alert.getDictionaryValue();
            }
        }
        show(context, TextUtils.isEmpty(message) ? SERVICE_MESSAGE : message, "联系客服", showCancel);
    }

    public static void showServiceDialog(Context context) {
        showServiceDialogWithMessage(context, SERVICE_MESSAGE);
    }

    public static void showServiceDialogWithMessage(Context context, String message) {
        showAlertDialog(context, message, "联系客服");
    }

    //提示弹窗，确认按钮联系客服
    public static void showAlertDialog(Context context, String message, String confirmText) {
        show(context, message, confirmText, true);
    }

    /**
     * Confirm always dismisses and then opens the customer service chat, whatever confirmText
     * says. Cancel only dismisses, and it is hidden when showCancel is false.
     */
    public static void show(final Context context, String message, String confirmText, boolean showCancel) {
        final Dialog dialog = createDialog(context, R.layout.dialog_service);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(message);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            ChatMessageHelper.startChat(context);
        });
        View tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * No title bar and a transparent window background, so the layout alone defines the visible
     * shape. The caller must still call show.
     */
    public static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
