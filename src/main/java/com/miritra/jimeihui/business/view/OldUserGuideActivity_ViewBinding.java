/*
 * Binds the five views OldUserGuideActivity declares with @BindView: each is found by id in the
 * source view, checked against its field type, and assigned to the activity's public field. A
 * missing or wrongly typed view throws at bind time. unbind nulls each field and clears target, so
 * it may run only once, and a second call throws IllegalStateException. The button's click
 * listener is set by the activity itself in initView, so there is nothing to detach here.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.miritra.jimeihui.R;

public class OldUserGuideActivity_ViewBinding implements Unbinder {
    public OldUserGuideActivity target;

    public OldUserGuideActivity_ViewBinding(OldUserGuideActivity target, View source) {
        this.target = target;

        // btn2 must be a Button here, while NewUserGuideActivity's btn2 binding only requires a
        // TextView.
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override
    public void unbind() {
        OldUserGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn2 = null;
        target.edtPhone = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
