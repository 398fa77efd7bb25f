/*
 * Collects six profile fields from the user and posts them as a JSON body, together with the
 * stored user id, to a server endpoint. There is no presenter: initView wires the back icon and
 * the OK button directly. submitBinding validates the inputs, builds the body and makes the
 * Retrofit call on an IO thread, observing results on the main thread. The subscription is
 * registered with DisposableManager under the same tag that getRequestTags returns. The reply code
 * decides whether the screen closes, the user is logged out, or only a toast appears.
 */
package com.miritra.jimeihui.business.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.base.BaseActivity;
import app.base.mvp.BasePresenter;
import app.network.ApiService;
import app.util.LogoutHelper;
import app.util.PrefsHelper;
import app.util.RetrofitClient;
import app.util.rx.DisposableManager;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定抖音信息
 */
public class SYCBindTiktokActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.btnOk)
    public Button btnOk;
    @BindView(R.id.edtNickname)
    public EditText edtNickname;
    @BindView(R.id.edtAge)
    public EditText edtAge;
    @BindView(R.id.edtSoftware)
    public EditText edtSoftware;
    @BindView(R.id.edtConstellation)
    public EditText edtConstellation;
    @BindView(R.id.edtLoveCartoon)
    public EditText edtLoveCartoon;
    @BindView(R.id.edtLoveGame)
    public EditText edtLoveGame;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tiktok;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means no presenter is created; this screen makes its network call itself
        // in submitBinding.
        return null;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // Same string as the key used for DisposableManager.add in submitBinding, so this tag
        // names the update request's subscription.
        return new ArrayList<>(Collections.singletonList("BIND_TIKTOK_ACTIVITY_UPDATE"));
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(SYCBindTiktokActivity.this, R.color.colorFont));
        tvTitle.setText("绑定信息");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitBinding();
            }
        });
    }

    /**
     * Fields are checked top to bottom, and the first one that is empty after trimming shows its
     * toast and stops the submit. So a form with only spaces in the nickname reports the nickname
     * and nothing else.
     */
    public final void submitBinding() {
        String nickname = edtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        String age = edtAge.getText().toString().trim();
        if (TextUtils.isEmpty(age)) {
            ToastUtils.showShort("请输入年龄");
            return;
        }
        String software = edtSoftware.getText().toString().trim();
        if (TextUtils.isEmpty(software)) {
            ToastUtils.showShort("请输入绘图软件");
            return;
        }
        String constellation = edtConstellation.getText().toString().trim();
        if (TextUtils.isEmpty(constellation)) {
            ToastUtils.showShort("请输入星座");
            return;
        }
        String loveCartoon = edtLoveCartoon.getText().toString().trim();
        if (TextUtils.isEmpty(loveCartoon)) {
            ToastUtils.showShort("请输入喜欢的动漫");
            return;
        }
        String loveGame = edtLoveGame.getText().toString().trim();
        if (TextUtils.isEmpty(loveGame)) {
            ToastUtils.showShort("请输入喜欢的游戏");
            return;
        }
        // Falls back to 0 if USER_ID is not stored; age is sent as the trimmed text and is not
        // parsed as a number.
        int userId = PrefsHelper.getInt("USER_ID", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("nickName", nickname);
        params.put("age", age);
        params.put("software", software);
        params.put("constellation", constellation);
        params.put("loveCartoon", loveCartoon);
        params.put("loveGame", loveGame);
        // The map becomes one JSON object whose keys are the server's parameter names, with
        // accountId as a number and the rest as strings; key order follows the HashMap and is not
        // fixed.
        String json = new JSONObject(params).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on Schedulers.io and its callbacks on the Android main thread, which
        // lets onNext show toasts and call finish directly.
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .postJson("https://app.example//api/access/updateUserTiktok", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DisposableManager.getInstance().add("BIND_TIKTOK_ACTIVITY_UPDATE", d);
                    }

                    @Override
                    public void onNext(StringEntity bean) {
                        switch (bean.code) {
                            // Only this code closes the screen, after showing the server's
                            // message.
                            case 200:
                                ToastUtils.showShort(bean.message);
                                finish();
                                break;
                            // the session is no longer valid
                            case 999:
                                ToastUtils.showShort(bean.message);
                                LogoutHelper.logout(SYCBindTiktokActivity.this);
                                break;
                            // Any other code keeps the form open with the server's message, so the
                            // user can correct it and resubmit.
                            default:
                                ToastUtils.showShort(bean.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the call gets a generic network-error toast, and the form
                        // stays as entered.
                        ToastUtils.showLong(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
