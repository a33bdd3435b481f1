package com.quarotro.wholesale.page.settings.bill.mhttemplate;

/**
 * Margins of the drawing area in dots, in the order left, top, right, bottom (as Rect and
 * setMargins take them); the renderer leaves the bottom margin free.
 */
public class MarginConfig {
    private final int left;
    private final int top;
    private final int right;

    public MarginConfig(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }
}
