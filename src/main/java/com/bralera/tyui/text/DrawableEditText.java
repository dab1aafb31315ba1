/*
 * EditText that detects taps on its right compound drawable and forwards focus and text changes to
 * one OnTextChangedListener. Construction reads an optional drawable from XML into mDrawable
 * without showing it. showDrawableVisible puts mDrawable into the right slot or clears it, while
 * setDrawable places a newly loaded drawable there. onTouch hit-tests ACTION_UP against that slot
 * and calls onDrawableClick, which notifies the OnDrawableClickListener.
 */
package com.bralera.tyui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import lib.ui.res.StyleableIds;

public class DrawableEditText extends AppCompatEditText implements View.OnTouchListener {
    /**
     * Drawable loaded from the XML attribute. It is shown only through showDrawableVisible(true),
     * and setDrawable does not change it.
     */
    private Drawable mDrawable;
    private OnDrawableClickListener mOnDrawableClick;
    private OnTextChangedListener mListener;

    /**
     * 读取 xml 中设置的 Drawable
     */
    protected void initView(Context context, AttributeSet attrs) {
        int resourceId;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.AppCompatDrawableEditText);
            // Zero means the attribute is absent, which leaves mDrawable null.
            resourceId = array.getResourceId(StyleableIds.AppCompatDrawableEditText_drawable, 0);
            // Recycled right after the read because TypedArray instances are pooled.
            array.recycle();
        } else {
            resourceId = 0;
        }
        if (resourceId != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            mDrawable = drawable;
            if (drawable != null) {
                // Bounds must be set here because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws with the drawable's existing bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
    }

    public void onDrawableClick() {
        OnDrawableClickListener listener = this.mOnDrawableClick;
        if (listener != null) {
            listener.onDrawableClick();
        }
    }

    protected final Drawable getMDrawable() {
        return mDrawable;
    }

    protected final void setMDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    protected final OnTextChangedListener getMListener() {
        return mListener;
    }

    protected final void setMListener(OnTextChangedListener listener) {
        this.mListener = listener;
    }

    protected final OnDrawableClickListener getMOnDrawableClick() {
        return mOnDrawableClick;
    }

    protected final void setMOnDrawableClick(OnDrawableClickListener listener) {
        this.mOnDrawableClick = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 is the right drawable; when none is shown, touches pass through with no hit
        // test.
        if (getCompoundDrawables()[2] == null) {
            return false;
        }
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            // Example: a width of 400, right padding of 16 and a 48 px drawable give a hit zone of
            // x above 336.
            int drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
            // 点击落在右侧 Drawable 区域内
            if (event.getX() > getWidth() - getPaddingRight() - drawableWidth) {
                onDrawableClick();
            }
        }
        // Returning false leaves the event to normal EditText handling, so cursor placement and
        // focus still happen after a drawable click.
        return false;
    }

    /**
     * 替换右侧 Drawable
     */
    public final void setDrawable(int resId) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Slots run left, top, right, bottom; only the right one is replaced, and the others are
        // passed back unchanged.
        if (compoundDrawables != null && compoundDrawables.length == 4) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // The new drawable is not stored in mDrawable, so a later showDrawableVisible(true)
            // brings back the XML drawable instead.
            compoundDrawables[2] = drawable;
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }

    public final void setOnDrawableClick(OnDrawableClickListener listener) {
        mOnDrawableClick = listener;
    }

    public final void setOnTextChangedListener(OnTextChangedListener listener) {
        mListener = listener;
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both run inside the constructor, so a subclass override of initView runs before that
        // subclass's own field initializers.
        initView(context, attrs);
        initListener();
    }

    protected final void initListener() {
        // Registers the view as its own touch listener; any later setOnTouchListener call replaces
        // it and stops drawable clicks.
        setOnTouchListener(this);
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                // Routes through the overridable method, which forwards to mListener if one is
                // set.
                DrawableEditText.this.onFocusChange(v, hasFocus);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DrawableEditText.this.textChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Only one listener is kept, and a null mListener drops the event.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        OnTextChangedListener listener = this.mListener;
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }

    public void textChanged(CharSequence s, int start, int before, int count) {
        OnTextChangedListener listener = this.mListener;
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    /**
     * 隐藏/显示右侧 Drawable
     */
    public final void showDrawableVisible(boolean visible) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null && compoundDrawables.length == 4) {
            // Hiding nulls the right slot. Showing restores mDrawable, which is null when no XML
            // drawable was set.
            compoundDrawables[2] = visible ? mDrawable : null;
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }

    public DrawableEditText(Context context) {
        // No attributes are passed, so no XML drawable is loaded.
        this(context, null);
    }
}
