/*
 * Gives a QMUI layout the common card look: a 3dp corner radius, a 10dp shadow elevation and a
 * 0.04 shadow alpha.
 */
package com.bralera.gov.util;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutStylesKt {
    public static final void applyCommonRadiusAndShadow(com.qmuiteam.qmui.layout.IQMUILayout layout) {
        Intrinsics.checkParameterIsNotNull(layout, "$this$setCommonRadiusAndShadow");
        layout.setRadiusAndShadow(SizeUtils.dp2px(3.0f), SizeUtils.dp2px(10.0f), 0.04f);
    }
}
