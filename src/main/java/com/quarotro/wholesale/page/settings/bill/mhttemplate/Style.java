/*
 * Tells the renderer how to place one element. Alignment is required. Spacing defaults to -1,
 * which the renderer treats as defaultSpacing. fontSize stays 0, which means the renderer's
 * default size.
 */
package com.quarotro.wholesale.page.settings.bill.mhttemplate;

public class Style {
    private final Align align;
    private float fontSize = 0;
    private int spacing = -1;

    public Style(Align align) {
        this.align = align;
    }

    public Style(Align align, int spacing) {
        this.align = align;
        this.spacing = spacing;
    }

    public Align getAlign() {
        return align;
    }

    public float getFontSize() {
        return fontSize;
    }


    public int getSpacing() {
        return spacing;
    }

    public enum Align {
        LEFT, RIGHT, CENTER
    }

}
