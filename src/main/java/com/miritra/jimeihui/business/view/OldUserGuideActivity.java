/*
 * Lets a returning user enter a phone number and checks it with the server before sending them to
 * login. initView wires the button and calls loadConfig, whose 200 response fills three texts and
 * the button label. A tap trims the input, rejects an empty value with a toast, and otherwise
 * calls checkPhone. checkPhone shows a progress dialog and calls getOldUserFlag. Only a 200
 * response whose body is exactly "true" opens SYCLoginActivity, posts a FinishEvent so subscribers
 * such as NewUserGuideActivity close, and finishes this screen.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.QuestionConfigEntity;
import com.miritra.jimeihui.network.entity.StringEntity;

import app.api.UserRepository;
import app.base.BaseActivity;
import app.base.mvp.BasePresenter;
import app.util.LogoutHelper;
import app.util.event.FinishEvent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class OldUserGuideActivity extends BaseActivity {

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.edtPhone)
    public EditText edtPhone;

    /**
     * Created in onCreate so that checkPhone always has one, and replaced again by loadConfig.
     */
    public UserRepository requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestManager = new UserRepository();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and
                // stops at the toast.
                String phone = edtPhone.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUtils.showShort("请输入你注册的手机号");
                    return;
                }
                checkPhone(phone);
            }
        });
        loadConfig();
    }

    public final void loadConfig() {
        requestManager = new UserRepository();
        // Guide config 4, handled with the same code rules as NewUserGuideActivity.loadConfig: 999
        // logs out, and other non-200 codes only show a toast.
        requestManager.getGuideConfig(4, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                switch (entity.code) {
                    case 200:
                        bindConfig(entity.getBody());
                        break;
                    case 999:
                        ToastUtils.showShort(entity.message);
                        LogoutHelper.logout(OldUserGuideActivity.this);
                        break;
                    case -1:
                        ToastUtils.showShort(entity.message);
                        break;
                    default:
                        ToastUtils.showLong(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void bindConfig(QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        // Escaped "\\n" pairs become real line breaks in all three texts, here including the
        // content, while the button label is set as received.
        tv1.setText(entity.getTitleOne().replace("\\n", "\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n", "\n"));
        tv3.setText(entity.getContent().replace("\\n", "\n"));
        btn2.setText(entity.getButtonOne());
    }

    public final void checkPhone(String phone) {
        // The dialog is closed in onNext before the switch and in onError, so either outcome
        // clears it.
        showDialog();
        requestManager.getOldUserFlag(phone, new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StringEntity entity) {
                dismissDialog();
                switch (entity.code) {
                    case 200:
                        // TextUtils.equals treats a null body as not equal, so null, "false" or
                        // "TRUE" all leave the user on this screen with no message.
                        if (TextUtils.equals(entity.getBody(), "true")) {
                            startActivity(new Intent(OldUserGuideActivity.this, SYCLoginActivity.class));
                            // Posted before finishing so that the guide screen underneath closes
                            // too, and the login screen becomes the only one left from this flow.
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        }
                        break;
                    case 999:
                        ToastUtils.showShort(entity.message);
                        LogoutHelper.logout(OldUserGuideActivity.this);
                        break;
                    case -1:
                        ToastUtils.showShort(entity.message);
                        break;
                    default:
                        ToastUtils.showLong(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(getString(R.string.network_error));
                dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
