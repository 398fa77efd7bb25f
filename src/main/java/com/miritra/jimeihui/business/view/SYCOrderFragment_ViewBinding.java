/*
 * Looks up the order fragment's list, refresh layout and empty-state text in the inflated view and
 * stores them in its fields. Binding fails at once if any id is missing or of the wrong class.
 * unbind nulls the fields and may run only once.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miritra.jimeihui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCOrderFragment_ViewBinding implements Unbinder {
  public SYCOrderFragment target;

  public SYCOrderFragment_ViewBinding(SYCOrderFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SYCOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
  }
}
