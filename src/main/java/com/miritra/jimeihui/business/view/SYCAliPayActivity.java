/*
 * Payment code page. initView makes the status bar translucent, pads the action bar below it, and
 * shows the title and a back arrow. A long press on the code area renders that view to a bitmap
 * and saves it to the gallery, with a toast for success or failure.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.miritra.jimeihui.R;

import app.base.BaseActivity;
import app.util.BitmapSaver;

/**
 * 支付宝付款码，长按保存到相册
 */
public class SYCAliPayActivity extends BaseActivity {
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
        return R.layout.activity_ali_pay;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        tvTitle.setText("支付宝付款");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @OnLongClick(R.id.ll_ali_pay)
    public void onLongClicked(View view) {
        // The long-pressed view itself is rendered, so what ll_ali_pay shows on screen is what
        // gets saved.
        if (BitmapSaver.saveBitmap(this, ImageUtils.view2Bitmap(view))) {
            ToastUtils.showShort("付款码已保存到相册");
        } else {
            ToastUtils.showShort("保存失败");
        }
    }
}
