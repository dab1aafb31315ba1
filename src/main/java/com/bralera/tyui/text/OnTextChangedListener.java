/*
 * Receives the focus and text changes that DrawableEditText forwards from its own internal
 * listeners.
 */
package com.bralera.tyui.text;

import android.view.View;

/**
 * 自定义文本改变监听
 */
public interface OnTextChangedListener {

    void onFocusChange(View v, boolean hasFocus);

    void onTextChanged(CharSequence s, int start, int before, int count);
}
