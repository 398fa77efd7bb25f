package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.application.AppApplication;
import com.miritra.jimeihui.network.entity.QuestionConfigEntity;

import app.api.UserRepository;
import app.base.BaseActivity;
import app.base.mvp.BasePresenter;
import app.util.LogoutHelper;
import app.util.event.FinishEvent;

import d.d.a.a.p;

import e.a.Observer;

import e.a.y.Disposable;

import j.b.a.EventBus;
import j.b.a.Subscribe;

import java.util.ArrayList;

public class NewUserGuideActivity extends BaseActivity {

    @BindView
    public TextView tv1;
    @BindView
    public TextView tv2;
    @BindView
    public TextView tvContent;
    @BindView
    public Button btn1;
    @BindView
    public TextView btn2;

    public UserRepository requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    public final void loadConfig() {
        requestManager = new UserRepository();
        requestManager.getGuideConfig(2, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                switch (entity.code) {
                    case 200:
                        showConfig(NewUserGuideActivity.this, entity.getBody());
                        break;
                    case 999:
                        p.a(entity.message);
                        LogoutHelper.logout(NewUserGuideActivity.this);
                        break;
                    case -1:
                        p.a(entity.message);
                        break;
                    default:
                        p.b(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                p.b(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public ArrayList<String> getPermissions() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.d().c(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.d().d(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void initView() {
        btn2.getPaint().setUnderlineText(true);
        AndroidBarUtils.setBarTranslucent(this);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iQuestion = new Intent(NewUserGuideActivity.this, QuestionActivity.class);
                startActivity(iQuestion);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.getInstance().handleGuideAction();
            }
        });
        loadConfig();
    }

    public final void bindConfig(QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        tv1.setText(entity.getTitleOne().replace("\\n", "\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n", "\n"));
        tvContent.setText(entity.getContent());
        btn1.setText(entity.getButtonOne());
        btn2.setText(entity.getButtonTwo().replace("\\n", "\n"));
    }

    public static void showConfig(NewUserGuideActivity activity, QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        activity.bindConfig(entity);
    }

}
