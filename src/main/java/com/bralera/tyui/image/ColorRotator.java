/*
 * Singleton that hands out the ten default background drawable ids in a fixed cycle. The position
 * is a static counter shared by every caller.
 */
package com.bralera.tyui.image;

import lib.ui.res.DrawableIds;

/**
 * 循环使用颜色
 */
public final class ColorRotator {
    private static int colorIndex;
    public static final ColorRotator INSTANCE = new ColorRotator();
    private static final int[] colors = {DrawableIds.default_bg_0, DrawableIds.default_bg_1, DrawableIds.default_bg_2,
            DrawableIds.default_bg_3, DrawableIds.default_bg_4, DrawableIds.default_bg_5, DrawableIds.default_bg_6,
            DrawableIds.default_bg_7, DrawableIds.default_bg_8, DrawableIds.default_bg_9};

    private ColorRotator() {
    }

    public final int nextColor() {
        int[] colors = ColorRotator.colors;
        int index = ColorRotator.colorIndex;
        int next = ColorRotator.colorIndex = index + 1;
        // Example: with colorIndex 9, the call returns colors[9] and sets the counter to 10. The
        // check below then resets it to 0, so the next call returns colors[0].
        int color = colors[index % colors.length];
        if (next >= colors.length) {
            ColorRotator.colorIndex = 0;
        }
        return color;
    }
}
