/*
 * Fills SYCCourseDetailActivity's bound fields from the inflated layout and routes taps on the
 * back icon to back() through a debouncing listener. unbind nulls those fields and removes that
 * listener. A second call throws IllegalStateException.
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

public class SYCCourseDetailActivity_ViewBinding implements Unbinder {
  public SYCCourseDetailActivity target;

  public View viewIvLeft;

  public SYCCourseDetailActivity_ViewBinding(final SYCCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // One lookup serves both the ivLeft field and the back() click. The description names both, so
    // a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The list view is required, so a layout without it fails here rather than at the first
    // adapter call.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SYCCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;

    // The listener is removed through the reference kept here, because the target's ivLeft field
    // was already nulled above.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
