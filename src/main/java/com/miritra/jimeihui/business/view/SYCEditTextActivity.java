/*
 * Single-field editor whose caller supplies a title and an initial value in the intent. The title
 * is used for the heading, the input hint and the empty-input prompt. Back returns RESULT_CANCELED
 * with no data. Save trims the text and, if it is not empty, returns it under
 * "EXTRA_KEY_RESULT_VALUE" with RESULT_OK.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;

import com.blankj.utilcode.util.ToastUtils;
import app.base.BaseActivity;
import app.base.mvp.BasePresenter;

import java.util.ArrayList;

public class SYCEditTextActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @BindView(R.id.action_bar)
    public View actionBar;
    @BindView(R.id.etValue)
    public EditText etValue;

    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        tvTitle.setText(title);
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        etValue.setHint("请输入" + title);
        // If this extra is absent the field starts empty.
        String defaultValue = getIntent().getStringExtra("EXTRA_KEY_VALUE");
        etValue.setText(defaultValue);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Set explicitly, so the caller sees a cancel with no result intent even though
                // the field may have been edited.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_save:
                // Trimmed, so input of only spaces counts as empty; the prompt toast shows and the
                // screen stays open.
                String value = etValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort("请输入" + title);
                } else {
                    Intent intent = new Intent();
                    // The caller reads the entered value back under this key.
                    intent.putExtra("EXTRA_KEY_RESULT_VALUE", value);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
