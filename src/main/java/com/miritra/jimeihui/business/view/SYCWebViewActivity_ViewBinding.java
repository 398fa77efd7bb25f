/*
 * Binds SYCWebViewActivity's title bar and WebView fields to views found under a given root view,
 * and routes left-icon taps to back(). The left icon is also kept in ivLeftView so that unbind can
 * remove its listener after nulling the activity's fields. A second unbind throws.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class SYCWebViewActivity_ViewBinding implements Unbinder {
  public SYCWebViewActivity target;

  public View ivLeftView;

  public SYCWebViewActivity_ViewBinding(final SYCWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Saved here because target.ivLeft is nulled in unbind before the listener is removed.
    ivLeftView = view;
    // Rapid repeat taps are dropped, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SYCWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.webView = null;

    // Drops the anonymous listener, which holds the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
