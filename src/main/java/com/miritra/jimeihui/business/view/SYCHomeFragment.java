/*
 * Builds the home screen as a fragment that binds its views with ButterKnife, sets up a rotating
 * banner, a two-column category grid, a scrolling notice strip, a paged goods grid and an
 * unread-message badge, then asks HomePresenter to load each part. Every adapter is created once
 * over a field list, and the public update methods clear and refill those same lists before
 * notifying, so new data appears without replacing adapters. Several handlers re-read JSON cached
 * in PrefsHelper under "CONFIG_INFO" or "USER_INFO" and parse it with Gson to choose the refresh
 * header, promo dialog, entrance images and click behaviour. initView dereferences the bound views
 * and the presenter, and it creates the lists that updateCategories and appendGoods later fill.
 */
package com.miritra.jimeihui.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.app.adapter.CategoryAdapter;
import com.miritra.jimeihui.app.adapter.GoodsAdapter;
import app.dialog.DialogHelper;
import com.miritra.jimeihui.app.presenter.HomePresenter;
import app.base.BaseFragment;
import app.util.PrefsHelper;
import app.util.rx.DisposableManager;
import com.miritra.jimeihui.common.event.UserInfoEvent;
import app.config.AppConfig;
import com.miritra.jimeihui.network.entity.BannerEntity;
import com.miritra.jimeihui.network.entity.CommonEntity;
import com.miritra.jimeihui.network.entity.ConfigEntity;
import com.miritra.jimeihui.network.entity.GoodsBean;
import com.miritra.jimeihui.network.entity.GoodsListEntity;
import com.miritra.jimeihui.network.entity.HomeCategoryEntity;
import com.miritra.jimeihui.network.entity.ImageEntity;
import com.miritra.jimeihui.network.entity.NoticeEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.miritra.jimeihui.view.LooperShowView;
import com.miritra.jimeihui.view.NoScrollGridView;
import com.miritra.jimeihui.widget.SpacingItemDecoration;
import app.core.chat.helper.ChatMessageHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 首页的Fragment
 * 主要实现内容：
 * 1.轮播图
 * 2.分类列表
 * 3.消息通知
 * 4.推荐商品列表
 */
public class SYCHomeFragment extends BaseFragment<HomePresenter> implements
    EasyPermissions.PermissionCallbacks {

  @BindView(R.id.swipe_target)
  public ScrollView swipeTarget;
  @BindView(R.id.swipeToLoadLayout)
  public SmartRefreshLayout swipeToLoadLayout;
  @BindView(R.id.ivMessage)
  public ImageView ivMessage;
  @BindView(R.id.looperShowView)
  public LooperShowView looperShowView;

  @BindView(R.id.rvCategory)
  public RecyclerView rvCategory;

  @BindView(R.id.gvGoods)
  public NoScrollGridView gvGoods;


  @BindView(R.id.mBanner)
  public Banner mBanner;


  /**
   * Created and styled in initView; updateMessageBadge writes to it.
   */
  public Badge messageBadge;

  @BindView(R.id.ivTeachCenter)
  public ImageView ivTeachCenter;
  @BindView(R.id.ivAdver)
  public ImageView ivAdver;

  @BindView(R.id.actionBar)
  public RelativeLayout actionBar;

  /**
   * Created in initCategory and then only mutated in place, because categoryAdapter holds this
   * exact list.
   */
  public List<HomeCategoryEntity.HomeCategoryBean> categoryList;
  public CategoryAdapter categoryAdapter;
  /**
   * Sent to loadCategories both at first load and on pull-to-refresh.
   */
  public int listPageSize = 10;
  /**
   * When true, updateCategories appends one extra bean with only a name set; the click handler
   * sends a bean whose id is 0 to tab 1 instead of the goods list.
   */
  public boolean showAllCategory = false; //是否显示全部分类入口


  /**
   * Built eagerly because the banner adapter in initBanner is constructed over this list, and
   * updateBanners refills it in place.
   */
  public List<BannerEntity.BannerBean> bannerList = new ArrayList<>();


  public List<GoodsBean> goodsList;
  public GoodsAdapter goodsAdapter;
  /**
   * Next goods page to request. initGoods and pull-to-refresh reset it to 1, and appendGoods
   * advances it only when a non-empty page arrives. For example, after the first page of 4 items
   * it becomes 2, so load-more asks for page 2, while an empty page leaves it unchanged.
   */
  public int pageNo = 1;
  public int goodsPageSize = 4; //一页最多展示条数，用于“加载更多”


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement the interface. Because the interface is empty, this only checks the
    // host's type, and a host that lacks it fails at attach with a RuntimeException.
    if (!(context instanceof SYCHomeFragment.OnFragmentInteractionListener)) {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration spans onCreate to onDestroy, the fragment's whole life, so UserInfoEvent is
    // delivered to onEvent on the main thread during that time.
    EventBus.getDefault().register(this);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void onDetach() {
    super.onDetach();
  }


  /**
   * 通用的刷新事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserInfoEvent event) {
    // Falls back to user id 0 when no id has been stored.
    int userId = PrefsHelper.getInt("USER_ID", 0);
    presenter.loadMessageCount(userId, 0);
    //刷新用户信息
    presenter.loadUserInfo();
  }


  @OnClick({R.id.tvSearch,R.id.ivMessage,R.id.ivTeachCenter,R.id.ivAdver,R.id.tvMore})
  public void onViewClicked(android.view.View view) {
    switch (view.getId()) {

      // Search and "more" both open the goods activity with no extras, so it starts without a
      // category filter.
      case R.id.tvSearch:
        startActivity(new Intent(activity, SYCGoodsActivity.class));
        break;

      case R.id.tvMore:
        //全部商品
        startActivity(new Intent(activity, SYCGoodsActivity.class));
        break;

      case R.id.ivMessage:
        //消息中心
        startActivity(new Intent(getContext(), SYCMessageActivity.class));
        break;

      case R.id.ivTeachCenter:
        //教学中心
        ((MainActivity) getActivity()).jumpToTeachApp();
        break;


      case R.id.ivAdver:
        //广告信息，则弹出客服窗口
        String strConfigInfo = PrefsHelper.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(strConfigInfo)) {
          return;
        }
        ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(strConfigInfo,
            ConfigEntity.ConfigListBean.class);
        if (configListBean.getIsCheck() == null) {
          return;
        }
        if (TextUtils.equals(configListBean.getIsCheck().getDictionaryValue(), "1")) {
          ChatMessageHelper.startChat(getContext());
          return;
        }
        //打开H5页面
        if (imageMap.containsKey("sy-kchb")) {
          String url = imageMap.get("sy-kchb").getUrl();
          startActivity(new Intent(getContext(), SYCWebViewActivity.class)
              .putExtra("url", url)
              .putExtra("hasButton", true));
        }
        break;

      default:
    }
  }


  public static SYCHomeFragment newInstance() {
    SYCHomeFragment fragment = new SYCHomeFragment();

    return fragment;
  }


  public interface OnFragmentInteractionListener {

  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_home;
  }


  @Override
  public ArrayList<String> getRequestTags() {
    ArrayList<String> listTags = new ArrayList<>();
    // "HOME_FRAGMENT_SHOW_PROMO" is the same tag under which initView registers its promo timer
    // with DisposableManager.
    listTags.add("HOME_FRAGMENT_GET_BAMMER_LIST");
    listTags.add("HOME_FRAGMENT_GET_CATEGORY");
    listTags.add("HOME_FRAGMENT_GET_GOODS");
    listTags.add("HOME_FRAGMENT_SHOW_PROMO");
    return listTags;
  }


  public final void initBanner() {
    mBanner.setBannerGalleryEffect(20, 10, 0.9f);
    // The adapter reads bannerList by reference. The chain adds a lifecycle observer, a rectangle
    // indicator with a 12dp selected width and 4dp spacing, and auto-advance every 5000 ms (5 s).
    mBanner.setAdapter(new BannerAdapter<BannerEntity.BannerBean, BannerImageHolder>(bannerList) {
      @Override
      public void onBindView(BannerImageHolder holder, BannerEntity.BannerBean data, int position,
          int size) {
        // Image paths are relative and get the configured baseUrl as a prefix; the same empty icon
        // is used for both loading and failure.
        Glide.with(holder.itemView).load(AppConfig.getInstance().baseUrl + data.getImgUrl())
            .placeholder(R.mipmap.ic_empty)
            .error(R.mipmap.ic_empty)
            .into(holder.imageView);
      }

      @Override
      public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is a full-size image with rounded 8dp corners, centre-cropped.
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setCornerRadius(ConvertUtils.dp2px(8.0F));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
      }
    })
        .addBannerLifecycleObserver(this)//添加生命周期观察者
        .setIndicator(new RectangleIndicator(getContext()))
        .setIndicatorSelectedWidth((int) BannerUtils.dp2px(12))
        .setIndicatorSpace((int) BannerUtils.dp2px(4))
        .setLoopTime(5000);
    mBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(Object o, int position) {
        // Banners with no link, or with a link starting with "###", are treated as not clickable;
        // the others open the web view with their title and link.
        if (bannerList != null && bannerList.size() > 0) {
          BannerEntity.BannerBean data = bannerList.get(position);
          if (data == null || TextUtils.isEmpty(data.getLinkUrl()) || data.getLinkUrl()
              .startsWith("###")) {
            return;
          }
          Intent intent = new Intent(activity, SYCWebViewActivity.class);
          intent.putExtra("title", data.getTitle());
          intent.putExtra("url", data.getLinkUrl());
          startActivity(intent);
        }
      }
    });

    // Loaded only after the adapter and listener are attached, so results go into the list the
    // adapter reads.
    presenter.loadBanners();
  }


  public final void initCategory() {
    categoryList = new ArrayList<>();
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    rvCategory.setLayoutManager(layoutManager);
    // Turned off so the grid moves with the outer ScrollView instead of scrolling on its own.
    rvCategory.setNestedScrollingEnabled(false);


    categoryAdapter = new CategoryAdapter(R.layout.item_home_category, categoryList);

    //间距装饰器
    SpacingItemDecoration helper = new SpacingItemDecoration() {
      @Override
      public ItemOffsets getItemOffsets(int itemPosition) {
        ItemOffsets itemOffsets = new DefaultOffsets();
        // Integer division gives the row index, and only rows after the first get a dp_5 bottom
        // offset. With 2 spans, position 1 gives 1/2 = 0 (no offset) and position 2 gives row 1
        // (offset).
        if (itemPosition / layoutManager.getSpanCount() != 0) {
          itemOffsets.bottom = getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        }
        return itemOffsets;
      }
    };
    rvCategory.addItemDecoration(helper);

    //分类点击事件
    categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeCategoryEntity.HomeCategoryBean bean = (HomeCategoryEntity.HomeCategoryBean) adapter
            .getItem(position);
        // An id of 0 switches MainActivity to tab 1; any other id opens the goods list filtered by
        // CATEGORY_ID.
        if (bean.getId() == 0) {
          //全部分类
          ((MainActivity) activity).selectTab(1);
        } else {
          //商品列表
          Intent intent = new Intent(activity, SYCGoodsActivity.class);
          intent.putExtra("CATEGORY_ID", bean.getId());
          startActivity(intent);
        }
      }
    });
    rvCategory.setAdapter(categoryAdapter);

    presenter.loadCategories(listPageSize);
  }


  public final void applyRefreshStyle() {
    // Picks the refresh header from the cached config's refreshType: "2" uses a MaterialHeader,
    // "3" a ClassicsHeader with custom colours, and "4" a plain ClassicsHeader. "1", any other
    // value, a missing entry or an empty config keeps the layout's default header.
    String strConfigInfo = PrefsHelper.getString("CONFIG_INFO", "");
    if (!TextUtils.isEmpty(strConfigInfo)) {
      ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(strConfigInfo,
          ConfigEntity.ConfigListBean.class);
      ConfigEntity.ConfigListBean.ConfigBean config = configListBean.getRefreshType();
      if (config != null) {
        if (config.getDictionaryValue() != null) {
          if (config.getDictionaryValue().equals("1")) {
            //保留默认的刷新头部
          } else if (config.getDictionaryValue().equals("2")) {
            MaterialHeader materialHeader = new MaterialHeader(activity);
            swipeToLoadLayout.setRefreshHeader(materialHeader);
          } else if (config.getDictionaryValue().equals("3")) {
            ClassicsHeader styledHeader = new ClassicsHeader(activity);
            styledHeader.setEnableLastTime(false);
            // Both classic variants hide the last-update time and close without a finishing delay.
            styledHeader.setFinishDuration(0);
            styledHeader.setPrimaryColor(ContextCompat.getColor(activity, R.color.colorFont));
            styledHeader.setAccentColor(Color.WHITE);
            swipeToLoadLayout.setRefreshHeader(styledHeader);
          } else if (config.getDictionaryValue().equals("4")) {
            ClassicsHeader classicsHeader = new ClassicsHeader(activity);
            classicsHeader.setEnableLastTime(false);
            classicsHeader.setFinishDuration(0);
            swipeToLoadLayout.setRefreshHeader(classicsHeader);
          }
        }
      }
    }
  }


  /**
   * 加载推荐商品
   */
  public final void initGoods() {
    // Runs before the listeners are set, so the chosen header is in place for the first pull.
    applyRefreshStyle();
    goodsList = new ArrayList<>();
    goodsAdapter = new GoodsAdapter(activity, goodsList, R.layout.item_home_goods);
    gvGoods.setAdapter(goodsAdapter);
    gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes goodsList directly, because the adapter was built over that list.
        GoodsBean goodsInfo = goodsList.get(position);
        Intent intent = new Intent(activity, SYCGoodsDetailActivity.class);
        intent.putExtra("GOODS_ID", goodsInfo.getId());
        startActivity(intent);
      }
    });

    //设置下拉刷新事件
    swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        pageNo = 1;
        //加载Banner
        presenter.loadBanners();
        //加载分类
        presenter.loadCategories(listPageSize);
        //加载商品
        presenter.loadGoods(pageNo, "", goodsPageSize);
      }
    });

    //设置加载更多事件
    swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses whatever page appendGoods last advanced to; an empty "" is passed as the second
        // argument, the same as in the other goods loads.
        presenter.loadGoods(pageNo, "", goodsPageSize);
      }
    });

    pageNo = 1;
    presenter.loadGoods(pageNo, "", goodsPageSize);
  }

  @Override
  public HomePresenter createPresenter() {
    return new HomePresenter();
  }


  @SuppressLint("CheckResult")
  @Override
  public void initView(View mRoot) {
    AndroidBarUtils.setBarPaddingTop(activity, actionBar);
    // Order matters: each init creates its list and adapter before calling the presenter, and
    // initGoods also applies the refresh header.
    initBanner();
    initCategory();
    initGoods();
    //弹出插图
    String strUser = PrefsHelper.getString("USER_INFO", "");
    if (!TextUtils.isEmpty(strUser)) {
      UserEntity.UserBean user = new Gson().fromJson(strUser, UserEntity.UserBean.class);
      // The promo dialog is scheduled only for cached users whose isApprove is 0; with no cached
      // user nothing is scheduled.
      if (user.getIsApprove() == 0) {
        // The timer emits once after 1 second on the main thread. It reads the config at that
        // moment, not at initView, and shows the dialog only when homeGuideDialog and its icon URL
        // are present.
        DisposableManager.getInstance().add("HOME_FRAGMENT_SHOW_PROMO", Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((aLong) -> {
          String strConfigListInfo = PrefsHelper.getString("CONFIG_INFO", "");
          if (!TextUtils.isEmpty(strConfigListInfo)) {
            ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(strConfigListInfo,
                ConfigEntity.ConfigListBean.class);
            if (configListBean.getHomeGuideDialog() != null
                && configListBean.getHomeGuideDialog().getIconUrl() != null) {
              //弹窗
              DialogHelper.showPromoDialog(activity,
                  AppConfig.getInstance().baseUrl + configListBean.getHomeGuideDialog().getIconUrl());
            }
          }
        }));
      }
    }

    //初始化未读消息数量
    QBadgeView badgeView = new QBadgeView(activity);
    badgeView.bindTarget(ivMessage);
    badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
    badgeView.setBadgeTextColor(ContextCompat.getColor(activity, R.color.white));
    badgeView.setBadgeBackgroundColor(ContextCompat.getColor(activity, R.color.red));
    // The true flags make the badge padding (5) and its top-right offset (3, -3) dp values rather
    // than pixels.
    badgeView.setBadgePadding(5.0F, true);
    badgeView.setGravityOffset(3.0F, -3.0F, true);
    messageBadge = badgeView;
    //读消息数量
    int userId = PrefsHelper.getInt("USER_ID", 0);
    // Notices are requested with "sy"; the message count and user info use the stored user id,
    // which is 0 when none is stored.
    presenter.loadNotices("sy");
    presenter.loadMessageCount(userId, 0);
    presenter.loadUserInfo();
  }

  /**
   * 图片数据
   */
  public Map<String, ImageEntity.ImageDataEntity> imageMap = new HashMap<>();

  /**
   * 批量设置图片
   *
   * @param images
   */
  public void updateImages(List<ImageEntity.ImageDataEntity> images) {
    // A null list changes nothing. Entries are never removed, and an image with a module code
    // already present replaces the earlier one; the entrance images are then redrawn from the
    // whole map.
    if (images == null) {
      return;
    }
    for (ImageEntity.ImageDataEntity image : images) {
      imageMap.put(image.getMoudelCode(), image);
    }
    updateEntranceImages();
  }


  @SuppressLint("MissingPermission")
  public final void callCustomerService() {
    // With no cached config it shows a toast. Otherwise it dials servePhoneOne if that is set,
    // falls back to servePhoneTwo, and does nothing when neither is set.
    String strConfigInfo = PrefsHelper.getString("CONFIG_INFO", "");
    if (TextUtils.isEmpty(strConfigInfo)) {
      ToastUtils.showShort("未找到客服电话");
      return;
    }
    ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(strConfigInfo,
        ConfigEntity.ConfigListBean.class);
    if (configListBean.getServePhoneOne() != null && !TextUtils
        .isEmpty(configListBean.getServePhoneOne().getDictionaryValue())) {
      PhoneUtils.call(configListBean.getServePhoneOne().getDictionaryValue());
    } else if (configListBean.getServePhoneTwo() != null && !TextUtils
        .isEmpty(configListBean.getServePhoneTwo().getDictionaryValue())) {
      PhoneUtils.call(configListBean.getServePhoneTwo().getDictionaryValue());
    }
  }


  public void updateEntranceImages() {
    // Runs only when user info is cached. Users with isApprove 0 get the "sy-xxzx" image on the
    // teach-centre entry and all others get "sy-xxzx-change". Both cases use "sy-kchb" for the ad
    // entry, and the views are only ever made visible here, never hidden.
    String strUser = PrefsHelper.getString("USER_INFO", "");
    if (!TextUtils.isEmpty(strUser)) {
      UserEntity.UserBean user = new Gson().fromJson(strUser, UserEntity.UserBean.class);
      if (user.getIsApprove() == 0) {
        if (imageMap.containsKey("sy-xxzx")) {
          ivTeachCenter.setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(AppConfig.getInstance().baseUrl + imageMap.get("sy-xxzx")
                  .getImgPath())
              .placeholder(R.mipmap.ic_empty)
              .error(R.mipmap.ic_empty)
              .into(ivTeachCenter); //入口图片
        }

        if (imageMap.containsKey("sy-kchb")) {
          //广告入口图片
          ivAdver.setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(AppConfig.getInstance().baseUrl + imageMap.get("sy-kchb").getImgPath())
              .placeholder(R.mipmap.ic_empty)
              .error(R.mipmap.ic_empty)
              .into(ivAdver);
        }
      } else {
        if (imageMap.containsKey("sy-xxzx-change")) {
          ivTeachCenter.setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(AppConfig.getInstance().baseUrl + imageMap.get("sy-xxzx-change")
                  .getImgPath())
              .placeholder(R.mipmap.ic_empty)
              .error(R.mipmap.ic_empty)
              .into(ivTeachCenter); //入口图片
        }

        if (imageMap.containsKey("sy-kchb")) {
          //广告入口图片
          ivAdver.setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(AppConfig.getInstance().baseUrl + imageMap.get("sy-kchb").getImgPath())
              .placeholder(R.mipmap.ic_empty)
              .error(R.mipmap.ic_empty)
              .into(ivAdver);
        }
      }
    }
  }


  public void finishRefresh() {
    // Ends both load-more and refresh, so one call covers either gesture; the refresh header
    // closes after a 1000 ms delay.
    swipeToLoadLayout.finishLoadMore();
    swipeToLoadLayout.finishRefresh(1000);
  }


  public void updateBanners(List<BannerEntity.BannerBean> banners) {
    // Copies into the shared list rather than swapping the reference, then passes the same list
    // back to the banner.
    bannerList.clear();
    bannerList.addAll(banners);
    mBanner.setDatas(bannerList);
  }


  /**
   * 显示通知列表
   *
   * @param notices
   */
  public void showNotices(List<NoticeEntity.NoticeListEntity> notices) {
    // A null or empty list hides the strip; otherwise every notice's memo becomes one scrolling
    // line.
    if (notices == null || notices.size() == 0) {
      looperShowView.setVisibility(View.GONE);
    } else {
      looperShowView.setBackgroundResource(R.drawable.shape_message_bg);
      looperShowView.setVisibility(View.VISIBLE);

      List<String> messages = new ArrayList<>();
      for (NoticeEntity.NoticeListEntity notice : notices) {
        messages.add(notice.getMemo());
      }
      looperShowView.setNotices(messages);
      looperShowView.setOnItemClickListener(new LooperShowView.OnItemClickListener() {
        @Override
        public void onItemClick(int index, TextView textView) {
          int userId = PrefsHelper.getInt("USER_ID", 0);

          // The messages were built in the same order as notices, so the clicked index maps
          // straight back to its notice.
          NoticeEntity.NoticeListEntity notice = notices.get(index);

          // Reports the notice as read with its index, then opens the web view with an empty url
          // and the notice content instead.
          presenter.markNoticeRead(userId, notice.getId(), index);

          Intent intent = new Intent(getContext(), SYCWebViewActivity.class);
          intent.putExtra("url", "");
          intent.putExtra("content", notice.getContent());
          intent.putExtra("title", notice.getTitle());
          startActivity(intent);
        }
      });
    }
  }


  /**
   * 未读消息数量
   *
   * @param data
   */
  public void updateMessageBadge(CommonEntity.CommonBody data) {
    // Any exception is swallowed, for example if the badge or data is not there yet, and the badge
    // then keeps its previous state.
    try {
      if (data.getCount() > 0) {
        // A count of 3 shows "3"; zero or a negative count hides the badge without animation.
        messageBadge.setBadgeText("" + data.getCount()); //标旗
      } else {
        messageBadge.hide(false);
      }
    } catch (Exception e) {

    }
  }

  /**
   * 商品列表
   *
   * @param goods
   */
  public void appendGoods(GoodsListEntity.GoodsListBean goods) {
    // The list is cleared only when the first page is expected, so a refresh replaces the goods
    // and a load-more appends them.
    if (pageNo == 1) {
      goodsList.clear();
    }
    // pageNo advances only when items arrive, and the adapter is notified in either case so that a
    // cleared list redraws.
    if (goods != null && goods.getList().size() > 0) {
      goodsList.addAll(goods.getList());
      pageNo++;
    }
    goodsAdapter.notifyDataSetChanged();
  }

  /**
   * 分类列表
   *
   * @param categories
   */
  public void updateCategories(List<HomeCategoryEntity.HomeCategoryBean> categories) {
    // A null result becomes an empty list, which clears the grid instead of keeping old
    // categories.
    if (categories == null) {
      categories = new ArrayList<>();
    }
    categoryList.clear();
    categoryList.addAll(categories);
    if (showAllCategory) {
      //增加“全部分类”按钮
      HomeCategoryEntity.HomeCategoryBean bean = new HomeCategoryEntity.HomeCategoryBean();
      bean.setCategoryName("货源类目");
      categoryList.add(bean);
    }
    categoryAdapter.notifyDataSetChanged();
  }


  // 权限处理，拨打电话需要权限
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    // Dials for any granted request code, without checking which permissions were granted.
    callCustomerService();
  }


  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // The settings dialog opens only when some permission is permanently denied; an ordinary
    // denial does nothing.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      // 如果权限被拒绝，Fragment里面通过AppSettingsDialog打开Settings设置界面
      new AppSettingsDialog.Builder(this).build().show();
    }
  }
}
