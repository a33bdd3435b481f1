package com.quarotro.wholesale.page.settings.bill.mhttemplate;

/**
 * Label size in mm. LabelRenderer draws at 8 dots per mm, so a 40 x 30 label is 320 x 240 dots.
 */
public class LabelSize {
    private final int width;
    private final int height;

    public LabelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
