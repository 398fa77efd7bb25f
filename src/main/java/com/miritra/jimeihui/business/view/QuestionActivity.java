/*
 * Guide question page. initView requests guide config 3 from UserRepository, and on code 200
 * bindConfig fills the two titles, the content and the button text. The request is registered
 * under the same tag that getRequestTags reports. The button opens login, posts FinishEvent and
 * finishes this page.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.QuestionConfigEntity;

import app.api.UserRepository;
import app.base.BaseActivity;
import app.util.LogoutHelper;
import app.util.event.FinishEvent;
import app.util.rx.DisposableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 新用户问答页：显示问答配置，确认后去登录
 */
public class QuestionActivity extends BaseActivity {

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.btn1)
    public Button btn1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("QUESTION_ACTIVITY_GET_CONFIG");
        return tags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        //问答页配置（新用户引导为2，老用户为4）
        new UserRepository().getGuideConfig(3, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManager.getInstance().add("QUESTION_ACTIVITY_GET_CONFIG", d);
            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                if (entity.code == 200) {
                    bindConfig(entity.getBody());
                } else if (entity.code == 999) {
                    LogoutHelper.logout(QuestionActivity.this);
                } else {
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void bindConfig(QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        // The server sends line breaks as a backslash followed by n, e.g. "A\nB" turns into two
        // lines. Every field must be non-null, because replace is called on it directly.
        tv1.setText(entity.getTitleOne().replace("\\n", "\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n", "\n"));
        tvContent.setText(entity.getContent().replace("\\n", "\n"));
        btn1.setText(entity.getButtonOne());
    }

    @OnClick(R.id.btn1)
    public void toLogin() {
        //去登录，并关闭引导页
        startActivity(new Intent(this, SYCLoginActivity.class));
        // The event is posted after login has been started, so subscribers can close before this
        // page finishes itself.
        EventBus.getDefault().post(new FinishEvent());
        finish();
    }
}
