/*
 * Runs the material library tab: a three-column category grid, a segmented filter bar and a paged
 * goods grid. initView asks SourcePresenter for categories and filter options. updateCategories,
 * updateFilters, appendGoods and finishRefresh apply results to the views. The current query is
 * held in categoryId, zbSetId, sort, pageNo and pageSize. Changing the category or the tab calls
 * refresh, whose onRefresh resets pageNo to 1 and reloads. A load-more reuses pageNo, which
 * appendGoods advances only after a non-empty page.
 */
package com.miritra.jimeihui.business.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.app.adapter.CategoryAdapter;
import com.miritra.jimeihui.app.adapter.GoodsAdapter;
import com.miritra.jimeihui.network.entity.GoodsBean;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;
import com.miritra.jimeihui.network.entity.OrderTypeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.presenter.SourcePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库
 * 1.商品分类
 * 2.排序筛选
 * 3.商品列表（下拉刷新、上拉加载更多）
 */
public class SYCSourceFragment extends BaseFragment<SourcePresenter> {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;
    @BindView(R.id.tabFilter)
    public SegmentTabLayout tabFilter;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.gvGoods)
    public GridView gvGoods;

    public List<HomeCategoryEntity.HomeCategoryBean> categoryList = new ArrayList<>();
    public List<OrderTypeEntity.OrderTypeBean> filterList = new ArrayList<>();
    public List<GoodsBean> goodsList = new ArrayList<>();
    public GoodsAdapter goodsAdapter;
    public int categoryId = 0; //0 为全部分类
    /**
     * Both this and sort come from the selected filter through selectFilter. They stay 0 and ""
     * until filters arrive.
     */
    public int zbSetId = 0;
    public String sort = "";
    /**
     * Next page to request. onRefresh resets it to 1, and appendGoods moves it forward after each
     * non-empty page.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    public static SYCSourceFragment newInstance() {
        return new SYCSourceFragment();
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public SourcePresenter createPresenter() {
        return new SourcePresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add(SourcePresenter.TAG_CATEGORY);
        tags.add(SourcePresenter.TAG_FILTER);
        tags.add(SourcePresenter.TAG_GOODS);
        return tags;
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        tvTitle.setText("素材库");

        //分类：点击后按分类重新加载
        CategoryAdapter categoryAdapter = new CategoryAdapter(R.layout.item_home_category, categoryList);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The tapped category replaces the current one, and refresh restarts paging from
                // page 1.
                categoryId = categoryList.get(position).getId();
                refresh();
            }
        });
        rvCategory.setLayoutManager(new GridLayoutManager(activity, 3));
        rvCategory.setAdapter(categoryAdapter);

        //排序筛选
        tabFilter.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The filter is applied before refresh so that the reload uses the new zbSetId and
                // sort.
                selectFilter(position);
                refresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //商品，点击进入详情
        goodsAdapter = new GoodsAdapter(activity, goodsList, R.layout.item_home_goods);
        gvGoods.setAdapter(goodsAdapter);
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, SYCGoodsDetailActivity.class);
                // position indexes goodsList, which is the list the adapter shows.
                intent.putExtra("GOODS_ID", goodsList.get(position).getId());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here makes appendGoods clear the old list when the first page arrives.
                pageNo = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current pageNo, which appendGoods has already moved past the last
                // loaded page.
                loadGoods();
            }
        });

        presenter.loadCategories();
        presenter.loadFilterConfig();
    }

    /**
     * 刷新商品列表（切换到本页时也调用）
     */
    public void refresh() {
        // autoRefresh runs the layout's refresh, which calls onRefresh above, so this also resets
        // paging.
        swipeToLoadLayout.autoRefresh();
    }

    public void loadGoods() {
        presenter.loadGoods(pageNo, pageSize, categoryId, zbSetId, sort);
    }

    public void finishRefresh() {
        swipeToLoadLayout.finishRefresh();
        // Both are ended because one result may answer either a refresh or a load-more.
        swipeToLoadLayout.finishLoadMore();
    }

    public void updateCategories(List<HomeCategoryEntity.HomeCategoryBean> categories) {
        categoryList.clear();
        if (categories != null) {
            categoryList.addAll(categories);
        }
        // The adapter is read back from the view because categoryAdapter is only a local in
        // initView.
        rvCategory.getAdapter().notifyDataSetChanged();
    }

    /**
     * 筛选条件到达后默认选第一个，再加载商品
     */
    public void updateFilters(List<OrderTypeEntity.OrderTypeBean> filters) {
        // For filters [A, B] the tabs get A's and B's names, and tab 0 is applied, so zbSetId
        // becomes A's id and sort becomes A's value. With no filters, refresh still runs using
        // zbSetId 0 and an empty sort.
        if (filters != null && filters.size() > 0) {
            filterList.addAll(filters);
            String[] titles = new String[filters.size()];
            for (int i = 0; i < filters.size(); i++) {
                titles[i] = filters.get(i).getName();
            }
            tabFilter.setTabData(titles);
            selectFilter(0);
        }
        refresh();
    }

    public void selectFilter(int position) {
        // position must be a valid index into filterList, which is filled only by updateFilters.
        zbSetId = filterList.get(position).getId();
        sort = filterList.get(position).getValue();
    }

    /**
     * 商品列表，没有更多时不再加载
     */
    public void appendGoods(GoodsListEntity.GoodsListBean goods) {
        // Example with pageSize 10: a refresh sets pageNo to 1, so page 1 clears the list, adds 10
        // items and sets pageNo to 2. A load-more then requests page 2. An empty or null page
        // marks no more data and leaves pageNo unchanged.
        if (pageNo == 1) {
            goodsList.clear();
        }
        if (goods != null && goods.getList() != null && goods.getList().size() > 0) {
            goodsList.addAll(goods.getList());
            pageNo++;
        } else {
            swipeToLoadLayout.finishLoadMoreWithNoMoreData();
        }
        goodsAdapter.notifyDataSetChanged();
    }
}
