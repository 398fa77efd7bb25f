/*
 * Shows a paged, pull-to-refresh list of orders for the stored user and handles each row's link,
 * download and publish buttons. onRefresh and onLoadMore set pageIndex and call fetchOrders, whose
 * response either goes through bindOrderList or rolls the page back in loadFailed. A download
 * first needs storage permissions, so the tapped row is kept in selectedPosition until the
 * permission callback runs. A successful publish posts a RefreshEvent that this fragment also
 * receives, reloading from page 1.
 */
package com.miritra.jimeihui.business.view;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.network.entity.OrderEntity;
import com.miritra.jimeihui.network.entity.StringEntity;
import com.miritra.jimeihui.network.entity.UserEntity;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.network.ApiService;
import app.main.core.ui.adapter.OrderAdapter;
import app.dialog.DialogHelper;
import app.util.LogoutHelper;
import app.util.PrefsHelper;
import app.util.RetrofitClient;
import app.util.VideoDownloader;
import app.util.rx.DisposableManager;
import app.main.core.util.event.RefreshEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单
 */
public class SYCOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks {
  @BindView(R.id.rvOrder)
  public RecyclerView rvOrder;
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.tvEmpty)
  public TextView tvEmpty;
  /**
   * Boxed, so a missing intent extra leaves it null; it is sent as is with every list request.
   */
  public Integer orderType;
  public OrderAdapter orderAdapter = null;
  /**
   * Backing list shared with orderAdapter by reference, so it is changed in place and the adapter
   * is notified; it is never replaced.
   */
  public List<OrderEntity.OrderBodyEntity.OrderDataEntity> orders = new ArrayList<>();
  /**
   * 1-based number of the page last requested. It moves forward before a load-more and is moved
   * back by loadFailed.
   */
  public int pageIndex = 1;
  public int pageSize = 10;
  /**
   * Row of the last tapped button, or -1 before any tap. downloadVideo reads it because the
   * download may start later, from the permission callback.
   */
  public int selectedPosition = -1;
  public String[] permissions = new String[]{
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
  };

  @Override
  public int getLayoutId() {
    return R.layout.fragment_order;
  }

  @Override
  public void initData() {
  }

  @Override
  public ArrayList<String> getRequestTags() {
    ArrayList<String> listTags = new ArrayList<>();
    // The same keys that fetchOrders and publishOrder use when registering their subscriptions
    // with DisposableManager.
    listTags.add("ORDER_FRAGMENT_GET_ORDERS");
    listTags.add("ORDER_FRAGMENT_RELEASE_ORDER");
    return listTags;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshEvent event) {
    // unbind sets refreshLayout to null while this subscriber stays registered until onDestroy, so
    // the check skips events that arrive in between.
    if (refreshLayout != null) {
      refreshLayout.autoRefresh();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void initView(View view) {
    orderType = (Integer) activity.getIntent().getSerializableExtra("orderType");
    EventBus.getDefault().register(this);

    orderAdapter = new OrderAdapter(orders);
    orderAdapter.setOnItemChildClickListener(this);
    rvOrder.setAdapter(orderAdapter);
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Shows the refresh header and invokes onRefresh, which loads page 1.
    refreshLayout.autoRefresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    selectedPosition = position;
    String userInfo = PrefsHelper.getString("USER_INFO", "");
    // Stored user info gates every button. When it is present and getIsApprove() is 0, a dialog is
    // shown and nothing else happens; when no info is stored, the tap proceeds.
    if (!TextUtils.isEmpty(userInfo)) {
      UserEntity.UserBean userEntity = new Gson().fromJson(userInfo, UserEntity.UserBean.class);
      if (userEntity.getIsApprove() == 0) {
        DialogHelper.showConfigAlertDialog(getContext(), 1, true);
        return;
      }
    }


    switch (view.getId()) {
      case R.id.tvLink: {
        // 复制
        if (TextUtils.isEmpty(orders.get(position).getProductLink())) {
          ToastUtils.showShort("商品链接为空");
          return;
        }
        ClipboardUtil.clipboardCopyText(getContext(), orders.get(position).getProductLink());
        ToastUtils.showShort("复制成功");
        break;
      }
      case R.id.tvDownload: {
        // 下载
        if (!EasyPermissions.hasPermissions(getContext(), permissions)) { //请求权限
          // The callbacks ignore this request code. Once permission is granted,
          // onPermissionsGranted downloads the row at selectedPosition.
          EasyPermissions.requestPermissions(this, "请打开手机读写权限", 10000, permissions);
        } else {
          downloadVideo();
        }
        break;
      }
      case R.id.tvPublish:{
        // 发布订单
        publishOrder(orders.get(position).getId());
        break;
      }

    }
  }

  public final void downloadVideo() {
    if (selectedPosition == -1) {
      return;
    }
    new VideoDownloader(getContext(), orders.get(selectedPosition).getVideoAddress()).startDownload();
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Only a permanent denial opens the app settings dialog. An ordinary denial does nothing, and
    // tapping download again asks again.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this).build().show();
    }
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    downloadVideo();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Advanced before the request; if the request fails, loadFailed moves it back.
    pageIndex++;
    fetchOrders();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    fetchOrders();
  }

  public final void bindOrderList(OrderEntity entities) {
    // 下拉刷新
    if (pageIndex == 1) {
      orders.clear();
    }
    if (entities.getBody().getList() != null) {
      orders.addAll(entities.getBody().getList());
    }
    if (orders.size() == 0) {
      tvEmpty.setVisibility(View.VISIBLE);
    } else {
      tvEmpty.setVisibility(View.GONE);
    }
    orderAdapter.notifyDataSetChanged();
    // finishRefresh and a load-more finish are both called whichever gesture started the request,
    // which ends whichever indicator is running.
    refreshLayout.finishRefresh();
    // Only an empty or missing page stops further loading. With pageSize 10, a page of 4 rows
    // still calls finishLoadMore, so the next pull requests another page, which then comes back
    // empty.
    if (entities.getBody().getList() == null || entities.getBody().getList().size() == 0) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  public final void fetchOrders() {
    int userId = PrefsHelper.getInt("USER_ID", 0);
    ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    AppConfig.getInstance();
    apiService.getOrderInfoList("https://api.example//api/dsdOrderInfo/orderInfoList",
      orderType, userId, pageIndex, pageSize)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<OrderEntity>() {
        @Override
        public void onSubscribe(Disposable d) {
          DisposableManager.getInstance().add("ORDER_FRAGMENT_GET_ORDERS", d);
        }

        @Override
        public void onNext(OrderEntity response) {
          // Code 200 binds the page. Code 999 shows the message and logs the user out without
          // ending the refresh indicators. Code -1 and any other code show the message and call
          // loadFailed.
          switch (response.code) {
            case 999: {
              ToastUtils.showShort(response.message);
              LogoutHelper.logout(getActivity());
              break;
            }
            case -1: {
              ToastUtils.showShort(response.message);
              loadFailed();
              break;
            }
            case 200: {
              bindOrderList(response);
              break;
            }
            default: {
              ToastUtils.showLong(response.message);
              loadFailed();
              break;
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // Request failures reach here and roll the page back, just as a failed response code
          // does.
          ToastUtils.showLong(getString(R.string.network_error));
          loadFailed();
        }

        @Override
        public void onComplete() {

        }
      });
  }

  //加载失败：结束刷新和加载更多，页码退回
  public final void loadFailed() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // Example: a failing load-more for page 3 returns pageIndex to 2, so the next pull asks for
    // page 3 again. A failed refresh leaves it at 1.
    if (pageIndex > 1) {
      pageIndex--;
    }
  }

  /**
   * 发布订单
   */
  public final void publishOrder(String orderId) {
    int userId = PrefsHelper.getInt("USER_ID", 0);
    ApiService apiService = RetrofitClient.getInstance().getRetrofit().create(ApiService.class);
    AppConfig.getInstance();
    apiService.releaseOrder("https://api.example//api/dsdOrderInfo/release",
      userId, orderId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<StringEntity>() {
        @Override
        public void onSubscribe(Disposable d) {
          DisposableManager.getInstance().add("ORDER_FRAGMENT_RELEASE_ORDER", d);
        }

        @Override
        public void onNext(StringEntity response) {
          // Unlike fetchOrders, no branch here touches the list directly. Code 200 posts a
          // RefreshEvent, which onRefreshEvent turns into a reload from page 1.
          switch (response.code) {
            case 999: {
              ToastUtils.showShort(response.message);
              LogoutHelper.logout(getActivity());
              break;
            }
            case 200: {
              ToastUtils.showShort(response.message);
              EventBus.getDefault().post(new RefreshEvent());
              break;
            }
            default: {
              ToastUtils.showShort(response.message);
              break;
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          // A failed publish only shows a toast and leaves the list as it was.
          ToastUtils.showLong(getString(R.string.network_error));
        }

        @Override
        public void onComplete() {

        }
      });
  }

}
