/*
 * Binds SYCAppListActivity's grid, toolbar and title views from the inflated source view into the
 * activity's fields. Debounced taps on the left icon go to btnClick, which receives the tapped
 * view so it can switch on its id. unbind clears the fields, detaches that listener, and throws if
 * called a second time.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class SYCAppListActivity_ViewBinding implements Unbinder {
  public SYCAppListActivity target;

  public View ivLeftView;

  /**
   * target is final because the anonymous click listener below captures it and calls into the
   * activity on every tap.
   */
  public SYCAppListActivity_ViewBinding(final SYCAppListActivity target, View source) {
    this.target = target;

    View view;
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rvApp, "field 'rvApp'", RecyclerView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'btnClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SYCAppListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApp = null;
    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    // The listener is removed through ivLeftView because target.ivLeft has already been set to
    // null above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
