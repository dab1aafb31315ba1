package ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *  recyclerView 分割线基类: the subclass places each divider (getItemOffsets, getDividerBounds);
 *  this class draws it, as a line of the builder's colour and height, or else with the theme's
 *  android:listDivider drawable.
 */
public abstract class BaseDecoration extends RecyclerView.ItemDecoration {

  /**
   * DRAWABLE fills the divider bounds with a drawable; PAINT draws a line through them, as thick
   * as the paint's stroke.
   */
  protected enum Mode {
    DRAWABLE, PAINT
  }

  protected Mode mode;
  /** True when the divider is drawn over the item instead of in space kept beside it. */
  protected boolean overlay;
  protected PaintProvider paintProvider;
  protected SizeProvider sizeProvider;
  protected DrawableProvider drawableProvider;

  protected BaseDecoration(Builder builder) {
    if (builder.height != null) {
      final int height = builder.height;
      sizeProvider = new SizeProvider() {
        @Override
        public int getSize(int position, RecyclerView parent) {
          return height;
        }
      };
    }
    if (builder.color != null) {
      mode = Mode.PAINT;
      final Paint paint = new Paint();
      paint.setColor(builder.color);
      paint.setStrokeWidth(builder.height);
      paintProvider = new PaintProvider() {
        @Override
        public Paint getPaint(int position, RecyclerView parent) {
          return paint;
        }
      };
    } else {
      mode = Mode.DRAWABLE;
      TypedArray array = builder.context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
      final Drawable divider = array.getDrawable(0);
      array.recycle();
      if (divider == null) {
        throw new IllegalStateException("no divider colour set and the theme has no android:listDivider");
      }
      drawableProvider = new DrawableProvider() {
        @Override
        public Drawable getDrawable(int position, RecyclerView parent) {
          return divider;
        }
      };
    }
  }

  /**
   * Space for the divider of the view's item; none when the view has no adapter position.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    final int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) {
      outRect.set(0, 0, 0, 0);
      return;
    }
    getItemOffsets(outRect, position, parent);
  }

  /**
   * Where the divider of the item at itemPosition is drawn; in PAINT mode a line from (left, top)
   * to (right, bottom).
   */
  protected abstract Rect getDividerBounds(int itemPosition, RecyclerView parent, View child);

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final int position = parent.getChildAdapterPosition(child);
      if (position == RecyclerView.NO_POSITION) {
        continue;
      }
      final Rect bounds = getDividerBounds(position, parent, child);
      if (mode == Mode.DRAWABLE) {
        final Drawable drawable = drawableProvider.getDrawable(position, parent);
        drawable.setBounds(bounds);
        drawable.draw(c);
      } else {
        final Paint paint = paintProvider.getPaint(position, parent);
        c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
      }
    }
  }

  /**
   * True for a LinearLayoutManager (or GridLayoutManager) laying out vertically.
   */
  protected boolean isVertical(RecyclerView parent) {
    final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    return layoutManager instanceof LinearLayoutManager
        && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
  }

  public interface PaintProvider {
    Paint getPaint(int position, RecyclerView parent);
  }

  public interface SizeProvider {
    /**
     * @return the divider height in pixels
     */
    int getSize(int position, RecyclerView parent);
  }

  public interface DrawableProvider {
    Drawable getDrawable(int position, RecyclerView parent);
  }

  public static class Builder<T extends Builder> {
    private final Context context;
    private Integer color;
    private Integer height;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * @param colorRes an R.color id
     */
    @SuppressWarnings("unchecked")
    public T setColorResource(int colorRes) {
      color = ContextCompat.getColor(context, colorRes);
      return (T) this;
    }

    /**
     * @param colorRes an R.color id
     */
    public T setDividerColor(int colorRes) {
      return setColorResource(colorRes);
    }

    /**
     * @param height in pixels
     */
    @SuppressWarnings("unchecked")
    public T setHeight(int height) {
      this.height = height;
      return (T) this;
    }

    /**
     * @param dimenRes an R.dimen id
     */
    public T setDividerHeight(int dimenRes) {
      return setHeight(context.getResources().getDimensionPixelSize(dimenRes));
    }

    /**
     * A colour is drawn as a line, which needs a height.
     */
    protected void validate() {
      if (color != null && height == null) {
        throw new IllegalArgumentException("a divider colour needs setHeight or setDividerHeight");
      }
    }
  }
}
