/*
 * Paints solid-color strips between cells of a RecyclerView laid out by a GridLayoutManager. The
 * constructor fixes strip thicknesses and builds the drawable; onDraw walks the attached children,
 * asks the SpanSizeLookup for each one's span index, size and group, and draws a strip before rows
 * past the first and after cells not reaching the last span. Positions come from child bounds and
 * the insets the manager reports.
 */
package com.quarotro.wholesale.decoration;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recycleview 网格布局分割线
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {


    protected Drawable divider;
    private int horizontalSpace;
    private int verticalSpace;

    /**
     * horizontalSpace and verticalSpace are strip thicknesses in pixels; a dividerColor of 0
     * leaves divider null, so onDraw draws nothing.
     */
    public GridSpacingDecoration(int horizontalSpace, int VerticalSpace, int dividerColor) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = VerticalSpace;
        if (dividerColor != 0) {
            this.divider = new ColorDrawable(dividerColor);
        }
    }


    /**
     * Adds no insets, so the decoration sizes onDraw reads come from other decorations on the
     * RecyclerView, or are zero.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    }

    /**
     * 绘制行列之间的分割线
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }

        // The cast requires a GridLayoutManager; any other manager type returns above.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup provider = layoutManager.getSpanSizeLookup();//获取跨度查询构造检索器
        if (divider == null || layoutManager.getChildCount() == 0) return;
        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        // 1 is RecyclerView.VERTICAL, so here span index counts columns within a row.
        if (layoutManager.getOrientation() == (0x000001)) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                //获取左右分割线的左右位置
                int width = layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child);
                //包含分割线后的item实际占的跨度长度
                float left = (float) width * spanCount / (spanCount + 1) + 1 - horizontalSpace;
                // With zero insets, spanCount 3 and horizontalSpace 10, left is 0 + 1 - 10 = -9,
                // so half is -4.5 and column strips start inside the child's right edge.
                float halfHorizontalSpace = left / 2;
                int height = layoutManager.getBottomDecorationHeight(child) + 1 - verticalSpace;
                // height / 2 is integer division done before widening to float, so a height of -7
                // yields -3.0, not -3.5.
                float halfVerticalSpace = height / 2;
                int pos = parent.getChildAdapterPosition(child);
                int spanSize = provider.getSpanSize(pos);
                int spanIndex = provider.getSpanIndex(pos, layoutManager.getSpanCount());
                boolean isStartLine = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount) == 0);//是否为开始行
                // Only the first span of each row past the first gets a row strip, verticalSpace
                // tall and ending halfVerticalSpace above the child's top.
                if (!isStartLine && spanIndex == 0) {
                    int dividerLeft = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    int top = (int) (child.getTop() - halfVerticalSpace) - verticalSpace;
                    int bottom = top + verticalSpace;
                    divider.setBounds(dividerLeft, top, right, bottom);
                    divider.draw(c);
                }
                //是否为最后一列
                boolean isLastLine = (spanIndex + spanSize) == spanCount;
                // An item whose span ends at spanCount gets no strip after it; with spanCount 3,
                // an item at spanIndex 1 of size 1 gets one, one at index 2 does not.
                if (!isLastLine) {
                    int mleft = (int) (child.getRight() + halfHorizontalSpace);
                    int right = mleft + horizontalSpace;
                    int top = isStartLine ? child.getTop() : (int) (child.getTop() - halfVerticalSpace);
                    int bottom = (int) (child.getBottom() + halfVerticalSpace);
                    divider.setBounds(mleft, top, right, bottom);
                    divider.draw(c);
                }
            }
        } else {
            // Here the span index counts rows within a column, so both strips swap axes.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int bottom = layoutManager.getRightDecorationWidth(child) + 1 - horizontalSpace;//找出间隔的空隙
                float halfHorizontalSpace = bottom / 2;
                int top = layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child);
                float left = (float) top * spanCount / (spanCount + 1) - verticalSpace;
                float halfVerticalSpace = left / 2;
                int pos = parent.getChildAdapterPosition(child);
                int spanSize = provider.getSpanSize(pos);//获取跨度
                int spanIndex = provider.getSpanIndex(pos, layoutManager.getSpanCount());
                boolean isStartLine = (layoutManager.getSpanSizeLookup().getSpanGroupIndex(pos, spanCount) == 0);//是否为开始行
                if (!isStartLine && spanIndex == 0) {
                    // height holds the left x of a vertical strip horizontalSpace wide, running
                    // from the right inset down to the parent height minus the top inset.
                    int height = (int) (child.getLeft() - halfHorizontalSpace) - horizontalSpace;
                    int location = layoutManager.getRightDecorationWidth(child);
                    int width = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    divider.setBounds(height, location, height + horizontalSpace, width);
                    divider.draw(c);

                }
                //是否为最后一行
                boolean isLastLine = (spanIndex + spanSize) == spanCount;
                // A strip horizontalSpace tall below each item not reaching the last span; height
                // and location are its left and right x.
                if (!isLastLine) {
                    int width = child.getLeft();
                    int height = isStartLine ? width : (int) (width - halfHorizontalSpace);
                    int location = (int) (child.getRight() + halfVerticalSpace);
                    int nWidth = (int) (child.getBottom() + halfHorizontalSpace);
                    int nHeight = nWidth + horizontalSpace;
                    divider.setBounds(height, nWidth, location, nHeight);
                    divider.draw(c);
                }


            }
        }


    }


}
