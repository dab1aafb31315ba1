/*
 * Callback fired when an ACTION_UP lands on the right drawable of a DrawableEditText.
 */
package com.bralera.tyui.text;

/**
 * 自定义点击 Drawable
 */
public interface OnDrawableClickListener {

    void onDrawableClick();
}
