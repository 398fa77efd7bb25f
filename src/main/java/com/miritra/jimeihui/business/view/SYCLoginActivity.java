/*
 * Logs a user in with a phone number and an SMS code. Tapping the get-code button sends the
 * trimmed phone number to ApiService.sendSms. Tapping login checks both fields, then calls
 * UserRepository.login. On success it stores the token, hands the user body to AppApplication, and
 * posts a UserInfoEvent. It then either opens MainActivity or just closes, depending on the isJump
 * extra.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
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
import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.common.event.UserInfoEvent;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import app.api.UserRepository;
import app.base.BaseActivity;
import app.util.ApiService;
import app.util.PrefsHelper;
import app.util.rx.ApiObserver;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录：输入手机号获取短信验证码，再用验证码登录
 */
public class SYCLoginActivity extends BaseActivity {

    /**
     * These fields are filled by SYCLoginActivity_ViewBinding from the matching ids and are null
     * after unbind.
     */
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
    @BindView(R.id.edtCode)
    public EditText edtCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The status bar is made translucent first, and actionBar then gets top padding, so the
        // header draws under the status bar without its content being covered.
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("登录");
    }

    /**
     * One handler serves three ids and branches on the id. The login path validates the phone
     * number before the code, so an empty phone number hides a missing code.
     */
    @OnClick({R.id.iv_left, R.id.btnGetCode, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.btnGetCode:
                // The input is trimmed, so a phone field holding only spaces counts as empty and
                // shows the prompt instead of sending.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    sendSms(phone);
                }
                break;

            case R.id.btnLogin:
                // phone reuses the variable declared in the btnGetCode case. All cases share one
                // switch scope, so it is assigned here, not redeclared.
                phone = edtPhone.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    login(phone, code);
                }
                break;
        }
    }

    /**
     * The tag returned here is the same string passed to the login observer below, so the two stay
     * linked by that exact value.
     */
    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("LOGIN_ACTIVITY_LOGIN");
        return tags;
    }

    /**
     * 验证码登录：保存 token 和用户信息，isJump 时回到原页面，否则进入首页
     */
    public final void login(String phone, String code) {
        new UserRepository().login(phone, code, new ApiObserver<UserEntity>("LOGIN_ACTIVITY_LOGIN", this) {
            @Override
            public void onNext(UserEntity entity) {
                // Nothing is saved unless isSuccess accepts the response's code and message.
                if (isSuccess(entity.code, entity.message)) {
                    PrefsHelper.putString("TOKEN", entity.token);
                    AppApplication.getInstance().onUserInfo(entity.getBody());
                    EventBus.getDefault().post(new UserInfoEvent());
                    // isJump defaults to false, so a plain launch opens MainActivity. A caller
                    // that sets isJump to true gets this screen closed and returns to its own
                    // page.
                    if (!getIntent().getBooleanExtra("isJump", false)) {
                        startActivity(new Intent(SYCLoginActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 发送登录短信验证码
     */
    public final void sendSms(String phone) {
        // The request runs through OkHttp's Callback, and this code handles the outcome in
        // onFailure or onResponse. Any IOException there shows the network-error toast.
        ApiService.sendSms(phone, 1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed as a StringEntity. Only code 200 shows the "code sent" toast.
                // Any other code shows the server's message.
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
