/*
 * Binds a MessageCenter1Fragment's views from its inflated root view and later releases them. The
 * constructor looks up each required view by id and stores it in the target's fields. For the five
 * icon views it also keeps its own reference and attaches a debounced click listener that forwards
 * to the target's onClick. unbind must run once, after construction: it clears the target's
 * fields, detaches those five listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.miritra.jimeihui.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.miritra.jimeihui.R;

public class MessageCenter1Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it as the marker that the bindings are still live.
     */
    public MessageCenter1Fragment target;

    /**
     * Kept apart from the target's typed fields so that unbind can still reach these views to
     * remove their listeners after it has nulled the target's fields.
     */
    public View ivTeachCenterView;
    public View ivMatterView;
    public View ivSketchView;
    public View ivMessageView;
    public View ivEducateCenterView;

    public MessageCenter1Fragment_ViewBinding(final MessageCenter1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // class, and the quoted text names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Each icon is fetched untyped first, so the same View serves as the cast field value and
        // as the listener host kept for unbind.
        view = Utils.findRequiredView(source, R.id.ivTeachCenter, "field 'ivTeachCenter' and method 'onClick'");
        target.ivTeachCenter = Utils.castView(view, R.id.ivTeachCenter, "field 'ivTeachCenter'", ImageView.class);
        ivTeachCenterView = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five icons call the same target.onClick, so the fragment must tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMatter, "field 'ivMatter' and method 'onClick'");
        target.ivMatter = Utils.castView(view, R.id.ivMatter, "field 'ivMatter'", ImageView.class);
        ivMatterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSketch, "field 'ivSketch' and method 'onClick'");
        target.ivSketch = Utils.castView(view, R.id.ivSketch, "field 'ivSketch'", ImageView.class);
        ivSketchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
        ivMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEducateCenter, "field 'ivEducateCenter' and method 'onClick'");
        target.ivEducateCenter = Utils.castView(view, R.id.ivEducateCenter, "field 'ivEducateCenter'", ImageView.class);
        ivEducateCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MessageCenter1Fragment target = this.target;
        // A second call finds target null and fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.ivTeachCenter = null;
        target.ivMatter = null;
        target.ivSketch = null;
        target.ivMessage = null;
        target.ivEducateCenter = null;

        // The anonymous listeners capture target, so removing them stops these views from holding
        // the fragment after unbinding.
        ivTeachCenterView.setOnClickListener(null);
        ivTeachCenterView = null;
        ivMatterView.setOnClickListener(null);
        ivMatterView = null;
        ivSketchView.setOnClickListener(null);
        ivSketchView = null;
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        ivEducateCenterView.setOnClickListener(null);
        ivEducateCenterView = null;
    }
}
