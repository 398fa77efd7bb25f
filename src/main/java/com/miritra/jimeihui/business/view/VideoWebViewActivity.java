package com.miritra.jimeihui.business.view;

/**
 * 课程视频：以网页打开视频地址
 */
public class VideoWebViewActivity extends SYCWebViewActivity {

    @Override
    public void initView() {
        //打开即可播放视频
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        super.initView();
    }
}
