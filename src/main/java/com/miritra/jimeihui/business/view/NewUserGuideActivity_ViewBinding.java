/*
 * Binds the five views NewUserGuideActivity declares with @BindView: each is looked up by id in
 * the source view and assigned to the matching public field, and an absent or wrongly typed view
 * throws. unbind nulls those fields and clears target, so it may run only once, and later calls
 * throw IllegalStateException. No click listeners are attached here, because the activity wires
 * its buttons itself in initView.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.miritra.jimeihui.R;

public class NewUserGuideActivity_ViewBinding implements Unbinder {
    public NewUserGuideActivity target;

    public NewUserGuideActivity_ViewBinding(NewUserGuideActivity target, View source) {
        this.target = target;

        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        // btn2 is checked against TextView to match the activity's field type, unlike the Button
        // lookup for btn1.
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        NewUserGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvContent = null;
    }
}
