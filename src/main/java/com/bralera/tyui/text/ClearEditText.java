package com.bralera.tyui.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框: the drawable from app:drawable shows while there is text, and a tap on it
 * empties the field.
 */
public class ClearEditText extends DrawableEditText {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text set from xml arrives before the text listener exists.
        showDrawableVisible(length() > 0);
    }

    @Override
    public void textChanged(CharSequence s, int start, int before, int count) {
        super.textChanged(s, start, before, count);
        showDrawableVisible(s != null && s.length() > 0);
    }

    @Override
    public void onDrawableClick() {
        setText("");
        super.onDrawableClick();
    }
}
