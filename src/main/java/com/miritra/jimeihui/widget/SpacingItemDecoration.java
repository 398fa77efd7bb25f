package com.miritra.jimeihui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按位置设置item间距的装饰器
 */
public abstract class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public abstract ItemOffsets getItemOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ItemOffsets offsets = getItemOffsets(parent.getChildAdapterPosition(view));
        outRect.set(offsets.left, offsets.top, offsets.right, offsets.bottom);
    }

    public abstract static class ItemOffsets {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    //默认无间距
    public static class DefaultOffsets extends ItemOffsets {
    }
}
