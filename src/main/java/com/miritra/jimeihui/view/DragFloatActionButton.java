package com.miritra.jimeihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮，松手时没有拖动才算点击
 */
public class DragFloatActionButton extends ImageView {
    public float downX;
    public float downY;
    public boolean dragging;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getX();
                downY = event.getRawY() - getY();
                dragging = false;
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                if (!dragging && Math.hypot(x - getX(), y - getY()) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                //限制在父布局内
                ViewGroup parent = (ViewGroup) getParent();
                setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        return true;
    }

    /**
     * 点击回调（拖动不触发）
     */
    public interface OnDragClickListener extends View.OnClickListener {
    }
}
