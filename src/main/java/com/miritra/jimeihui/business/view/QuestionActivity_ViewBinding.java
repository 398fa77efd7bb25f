/*
 * ButterKnife binding for QuestionActivity. The constructor finds the three text views and the
 * button in the source view, failing if any id is missing, and wires the button's debounced click
 * to toLogin. unbind clears those fields and the listener.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  public QuestionActivity target;

  public View btn1View;

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'toLogin'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap calls
    // toLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tvContent = null;
    target.btn1 = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
