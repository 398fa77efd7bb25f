/*
 * Item decoration whose insets a subclass decides. getItemOffsets looks up each item's adapter
 * position and applies the returned left, top, right and bottom spacing.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距装饰器
 */
public abstract class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public abstract SpacingInfo getSpacing(int index);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // getSpacing can receive -1.
        SpacingInfo spacing = getSpacing(parent.getChildAdapterPosition(view));
        outRect.set(spacing.leftSpacing, spacing.topSpacing, spacing.rightSpacing, spacing.bottomSpacing);
    }

    public abstract static class SpacingInfo {
        public int leftSpacing;
        public int topSpacing;
        public int rightSpacing;
        public int bottomSpacing;
    }

    //默认无间距
    public static class SimpleSpacingInfo extends SpacingInfo {
    }
}
