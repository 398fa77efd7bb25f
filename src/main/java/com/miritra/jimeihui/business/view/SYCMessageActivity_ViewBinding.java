/*
 * Binds a SYCMessageActivity's title bar and list fields to views found under a given root view,
 * and routes taps on the left icon to the activity's back(). Each lookup throws if the id is
 * missing or the view has the wrong type, and the error names the field. The left icon is also
 * kept in ivLeftView so that unbind can detach its listener after the activity's fields are
 * nulled. unbind works once per binding, and a second call throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCMessageActivity_ViewBinding implements Unbinder {
  public SYCMessageActivity target;

  public View ivLeftView;

  public SYCMessageActivity_ViewBinding(final SYCMessageActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept apart from target.ivLeft because unbind nulls that field before it removes the
    // listener.
    ivLeftView = view;
    // The debouncing listener drops a tap that arrives right after an accepted one, so a double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SYCMessageActivity target = this.target;
    // Clearing target first means any later call fails here instead of nulling fields on an
    // activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // The anonymous listener holds the activity, so it is detached here along with the view
    // reference.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
