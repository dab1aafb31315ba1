package com.bralera.gov.util;

import com.blankj.utilcode.util.o;

import d.h0.d.j_2;

public final class LayoutStylesKt {
    /**
     * Every layout passed here gets the same values, so changing them changes all callers.
     */
    public static final void applyCommonRadiusAndShadow(com.qmuiteam.qmui.layout.a_2 layout) {
        j_2.b(layout, "$this$setCommonRadiusAndShadow");
        layout.a(o.a(3.0f), o.a(10.0f), 0.04f);
    }
}
