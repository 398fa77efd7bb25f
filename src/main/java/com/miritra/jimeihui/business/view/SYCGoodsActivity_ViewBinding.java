/*
 * Binds the goods-list screen's views to fields of SYCGoodsActivity and sends taps on the back
 * icon and the search button to its onViewClicked. The constructor looks up each view by id inside
 * source. unbind later clears those fields and detaches both listeners. unbind may run only once
 * per binding, because a second call throws.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCGoodsActivity_ViewBinding implements Unbinder {
  public SYCGoodsActivity target;

  /**
   * Kept so unbind can still reach the back icon and remove its listener after the target's fields
   * are cleared.
   */
  public View viewIvLeft;

  public View viewTvSearch;

  public SYCGoodsActivity_ViewBinding(final SYCGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // One lookup serves two purposes, the ivLeft field and a click source, so the view is fetched
    // untyped and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The search button has no field on the activity, so this binding holds the only reference to
    // it, and unbind uses that reference to remove its listener.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gvGoods, "field 'gvGoods'", GridView.class);
  }

  @Override
  public void unbind() {
    SYCGoodsActivity target = this.target;
    // target is set to null right below, so a repeated unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.edtSearch = null;
    target.swipeToLoadLayout = null;
    target.gvGoods = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
