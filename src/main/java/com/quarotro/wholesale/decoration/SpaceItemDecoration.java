/*
 * Applies one fixed spacing to every RecyclerView item, whatever its position.
 */
package com.quarotro.wholesale.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recycleview 列表间距：每一项左右各留 horizontalSpace，下方留 verticalSpace（像素）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    /**
     * Both values are pixels. new SpaceItemDecoration(0, 0) reserves no space.
     */
    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Sets left, right and bottom only, so top keeps its incoming value. For (8, 16), each item
     * gets 8 px on each side, so neighbours in a row sit 16 px apart, and each item gets 16 px
     * below.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = horizontalSpace;
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
    }
}
