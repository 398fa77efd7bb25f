// 替身(stand-in)：代替 com.donkingliang.labels.LabelsView (标签库)，用平台 TextView 自动换行排列、单选
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {
    private final List<Object> labelDatas = new ArrayList<>();
    private final int space;
    private OnLabelSelectChangeListener selectChangeListener;

    /**
     * The attributes reach only ViewGroup. The spacing, colors and selection mode that the library
     * reads from XML are fixed here: 8dp spacing, red when selected, gray otherwise, single
     * choice.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (8 * getResources().getDisplayMetrics().density);
    }

    // 按 provider 给出的文字生成标签
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        labelDatas.addAll(labels);
        int[][] states = {{android.R.attr.state_selected}, {}};
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(space * 2, space, space * 2, space);
            label.setTextColor(new ColorStateList(states, new int[]{Color.RED, Color.DKGRAY}));
            StateListDrawable background = new StateListDrawable();
            background.addState(states[0], border(Color.RED));
            background.addState(states[1], border(Color.LTGRAY));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this);
            addView(label);
        }
    }

    private GradientDrawable border(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(space / 2f);
        drawable.setStroke(space / 8 + 1, color);
        return drawable;
    }

    // 单选：点中的切换选中，其它取消
    @Override
    public void onClick(View v) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean select = label == v && !label.isSelected();
            if (label.isSelected() != select) {
                label.setSelected(select);
                if (selectChangeListener != null) {
                    selectChangeListener.onLabelSelectChange(label, labelDatas.get(i), select, i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add((T) labelDatas.get(i));
            }
        }
        return list;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    // 逐个排列，放不下就换行，返回总高度
    private int flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight;
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
