package lib.ui.res;

import com.bralera.gov.R;

/**
 * Styleable resources read through this class rather than through R. Each value is the one aapt
 * gives in R, so it follows the resource table.
 */
public final class StyleableIds {

    /**
     * The attributes of DrawableEditText, for obtainStyledAttributes.
     */
    public static final int[] AppCompatDrawableEditText = R.styleable.AppCompatDrawableEditText;

    /**
     * Index of the drawable attribute (a reference) in AppCompatDrawableEditText.
     */
    public static final int AppCompatDrawableEditText_drawable = R.styleable.AppCompatDrawableEditText_drawable;

}
