/*
 * Shows a new-user guide screen whose texts come from the server and whose two buttons lead
 * onward. initView underlines and wires the buttons, then calls loadConfig. A 200 response fills
 * the five views through bindConfig, and any other code shows a toast, with 999 also logging the
 * user out. Between onCreate and onDestroy the activity is registered on the default EventBus, and
 * it finishes itself whenever a FinishEvent is posted, such as the one OldUserGuideActivity posts
 * after a positive phone check.
 */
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

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class NewUserGuideActivity extends BaseActivity {

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public TextView btn2;

    /**
     * Replaced by a new instance on every loadConfig call.
     */
    public UserRepository requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    public final void loadConfig() {
        requestManager = new UserRepository();
        // Requests guide config 2, while OldUserGuideActivity requests 4 with the same response
        // type.
        requestManager.getGuideConfig(2, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                // Code 999 is treated as an ended session: a toast, then logout. -1 gets a short
                // toast, and any other non-200 code gets a long one.
                switch (entity.code) {
                    case 200:
                        bindConfig(entity.getBody());
                        break;
                    case 999:
                        ToastUtils.showShort(entity.message);
                        LogoutHelper.logout(NewUserGuideActivity.this);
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
                // On a transport failure only a network error toast appears, and the views keep
                // whatever text the layout gave them.
                ToastUtils.showLong(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public ArrayList<String> getRequestTags() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEvent active even while another
        // activity is on top, so a FinishEvent posted from there still closes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        // btn2 is a TextView, and underlining its paint makes its text look like a link.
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
        // Runs after the listeners are attached, so both buttons work with the layout's default
        // text before the config arrives.
        loadConfig();
    }

    public final void bindConfig(QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        // The server sends line breaks as a backslash followed by n, and these become real
        // newlines, e.g. "A\\nB" shows on two lines. The content text is set as received.
        tv1.setText(entity.getTitleOne().replace("\\n", "\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n", "\n"));
        tvContent.setText(entity.getContent());
        btn1.setText(entity.getButtonOne());
        btn2.setText(entity.getButtonTwo().replace("\\n", "\n"));
    }

}
