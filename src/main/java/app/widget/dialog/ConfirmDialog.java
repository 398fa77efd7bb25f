/*
 * Untitled dialog with a transparent window that shows a message, a text field and two buttons.
 * Cancel dismisses first and then calls its listener. Confirm does not dismiss: it stores the
 * trimmed field text as the tag of the clicked view and calls its listener, which reads the input
 * with v.getTag() and decides whether to close.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.miritra.jimeihui.R;

/**
 * 输入确认弹窗：点确认时把输入的内容放进被点控件的tag
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, String content, String cancelText, String confirmText,
                         final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText etCode = findViewById(R.id.et_code);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: input "  1234 " reaches the listener as the tag "1234"; an empty field
                // gives an empty string, not null.
                v.setTag(etCode.getText().toString().trim());
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }
}
