/*
 * Draws list dividers for a RecyclerView: getItemOffsets reserves space on one side of each item
 * unless overlay is set, and getDividerBounds places the divider for a child. Both take the
 * thickness from getDividerSize, which asks the paint, size and drawable providers in that order.
 * The horizontal extent is the parent's padded width reduced by the InsetProvider's insets, and
 * every bound follows the child's translation, so dividers move with animated items.
 */
package ui.decoration;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  recyclerView 分割线
 *
 */

public class DividerDecoration extends BaseDecoration {
  private InsetProvider insetProvider;

  protected DividerDecoration(DividerDecorationBuilder builder) {
    super(builder);
    this.insetProvider = builder.insetProvider;
  }

  @Override
  public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
    // In overlay mode no space is reserved and dividers are drawn over the item content; otherwise
    // the gap goes above the item when isVertical holds and below it when it does not.
    if (overlay) {
      outRect.set(0, 0, 0, 0);
    } else {
      if (isVertical(parent)) {
        outRect.set(0, getDividerSize(itemPosition, parent), 0, 0);
      } else {
        outRect.set(0, 0, 0, getDividerSize(itemPosition, parent));
      }
    }
  }

  @Override protected Rect getDividerBounds(int itemPosition, RecyclerView parent, View child) {
    final Rect bounds = new Rect(0, 0, 0, 0);
    final int translationX = (int) ViewCompat.getTranslationX(child);
    final int translationY = (int) ViewCompat.getTranslationY(child);
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

    // The end inset is added on the left and the start inset is removed on the right, and
    // translationX shifts both edges together.
    bounds.left = parent.getPaddingLeft() + insetProvider.getEndInset(itemPosition, parent) + translationX;
    bounds.right = parent.getWidth() - parent.getPaddingRight() - insetProvider.getStartInset(itemPosition, parent) + translationX;

    final int size = getDividerSize(itemPosition, parent);
    final boolean isVertical = isVertical(parent);

    // Example: child top 100, topMargin 4, no translation and size 8 give bottom 96 and top 88,
    // filling the gap reserved above the item.
    if (mode == Mode.DRAWABLE) {
      if (isVertical) {
        // block from 0 to the size
        bounds.bottom = child.getTop() - params.topMargin + translationY;
        bounds.top = bounds.bottom - size;
      } else {
        bounds.top = child.getBottom() + params.bottomMargin + translationY;
        bounds.bottom = bounds.top + size;
      }
    } else {
      // line at size/2
      final int halfSize = size / 2;
      // Other modes give a zero-height line centred in the gap; with the same child and size 8,
      // top and bottom are both 100 - 4 - 4 = 92.
      if (isVertical) {
        bounds.top = child.getTop() - params.topMargin - halfSize + translationY;
      } else {
        bounds.top = child.getBottom() + params.bottomMargin + halfSize + translationY;
      }
      bounds.bottom = bounds.top;
    }

    // With no gap reserved, the bounds shift by size into the child, so the block from 88 to 96
    // becomes 96 to 104 when isVertical holds.
    if (overlay) {
      // full overlay, revert the dimension
      if (isVertical) {
        bounds.top += size;
        bounds.bottom += size;
      } else {
        bounds.top -= size;
        bounds.bottom -= size;
      }
    }

    return bounds;
  }

  /**
   * The paint's stroke width is truncated to an int, a drawable gives its intrinsic height, and
   * with no provider set this throws RuntimeException.
   */
  private int getDividerSize(int position, RecyclerView parent) {
    if (paintProvider != null) {
      final Paint paint = paintProvider.getPaint(position, parent);
      return (int) paint.getStrokeWidth();
    } else if (sizeProvider != null) {
      return sizeProvider.getSize(position, parent);
    } else if (drawableProvider != null) {
      final Drawable divider = drawableProvider.getDrawable(position, parent);
      return divider.getIntrinsicHeight();
    } else {
      throw new RuntimeException("failed to get size");
    }
  }

  public static class DividerDecorationBuilder extends Builder<DividerDecorationBuilder> {
    /**
     * With this default both insets are zero, so dividers span from the parent's left padding to
     * its right padding.
     */
    private InsetProvider insetProvider = new InsetProvider() {
      @Override
      public int getStartInset(int itemPosition, RecyclerView parent) {
        return 0;
      }

      @Override
      public int getEndInset(int itemPosition, RecyclerView parent) {
        return 0;
      }
    };

    public DividerDecorationBuilder(Context context) {
      super(context);
    }

    public DividerDecoration build() {
      validate();
      return new DividerDecoration(this);
    }
  }

  public interface InsetProvider {
    /**
     * Returns the inset from the right edge of the parent. 0 is default.
     *
     * @return The offset in pixels
     */
    int getStartInset(int itemPosition, RecyclerView parent);

    /**
     * Returns the inset from the left edge of the parent. 0 is default.
     *
     * @return The offset in pixels
     */
    int getEndInset(int itemPosition, RecyclerView parent);
  }

}
