/*
 * Binds the login screen's views into SYCLoginActivity fields and sends taps on the back icon, the
 * get-code button and the login button to its onViewClicked. The constructor requires every id to
 * exist in source. unbind clears the six fields and removes the three listeners, and it may be
 * called only once.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class SYCLoginActivity_ViewBinding implements Unbinder {
  public SYCLoginActivity target;

  /**
   * The three saved views let unbind remove their listeners. The two buttons have no activity
   * fields, so these are their only references.
   */
  public View viewIvLeft;

  public View viewBtnGetCode;

  public View viewBtnLogin;

  public SYCLoginActivity_ViewBinding(final SYCLoginActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // ivLeft is looked up once untyped, cast for the field, and the same view receives the click
    // listener.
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
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // btnGetCode and btnLogin are bound only for clicks. onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "method 'onViewClicked'");
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SYCLoginActivity target = this.target;
    // The binding's target is cleared after this check, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.edtPhone = null;
    target.edtCode = null;

    // Listeners are removed because each one captures the activity as target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
