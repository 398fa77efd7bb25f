/*
 * Wires the home fragment's views into SYCHomeFragment fields and sends taps on five views to its
 * onViewClicked. The constructor does all lookups against the fragment's root view, and every
 * lookup is required. unbind clears the ten fragment fields, then detaches the five listeners
 * through the View references saved here. A second unbind call throws.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;
import com.miritra.jimeihui.view.LooperShowView;
import com.miritra.jimeihui.view.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SYCHomeFragment_ViewBinding implements Unbinder {
  public SYCHomeFragment target;

  /**
   * Three of the five saved views also have fragment fields (ivMessage, ivTeachCenter, ivAdver).
   * tvSearch and tvMore are reachable only through these references.
   */
  public View ivMessageView;

  public View ivTeachCenterView;

  public View ivAdverView;

  public View tvSearchView;

  public View tvMoreView;

  public SYCHomeFragment_ViewBinding(final SYCHomeFragment target, View source) {
    this.target = target;

    View view;
    // swipeTarget is bound as a ScrollView and the refresh container as SmartRefreshLayout. A
    // layout that changes either class makes the typed lookup fail.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // The message icon is both a fragment field and a click source, so one untyped lookup is cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.looperShowView = Utils.findRequiredViewAsType(source, R.id.looperShowView, "field 'looperShowView'", LooperShowView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    // gvGoods is typed as the app's NoScrollGridView, not a plain GridView. The layout element
    // must be that class.
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gvGoods, "field 'gvGoods'", NoScrollGridView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ivTeachCenter, "field 'ivTeachCenter' and method 'onViewClicked'");
    target.ivTeachCenter = Utils.castView(view, R.id.ivTeachCenter, "field 'ivTeachCenter'", ImageView.class);
    ivTeachCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdver, "field 'ivAdver' and method 'onViewClicked'");
    target.ivAdver = Utils.castView(view, R.id.ivAdver, "field 'ivAdver'", ImageView.class);
    ivAdverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This screen's action bar id is actionBar, not action_bar as in the activity bindings.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", RelativeLayout.class);
    // The search and "more" entries are click-only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SYCHomeFragment target = this.target;
    // target is cleared just after this check, so only the first unbind proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivMessage = null;
    target.looperShowView = null;
    target.rvCategory = null;
    target.gvGoods = null;
    target.mBanner = null;
    target.ivTeachCenter = null;
    target.ivAdver = null;
    target.actionBar = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which capture the
    // fragment.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivTeachCenterView.setOnClickListener(null);
    ivTeachCenterView = null;
    ivAdverView.setOnClickListener(null);
    ivAdverView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
