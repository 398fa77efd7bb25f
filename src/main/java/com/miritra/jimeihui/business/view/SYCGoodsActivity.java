/*
 * Goods search page with paging. initView reads the category id from the intent, attaches a
 * GoodsAdapter over goodsList to the grid, and loads the first page. Pull-to-refresh and the
 * search button reset pageNo to 1 before loadGoods, while load-more keeps the current page. Each
 * response stops both animations, and appendGoods clears the list on page 1, adds the items and
 * advances pageNo only when items came back.
 */
package com.miritra.jimeihui.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.app.adapter.GoodsAdapter;
import com.miritra.jimeihui.network.entity.GoodsBean;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.GoodsApi;
import app.base.BaseActivity;
import app.util.rx.ApiObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：按分类和关键字搜索
 */
public class SYCGoodsActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.gvGoods)
    public GridView gvGoods;

    /**
     * Shared with the adapter by reference; it is changed in place and never reassigned.
     */
    public List<GoodsBean> goodsList = new ArrayList<>();
    public GoodsAdapter goodsAdapter;
    /**
     * This is 0 when the intent carries no CATEGORY_ID, and the value is passed to the query
     * unchanged.
     */
    public int categoryId = 0;
    public String keyWords = "";
    /**
     * This is the next page to request, starting at 1; it moves on only after a page returns
     * items.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_ACTIVITY_GET_GOODS");
        return tags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("商品列表");
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);

        goodsAdapter = new GoodsAdapter(this, goodsList, R.layout.item_home_goods);
        gvGoods.setAdapter(goodsAdapter);
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SYCGoodsActivity.this, SYCGoodsDetailActivity.class);
                // The position indexes goodsList directly, matching the adapter's getItem.
                intent.putExtra("GOODS_ID", goodsList.get(position).getId());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadGoods();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no reset here, so the page after the last filled one is requested.
                loadGoods();
            }
        });

        loadGoods();
    }

    @OnClick({R.id.iv_left, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tvSearch:
                //按关键字重新查询
                keyWords = edtSearch.getText().toString().trim();
                pageNo = 1;
                loadGoods();
                break;
        }
    }

    public void loadGoods() {
        new GoodsApi().queryGoods(pageNo, pageSize, categoryId, keyWords, 0, "", new ApiObserver<GoodsListEntity>("GOODS_ACTIVITY_GET_GOODS", this) {
            @Override
            public void onNext(GoodsListEntity entity) {
                finishRefresh();
                if (isSuccess(entity.code, entity.message)) {
                    appendGoods(entity.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The animations stop first, so a network error does not leave the spinner
                // running.
                finishRefresh();
                super.onError(e);
            }
        });
    }

    public void finishRefresh() {
        // Both are called because nothing records whether a refresh or a load-more started this
        // request.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    public void appendGoods(GoodsListEntity.GoodsListBean goods) {
        // Trace: a search sets pageNo to 1, the reply with 10 items clears the list, adds them and
        // sets pageNo to 2, and load-more then asks for page 2. An empty page leaves pageNo
        // unchanged, so the next load-more asks for that same page again.
        if (pageNo == 1) {
            goodsList.clear();
        }
        if (goods != null && goods.getList() != null && goods.getList().size() > 0) {
            goodsList.addAll(goods.getList());
            pageNo++;
        }
        goodsAdapter.notifyDataSetChanged();
    }
}
