/*
 * Connects an SYCAliPayActivity to its inflated layout. The constructor finds the action bar,
 * title and side icons in the source view and writes them into the activity's fields. It also
 * attaches a debounced click on the left icon and a long-press handler on ll_ali_pay, and keeps
 * both views so unbind can detach them. unbind works once and leaves the activity's view fields
 * null.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class SYCAliPayActivity_ViewBinding implements Unbinder {
  public SYCAliPayActivity target;

  public View ivLeftView;

  public View llAliPayView;

  public SYCAliPayActivity_ViewBinding(final SYCAliPayActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // Throws IllegalStateException if iv_left is absent from source; the quoted description ends
    // up in that message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onLongClicked'");
    llAliPayView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onLongClicked(v);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click when the finger lifts.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    SYCAliPayActivity target = this.target;
    // A second call finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAliPayView.setOnLongClickListener(null);
    llAliPayView = null;
  }
}
