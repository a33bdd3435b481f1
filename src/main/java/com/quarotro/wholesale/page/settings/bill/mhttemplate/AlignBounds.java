package com.quarotro.wholesale.page.settings.bill.mhttemplate;

/**
 * The x range a line of text is aligned in: LEFT anchors at left, RIGHT at right and CENTER
 * half way between.
 */
public class AlignBounds {
    private final int left;
    private final int right;

    public AlignBounds(int left, int right) {
        this.left = left;
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public float getCenter() {
        return left + (right - left) / 2f;
    }

    public float getRight() {
        return right;
    }
}
