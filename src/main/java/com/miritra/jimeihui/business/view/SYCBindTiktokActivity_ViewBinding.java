/*
 * Fills each SYCBindTiktokActivity view field from the inflated source view: the toolbar widgets,
 * the submit button and the six text inputs. unbind nulls them all again. No listeners are
 * attached here because the activity sets its own click handlers in initView, so unbind has none
 * to remove and only guards against a second call.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class SYCBindTiktokActivity_ViewBinding implements Unbinder {
  public SYCBindTiktokActivity target;

  /**
   * target is not final because no anonymous class here captures it.
   */
  public SYCBindTiktokActivity_ViewBinding(SYCBindTiktokActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException when the id is absent from source or the view is not
    // of the requested class. So a layout missing any of these eleven views fails at bind time
    // instead of on first use.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickname, "field 'edtNickname'", EditText.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", EditText.class);
    target.edtSoftware = Utils.findRequiredViewAsType(source, R.id.edtSoftware, "field 'edtSoftware'", EditText.class);
    target.edtConstellation = Utils.findRequiredViewAsType(source, R.id.edtConstellation, "field 'edtConstellation'", EditText.class);
    target.edtLoveCartoon = Utils.findRequiredViewAsType(source, R.id.edtLoveCartoon, "field 'edtLoveCartoon'", EditText.class);
    target.edtLoveGame = Utils.findRequiredViewAsType(source, R.id.edtLoveGame, "field 'edtLoveGame'", EditText.class);
  }

  @Override
  public void unbind() {
    SYCBindTiktokActivity target = this.target;
    // Because target is cleared on the next line, calling unbind twice fails here rather than
    // nulling fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.btnOk = null;
    target.edtNickname = null;
    target.edtAge = null;
    target.edtSoftware = null;
    target.edtConstellation = null;
    target.edtLoveCartoon = null;
    target.edtLoveGame = null;
  }
}
