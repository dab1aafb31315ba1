/*
 * Lets Kotlin callers use the shared Java statics as receiver-style calls. Each function passes
 * its receiver as the first argument and returns whatever the static returns.
 */
package com.bralera.gov.ext

import android.text.SpannableString
import android.view.View
import app.view.ViewExtensionsKt
import com.bralera.gov.util.LayoutStylesKt
import com.qmuiteam.qmui.layout.IQMUILayout
import feature.util.ClickSpannableKt

/**
 * Kotlin extension forms of the shared Java statics (LayoutStylesKt, ViewExtensionsKt,
 * ClickSpannableKt).
 */
fun IQMUILayout.applyCommonRadiusAndShadow() = LayoutStylesKt.applyCommonRadiusAndShadow(this)

fun View.setVisible(visible: Boolean) = ViewExtensionsKt.setVisible(this, visible)

/**
 * visibleAction is passed through unchanged, and ViewExtensionsKt decides when and whether it
 * runs.
 */
fun View.setVisibleWithAction(visible: Boolean, visibleAction: (View) -> Unit) =
    ViewExtensionsKt.setVisibleWithAction(this, visible, visibleAction)

fun SpannableString.setClickSpannable(
    clickString: String,
    color: Int,
    bgcolor: Int,
    underline: Boolean,
    click: () -> Unit
) = ClickSpannableKt.setClickSpannable(this, clickString, color, bgcolor, underline, click)
