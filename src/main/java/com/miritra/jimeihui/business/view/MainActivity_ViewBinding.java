package com.miritra.jimeihui.business.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.miritra.jimeihui.R;
import com.miritra.jimeihui.view.DragFloatActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.iv_btn_custom_service = Utils.findRequiredViewAsType(source, R.id.iv_btn_custom_service, "field 'iv_btn_custom_service'", DragFloatActionButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationBar = null;
    target.iv_btn_custom_service = null;
  }
}
