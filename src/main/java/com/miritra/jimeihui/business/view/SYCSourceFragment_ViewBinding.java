/*
 * Binds SYCSourceFragment's six view fields to views found under a given root view, and nulls them
 * again on unbind. It attaches no click listeners, so unbinding only clears fields. unbind works
 * once per binding, and a second call throws.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.miritra.jimeihui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SYCSourceFragment_ViewBinding implements Unbinder {
    public SYCSourceFragment target;

    public SYCSourceFragment_ViewBinding(SYCSourceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        target.tabFilter = Utils.findRequiredViewAsType(source, R.id.tabFilter, "field 'tabFilter'", SegmentTabLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gvGoods, "field 'gvGoods'", GridView.class);
    }

    @Override
    public void unbind() {
        SYCSourceFragment target = this.target;
        // target is cleared before the fields are nulled, so a repeat unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.tvTitle = null;
        target.rvCategory = null;
        target.tabFilter = null;
        target.swipeToLoadLayout = null;
        target.gvGoods = null;
    }
}
