/*
 * Connects the views of an inflated layout to fields of an SYCMyFragment and routes their clicks
 * to it. The constructor looks up each view by id in the source view, casts it to the field's
 * declared type and assigns it to the target. For clickable views it also keeps the view in a
 * field of its own and installs a debounced listener that calls target.onViewClicked with the
 * clicked view. unbind reverses this once: it clears the target's view fields, detaches every
 * listener and drops the stored references.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.view.ObservableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which also marks the binding as spent, so a
   * second unbind throws.
   */
  public SYCMyFragment target;

  /**
   * Each xxxView field keeps a clickable view so that unbind can remove its listener afterwards.
   */
  public View ivLeftView;

  public View ivRightView;

  public View ivRight1View;

  public View rivAvatarView;

  public View tvPhoneView;

  public View llUpgradeView;

  public View llCouponView;

  public View llAboutUsView;

  public View llMyShopView;

  public View llToolsBoxView;

  public View llBindView;

  public View llComplaintView;

  public View tvBtnContactUsView;

  public View tvBtnLogoutView;

  public View tvDownloadView;

  public View tvPublishView;

  public View tvFinishView;

  public View tvOverruleView;

  public View tvAllView;

  public View imgWithdrawView;

  /**
   * Must run after the layout is inflated, because source must contain every id looked up here.
   * Utils.findRequiredView throws IllegalStateException quoting the description string when an id
   * is missing, and castView throws when the view is not of the requested class. So a layout
   * change that drops or retypes one of these views fails at bind time rather than later.
   */
  public SYCMyFragment_ViewBinding(final SYCMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the target field, the stored
    // reference and the listener are all set from it.
    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // Found as a plain View first, so the same object can be cast into target.ivLeft and also kept
    // in ivLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag is
    // set. It clears that flag until the main thread runs its next posted task, so a rapid double
    // tap across any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here forwards to the same onViewClicked, so the view passed in is
        // the only thing that tells the target which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onViewClicked'");
    target.rivAvatar = Utils.castView(view, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    rivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound through findRequiredViewAsType get no listener and no stored reference; unbind
    // only nulls the target field for them.
    target.tvComplaintPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaint_phone, "field 'tvComplaintPhone'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvVersionType = Utils.findRequiredViewAsType(source, R.id.tv_version_type, "field 'tvVersionType'", TextView.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.clayoutCoupon = Utils.findRequiredViewAsType(source, R.id.clayoutCoupon, "field 'clayoutCoupon'", ConstraintLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onViewClicked'");
    target.llUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    llUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // navBg is looked up without a type check, so target.navBg is a plain View and any view class
    // in the layout satisfies it.
    target.navBg = Utils.findRequiredView(source, R.id.navBg, "field 'navBg'");
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ObservableScrollView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.llTool, "field 'llTool'", LinearLayout.class);
    target.clEarnings = Utils.findRequiredViewAsType(source, R.id.clEarnings, "field 'clEarnings'", ConstraintLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // From here on, the description names only the method. These views must exist and get a click
    // listener, but the target has no field for them, so the stored View is the only reference to
    // each.
    view = Utils.findRequiredView(source, R.id.llCoupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_shop, "method 'onViewClicked'");
    llMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools_box, "method 'onViewClicked'");
    llToolsBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
    llBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
    llComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_contact_us, "method 'onViewClicked'");
    tvBtnContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_logout, "method 'onViewClicked'");
    tvBtnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownload, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onViewClicked'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOverrule, "method 'onViewClicked'");
    tvOverruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWithdraw, "method 'onViewClicked'");
    imgWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callable once per binding. The first call moves target into a local and nulls this.target
   * before clearing anything; a second call finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SYCMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the fragment holding these views. After this, fragment
    // code that touches these fields sees null.
    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivRight1 = null;
    target.rivAvatar = null;
    target.tvPhone = null;
    target.tvComplaintPhone = null;
    target.tvStoreStatus = null;
    target.tvVersionType = null;
    target.rvMenus = null;
    target.tvCoupon = null;
    target.clayoutCoupon = null;
    target.swipeToLoadLayout = null;
    target.llUpgrade = null;
    target.navBg = null;
    target.swipeTarget = null;
    target.llTool = null;
    target.clEarnings = null;
    target.tvBalance = null;

    // Each anonymous listener captures target. Removing the listeners before dropping the
    // references means the views no longer point back to the fragment.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    rivAvatarView.setOnClickListener(null);
    rivAvatarView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llUpgradeView.setOnClickListener(null);
    llUpgradeView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llMyShopView.setOnClickListener(null);
    llMyShopView = null;
    llToolsBoxView.setOnClickListener(null);
    llToolsBoxView = null;
    llBindView.setOnClickListener(null);
    llBindView = null;
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    tvBtnContactUsView.setOnClickListener(null);
    tvBtnContactUsView = null;
    tvBtnLogoutView.setOnClickListener(null);
    tvBtnLogoutView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvOverruleView.setOnClickListener(null);
    tvOverruleView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    imgWithdrawView.setOnClickListener(null);
    imgWithdrawView = null;
  }
}
