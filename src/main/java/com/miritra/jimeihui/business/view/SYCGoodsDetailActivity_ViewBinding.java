/*
 * Connects the goods-detail screen's many views to fields of SYCGoodsDetailActivity and routes ten
 * clickable views to its single onViewClicked method. The constructor runs every lookup once
 * against source. Views that need only a click handler get no activity field, and this binding is
 * their only holder. unbind nulls every field, then removes every listener through the saved View
 * references. It must be called at most once.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.view.AmountView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class SYCGoodsDetailActivity_ViewBinding implements Unbinder {
  public SYCGoodsDetailActivity target;

  /**
   * Ten View fields hold the clicked views so unbind can detach them. Only ivService and ivLeft
   * also have activity fields. The other eight exist only here.
   */
  public View ivServiceView;

  public View ivLeftView;

  public View ivBtnCloseView;

  public View rlBtnSelectParamsView;

  public View tvSelectColorView;

  public View tvDownloadView;

  public View tvCopyView;

  public View tvDownload1View;

  public View tvCopy1View;

  public View tvGetPriceView;

  public SYCGoodsDetailActivity_ViewBinding(final SYCGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup makes ButterKnife's Utils throw when the id is absent from source or
    // the view has another type. The quoted field text appears in that error, so a renamed or
    // removed layout id fails at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
    // ivService is both a field and a click source, so the view is looked up untyped once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ivService, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.ivService, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    // Every listener in this binding forwards to the same onViewClicked. That method must branch
    // on the view id to tell the ten sources apart. The debouncing wrapper drops rapid repeat taps
    // before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoney, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.tvSaltPrice = Utils.findRequiredViewAsType(source, R.id.tvSaltPrice, "field 'tvSaltPrice'", TextView.class);
    target.tvTagSelf = Utils.findRequiredViewAsType(source, R.id.tv_tag_self, "field 'tvTagSelf'", TextView.class);
    target.tvTagNew = Utils.findRequiredViewAsType(source, R.id.tv_tag_new, "field 'tvTagNew'", TextView.class);
    target.tvTagFreeShipping = Utils.findRequiredViewAsType(source, R.id.tv_tag_free_shipping, "field 'tvTagFreeShipping'", TextView.class);
    target.tvTagHot = Utils.findRequiredViewAsType(source, R.id.tv_tag_hot, "field 'tvTagHot'", TextView.class);
    target.tvTagOncePieceShipping = Utils.findRequiredViewAsType(source, R.id.tv_tag_once_piece_shipping, "field 'tvTagOncePieceShipping'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.rlBuyParams = Utils.findRequiredViewAsType(source, R.id.rl_buy_params, "field 'rlBuyParams'", RelativeLayout.class);
    // Here the field name and the id differ: rivGoodsImg comes from iv_goods_img, and
    // rivGoodsCommentHeader comes from iv_goods_comment_header. Search by both names when tracing
    // a view.
    target.rivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'rivGoodsImg'", RoundedImageView.class);
    target.tvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.tvBannerIndicator, "field 'tvBannerIndicator'", TextView.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tvBannerCount, "field 'tvBannerCount'", TextView.class);
    target.rlBannerIndicator = Utils.findRequiredViewAsType(source, R.id.rlBannerIndicator, "field 'rlBannerIndicator'", RelativeLayout.class);
    target.rivGoodsCommentHeader = Utils.findRequiredViewAsType(source, R.id.iv_goods_comment_header, "field 'rivGoodsCommentHeader'", RoundedImageView.class);
    target.tvGoodsCommentUname = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_uname, "field 'tvGoodsCommentUname'", TextView.class);
    target.tvGoodsCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_time, "field 'tvGoodsCommentTime'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvSelectParams = Utils.findRequiredViewAsType(source, R.id.tvSelectParams, "field 'tvSelectParams'", TextView.class);
    target.tvGoodsCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_content, "field 'tvGoodsCommentContent'", TextView.class);
    target.llGoodsCommentContainer = Utils.findRequiredViewAsType(source, R.id.llGoodsCommentContainer, "field 'llGoodsCommentContainer'", LinearLayout.class);
    // avNumber is declared as the app's AmountView, so the layout must use that class at
    // av_number, or the cast fails.
    target.avNumber = Utils.findRequiredViewAsType(source, R.id.av_number, "field 'avNumber'", AmountView.class);
    target.tvGoodsMoneyDot = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoneyDot, "field 'tvGoodsMoneyDot'", TextView.class);
    target.tvGoodsMoneyDot1 = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoneyDot1, "field 'tvGoodsMoneyDot1'", TextView.class);
    target.tvGoodsMoney1 = Utils.findRequiredViewAsType(source, R.id.tvGoodsMoney1, "field 'tvGoodsMoney1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // On this screen ivRight and tvTitle come from the ids ivRight and tvTitle, while the back
    // icon uses iv_left. A layout change must keep these exact ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each view is click-only. None has an activity field, so only the saved View
    // reference lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onViewClicked'");
    ivBtnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_select_params, "method 'onViewClicked'");
    rlBtnSelectParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_color, "method 'onViewClicked'");
    tvSelectColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvDownload and tvDownload1, and likewise tvCopy and tvCopy1, are separate ids with separate
    // listeners. onViewClicked distinguishes them only by id.
    view = Utils.findRequiredView(source, R.id.tvDownload, "method 'onViewClicked'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDownload1, "method 'onViewClicked'");
    tvDownload1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy1, "method 'onViewClicked'");
    tvCopy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetPrice, "method 'onViewClicked'");
    tvGetPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SYCGoodsDetailActivity target = this.target;
    // this.target becomes null on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field added to the binding but left out
    // of this list would keep pointing at the old view after unbind.
    target.mBanner = null;
    target.labelsView = null;
    target.ivService = null;
    target.tvGoodsMoney = null;
    target.tvGoodsName = null;
    target.rlPrice = null;
    target.tvSaltPrice = null;
    target.tvTagSelf = null;
    target.tvTagNew = null;
    target.tvTagFreeShipping = null;
    target.tvTagHot = null;
    target.tvTagOncePieceShipping = null;
    target.tvStock = null;
    target.rlBuyParams = null;
    target.rivGoodsImg = null;
    target.tvBannerIndicator = null;
    target.tvBannerCount = null;
    target.rlBannerIndicator = null;
    target.rivGoodsCommentHeader = null;
    target.tvGoodsCommentUname = null;
    target.tvGoodsCommentTime = null;
    target.tvCommentCount = null;
    target.tvSelectParams = null;
    target.tvGoodsCommentContent = null;
    target.llGoodsCommentContainer = null;
    target.avNumber = null;
    target.tvGoodsMoneyDot = null;
    target.tvGoodsMoneyDot1 = null;
    target.tvGoodsMoney1 = null;
    target.tvContent = null;
    target.actionBar = null;
    target.ivRight = null;
    target.tvTitle = null;
    target.ivLeft = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity as target.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivBtnCloseView.setOnClickListener(null);
    ivBtnCloseView = null;
    rlBtnSelectParamsView.setOnClickListener(null);
    rlBtnSelectParamsView = null;
    tvSelectColorView.setOnClickListener(null);
    tvSelectColorView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDownload1View.setOnClickListener(null);
    tvDownload1View = null;
    tvCopy1View.setOnClickListener(null);
    tvCopy1View = null;
    tvGetPriceView.setOnClickListener(null);
    tvGetPriceView = null;
  }
}
