/*
 * Lists tool apps in a three-column grid and opens the tapped one in SYCWebViewActivity when the
 * stored user's version status allows it. initView styles a white toolbar with dark status-bar
 * icons, installs spacing and the adapter over appList, and registers the tap handler. Only then
 * does it ask AppListPresenter for the list, and onAppsLoaded replaces appList with the result. A
 * tap compares the app's required version status with the one in the cached user JSON. It then
 * either shows an alert naming the needed tier or builds the page URL and starts the web view.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.AppEntity;
import com.miritra.jimeihui.network.entity.UserEntity;

import app.adapter.AppAdapter;
import app.base.BaseActivity;
import app.decoration.GridSpacingDecoration;
import app.dialog.DialogHelper;
import app.presenter.AppListPresenter;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具箱
 */
public class SYCAppListActivity extends BaseActivity<AppListPresenter> {
    @BindView(R.id.rvApp)
    public RecyclerView rvApp;
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    public List<AppEntity.AppEntityBody.AppEntityBodyList> appList = new ArrayList<>();
    public AppAdapter appAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> apiTags = new ArrayList<>();
        apiTags.add("APP_LIST_ACTIVITY_GET");
        return apiTags;
    }
    @OnClick({R.id.iv_left})
    public void btnClick(View v){
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        AndroidBarUtils.setBarDarkMode(this, true);

        actionBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.BLACK);
        ivLeft.setImageResource(R.mipmap.ic_back_black);
        tvTitle.setText("工具箱");
        ivRight.setVisibility(View.GONE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvApp.setLayoutManager(layoutManager);
        rvApp.addItemDecoration(new GridSpacingDecoration() {
            @Override
            public GridSpacingDecoration.SpacingInfo getSpacing(int index) {
                SpacingInfo spacingInfo = new SimpleSpacingInfo();
                spacingInfo.bottomSpacing = getResources().getDimensionPixelSize(R.dimen.dp_10);
                spacingInfo.leftSpacing = getResources().getDimensionPixelSize(R.dimen.dp_5);
                spacingInfo.rightSpacing = getResources().getDimensionPixelSize(R.dimen.dp_5);
                return spacingInfo;
            }
        });
        appAdapter = new AppAdapter(R.layout.item_app_list, appList);
        rvApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userInfoStr = PrefsHelper.getString("USER_INFO", "");
                // With no cached user info the tap does nothing, since there is no version status
                // to compare against.
                if (!TextUtils.isEmpty(userInfoStr)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean userBean = gson.fromJson(userInfoStr, UserEntity.UserBean.class);
                    AppEntity.AppEntityBody.AppEntityBodyList appEntity = appList.get(position);
                    int verStatus = appEntity.getVersionStatus();
                    // Equal values pass. For example, an app needing 2 opens for a user at 2 or
                    // above and shows the alert for a user at 1.
                    if (verStatus > userBean.getVersionStatus()) {
                        String message = "该功能仅限" + appEntity.getVerStaName() + "使用";
                        DialogHelper.showAlertDialog(SYCAppListActivity.this,
                                message, "联系客服");
                    } else {
                        String token = PrefsHelper.getString("TOKEN", "");
                        Intent intent = new Intent(SYCAppListActivity.this, SYCWebViewActivity.class);
                        // A URL that already carries a type query gets only the status-bar height.
                        // Any other URL also gets the token, joined with & if it already has a
                        // query and ? otherwise. So a/b becomes a/b?token=T&height=H, and a/b?x=1
                        // becomes a/b?x=1&token=T&height=H.
                        if(appEntity.getUrl()!=null&&appEntity.getUrl().contains("?type=")){
                            intent.putExtra("url", appEntity.getUrl() + "&height=" + AndroidBarUtils.getStatusBarHeight(SYCAppListActivity.this));
                        }else {
                            intent.putExtra("url", appEntity.getUrl() + (appEntity.getUrl() != null && appEntity.getUrl().contains("?") ? "&token=" : "?token=") + token + "&height=" + AndroidBarUtils.getStatusBarHeight(SYCAppListActivity.this));
                        }
                        intent.putExtra("title", appEntity.getApplicationName());
                        intent.putExtra("hasNav", false);
                        // Only an app whose memo equals this label opens the web view with the
                        // openStore flag set.
                        if ("体验开店".equals(appEntity.getMemo())) {
                            intent.putExtra("openStore", true);
                        }
                        startActivity(intent);
                    }
                }
            }
        });

        presenter.getAppList();
    }

    /**
     * Replaces rather than appends, so each call leaves exactly the apps from the latest response.
     */
    public void onAppsLoaded(AppEntity.AppEntityBody appEntityBody) {
        appList.clear();
        appList.addAll(appEntityBody.getList());
        appAdapter.notifyDataSetChanged();
    }
}
