package com.miritra.jimeihui.business.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.base.BaseActivity;
import app.util.ApiService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * 登录：输入手机号获取短信验证码
 */
public class SYCLoginActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.edtPhone)
    public EditText edtPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("登录");
    }

    @OnClick({R.id.iv_left, R.id.btnGetCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.btnGetCode:
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    sendSms(phone);
                }
                break;
        }
    }

    /**
     * 发送登录短信验证码
     */
    public final void sendSms(String phone) {
        ApiService.sendSms(phone, 1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                StringEntity entity = new Gson().fromJson(response.body().string(), StringEntity.class);
                if (entity.code == 200) {
                    ToastUtils.showShort("验证码已发送");
                } else {
                    ToastUtils.showShort(entity.message);
                }
            }
        });
    }
}
