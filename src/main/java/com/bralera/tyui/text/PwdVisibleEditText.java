package com.bralera.tyui.text;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * 密码输入框: a tap on the drawable from app:drawable shows or hides the password.
 */
public class PwdVisibleEditText extends DrawableEditText {
    private boolean mShowPwd;

    public PwdVisibleEditText(Context context) {
        this(context, null);
    }

    public PwdVisibleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The xml input type decides whether the password starts hidden.
        mShowPwd = !(getTransformationMethod() instanceof PasswordTransformationMethod);
        showDrawableVisible(true);
    }

    /**
     * Shows the password as plain text (true) or masks it (false); the cursor stays where it was.
     */
    public final void setShowPwd(boolean showPwd) {
        mShowPwd = showPwd;
        int selection = getSelectionEnd();
        setTransformationMethod(showPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0) {
            setSelection(selection);
        }
    }

    @Override
    public void onDrawableClick() {
        setShowPwd(!mShowPwd);
        super.onDrawableClick();
    }
}
