/*
 * Looks up the four views SYCCourseFragment needs from its inflated layout and stores them on the
 * fragment; no click listeners are set. unbind nulls those fields and throws IllegalStateException
 * if the bindings were already cleared.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.miritra.jimeihui.R;

public class SYCCourseFragment_ViewBinding implements Unbinder {
  public SYCCourseFragment target;

  public SYCCourseFragment_ViewBinding(SYCCourseFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    // Each required lookup fails construction, naming the field, if its id is missing from the
    // layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SYCCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
