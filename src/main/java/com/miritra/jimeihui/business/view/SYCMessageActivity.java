/*
 * Shows a paged list of notices with pull-to-refresh and load-more. page and pageSize are shared
 * state: refresh resets page to 1, load-more increments it, and loadNotices sends both along with
 * the stored user id. Results either replace the list (page 1) or are appended to it. On a failed
 * load-more, page is rolled back. Tapping a row opens SYCWebViewActivity with that notice's
 * content and title.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.MessageApi;
import app.base.BaseActivity;
import app.util.rx.ApiObserver;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class SYCMessageActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    /**
     * The adapter is built over this same list, so changes here appear on screen only after
     * notifyDataSetChanged.
     */
    public List<NoticeEntity.NoticeListEntity> noticeList = new ArrayList<>();
    public BaseQuickAdapter<NoticeEntity.NoticeListEntity, BaseViewHolder> noticeAdapter;

    /**
     * This is a 1-based page counter. It always names the page being requested or the last one
     * loaded.
     */
    public int page = 1;
    public int pageSize = 10;

    @OnClick(R.id.iv_left)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MESSAGE_ACTIVITY_GET_NOTICE");
        return tags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("消息通知");

        // Each row shows only the notice's title and memo. The full content is passed on when the
        // row is tapped.
        noticeAdapter = new BaseQuickAdapter<NoticeEntity.NoticeListEntity, BaseViewHolder>(R.layout.item_message_notice, noticeList) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeEntity.NoticeListEntity item) {
                helper.setText(R.id.tvTitle, item.getTitle());
                helper.setText(R.id.tvMemo, item.getMemo());
            }
        };
        //点击查看通知内容
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes noticeList directly, since the adapter shows that list
                // unchanged.
                NoticeEntity.NoticeListEntity notice = noticeList.get(position);
                startActivity(new Intent(SYCMessageActivity.this, SYCWebViewActivity.class)
                        .putExtra("content", notice.getContent())
                        .putExtra("title", notice.getTitle()));
            }
        });
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(noticeAdapter);

        // Refresh restarts from page 1, and onNoticesLoaded then clears the old rows before adding
        // new ones.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNotices();
            }
        });
        // Load-more advances the page before the request. For example, page 2 becomes 3, and a
        // failed request returns it to 2.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadNotices();
            }
        });

        loadNotices();
    }

    public void loadNotices() {
        // The user id comes from preferences, and is 0 when none has been stored.
        int userId = PrefsHelper.getInt("USER_ID", 0);
        new MessageApi().queryNotification(page, pageSize, userId, new ApiObserver<NoticeEntity>("MESSAGE_ACTIVITY_GET_NOTICE", this) {
            @Override
            public void onNext(NoticeEntity entity) {
                // Both the refresh and load-more indicators are stopped before the outcome is
                // checked, so neither spinner is left running on success or failure.
                finishRefresh();
                if (isSuccess(entity.code, entity.message)) {
                    onNoticesLoaded(entity.getBody());
                } else if (page > 1) {
                    // A rejected response undoes the increment from load-more, so the next attempt
                    // requests the same page again. Page 1 is never lowered.
                    page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                finishRefresh();
                // The same rollback applies to transport errors. super.onError then runs the
                // observer's usual error handling.
                if (page > 1) {
                    page--;
                }
                super.onError(e);
            }
        });
    }

    /**
     * This stops both indicators without checking which one started the load.
     */
    public void finishRefresh() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    public void onNoticesLoaded(List<NoticeEntity.NoticeListEntity> notices) {
        // Page 1 replaces the list and later pages append to it. A null body leaves the rows as
        // they are, but the adapter is still notified.
        if (page == 1) {
            noticeList.clear();
        }
        if (notices != null) {
            noticeList.addAll(notices);
        }
        noticeAdapter.notifyDataSetChanged();
    }
}
