/*
 * Hosts SYCOrderFragment under a custom action bar. initView styles the bar beneath a translucent
 * status bar, sets the title and back icon, hides the right icon, and puts a new fragment into the
 * container. The left icon closes the screen.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.base.mvp.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;

import java.util.ArrayList;

public class SYCOrderActivity extends BaseActivity {
  @BindView(R.id.action_bar)
  public RelativeLayout actionBar;
  @BindView(R.id.iv_left)
  public ImageView ivLeft;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.iv_right)
  public ImageView ivRight;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order;
  }

  @Override
  public ArrayList<String> getRequestTags() {
    return null;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initView() {
    AndroidBarUtils.setBarTranslucent(this);
    AndroidBarUtils.setBarPaddingTop(this, actionBar);
    actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
    // 初始化控件
    tvTitle.setText("我的素材");
    ivLeft.setImageResource(R.mipmap.ic_back);
    ivRight.setVisibility(View.GONE);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Using replace rather than add leaves a single fragment in R.id.fragment even if initView
    // runs again.
    transaction.replace(R.id.fragment, new SYCOrderFragment());
    transaction.commit();
  }

  @OnClick(R.id.iv_left)
  public void btnClick(View view) {
    // The id check keeps this method correct even if more views are later bound to it; for now
    // only iv_left is bound.
    if (view.getId() == R.id.iv_left) {
      finish();
    }
  }
}
