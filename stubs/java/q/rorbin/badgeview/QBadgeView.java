// Stand-in for BadgeView by qstumn (q.rorbin.badgeview.QBadgeView), which no registry here serves.
// Written from the app's callers: a View that adds itself to the target's parent and always lays
// itself out over the target's bounds; it draws the badge number (over 99 shows "99+") in a filled
// circle (one character) or rounded rect, with an optional stroke and shadow, at the chosen gravity
// inside those bounds. A number of 0 (or hide()) shows nothing.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Adds the badge as a sibling laid over the target in the target's own parent, whereas BadgeView
 * wraps the target in a container of its own. A negative number shows nothing here, not
 * BadgeView's dot, and the badge cannot be dragged away.
 */
public class QBadgeView extends View implements Badge {
    private View target;
    private int number;
    private float textSize;
    private float padding;
    private int gravity = Gravity.TOP | Gravity.END;
    private boolean showShadow = true;
    private int backgroundColor = Color.RED;
    private int strokeColor;
    private float strokeWidth;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final Rect badgeBounds = new Rect();
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        textSize = toPx(TypedValue.COMPLEX_UNIT_SP, 11);
        padding = toPx(TypedValue.COMPLEX_UNIT_DIP, 5);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View targetView) {
        ViewParent old = getParent();
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(this);
        }
        target = targetView;
        // Added last, so it draws after (over) the target; its own size in the parent's layout is
        // 0x0, and layout() below moves it onto the target's bounds.
        ((ViewGroup) targetView.getParent()).addView(this, new ViewGroup.LayoutParams(0, 0));
        return this;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (target != null && target.getParent() == getParent()) {
            super.layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        } else {
            super.layout(l, t, r, b);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        strokeColor = color;
        strokeWidth = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, width) : width;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored: the badge simply disappears, with no animation even when
        // true, unlike BadgeView.
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number <= 0) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float textWidth = textPaint.measureText(text);

        float height = textHeight + 2 * padding;
        float width = text.length() == 1 ? height : Math.max(height, textWidth + 2 * padding);
        frame.set(0, 0, getWidth(), getHeight());
        Gravity.apply(gravity, Math.round(width), Math.round(height), frame, badgeBounds,
                getLayoutDirection());
        badgeRect.set(badgeBounds);
        float half = strokeWidth / 2;
        badgeRect.inset(half, half);
        float radius = badgeRect.height() / 2;

        fillPaint.setColor(backgroundColor);
        if (showShadow) {
            fillPaint.setShadowLayer(radius / 4, 0, radius / 8, 0x55000000);
        } else {
            fillPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(badgeRect, radius, radius, fillPaint);
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(badgeRect, radius, radius, strokePaint);
        }
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }
}
