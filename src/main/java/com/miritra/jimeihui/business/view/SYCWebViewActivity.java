/*
 * Shows a web page from the url extra or, when that extra is empty, an HTML string from the
 * content extra, below a title bar labelled with the title extra. The right icon is always hidden,
 * and the left icon closes the screen.
 */
package com.miritra.jimeihui.business.view;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;

import app.base.BaseActivity;

/**
 * 网页：打开url，或显示html内容
 */
public class SYCWebViewActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.webView)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        //网页自带导航栏时不显示标题栏
        if (!getIntent().getBooleanExtra("hasNav", true)) {
            actionBar.setVisibility(View.GONE);
        }

        // JavaScript and DOM storage are enabled for both loaded URLs and inline HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            //通知、说明等html内容
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Bound to the left icon, and closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }
}
