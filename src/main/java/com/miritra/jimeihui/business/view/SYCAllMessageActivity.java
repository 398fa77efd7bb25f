/*
 * Shows the messages for the user id stored under USER_ID in a paged list with pull-to-refresh and
 * load-more. initView sets up the toolbar and a vertical RecyclerView over messageList, then
 * requests page 1. Refresh resets page to 1 and load-more advances it, and both go through
 * loadMessages, which asks MessagePresenter for the current page. onMessagesLoaded takes the
 * result, and finishRefresh stops whichever of the two animations is running.
 */
package com.miritra.jimeihui.business.view;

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

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.MessageEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.adapter.MessageAdapter;
import app.base.BaseActivity;
import app.presenter.MessagePresenter;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class SYCAllMessageActivity extends BaseActivity<MessagePresenter> {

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

    public List<MessageEntity.MessageDataBean.MessageDataChildBean> messageList = new ArrayList<>();
    public MessageAdapter messageAdapter = null;

    /**
     * Page index starting at 1: refresh resets it to 1 and each load-more adds one, so after two
     * load-mores it is 3.
     */
    public int page = 1;
    public int pageSize = 10;


    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all_message;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> apiTags = new ArrayList<>();
        apiTags.add("ALL_MESSAGE_ACTIVITY_GET");
        return apiTags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("聊天记录");

        messageAdapter = new MessageAdapter(R.layout.item_activity_all_message, messageList);
        LinearLayoutManager layout = new LinearLayoutManager(SYCAllMessageActivity.this);
        swipeTarget.setLayoutManager(layout);
        swipeTarget.setAdapter(messageAdapter);

        // The first page is requested before the refresh listeners exist, with page still at its
        // initial 1.
        loadMessages();

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadMessages();
            }
        });
    }

    public void loadMessages() {
        // Falls back to 0 when no USER_ID has been stored.
        int userID = PrefsHelper.getInt("USER_ID", 0);
        presenter.getMessage(0, userID, null, page, pageSize);
    }

    public void finishRefresh() {
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    public void onMessagesLoaded(MessageEntity.MessageDataBean messageDataBean) {
        // Page 1 means a first load or a pull-to-refresh, so old rows are dropped. For example, 10
        // rows on page 1 and then 10 on page 2 give 20, but a refresh back to page 1 leaves just
        // the new 10.
        if(page == 1){
            messageList.clear();
        }
        // A null bean or null data still reaches notifyDataSetChanged, so on page 1 the list shows
        // empty.
        if (messageDataBean != null && messageDataBean.getData() != null) {
            messageList.addAll(messageDataBean.getData());
        }
        messageAdapter.notifyDataSetChanged();
    }
}
