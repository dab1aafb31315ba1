package lib.ui.res;

import com.bralera.gov.R;

/**
 * Drawable resources read through this class rather than through R. Each value is the one aapt
 * gives in R, so it follows the resource table.
 */
public final class DrawableIds {

    /**
     * default_bg_0 through default_bg_9: ten plain backgrounds of different colours, cycled by
     * ColorRotator.
     */
    public static final int default_bg_0 = R.drawable.default_bg_0;

    public static final int default_bg_1 = R.drawable.default_bg_1;

    public static final int default_bg_2 = R.drawable.default_bg_2;

    public static final int default_bg_3 = R.drawable.default_bg_3;

    public static final int default_bg_4 = R.drawable.default_bg_4;

    public static final int default_bg_5 = R.drawable.default_bg_5;

    public static final int default_bg_6 = R.drawable.default_bg_6;

    public static final int default_bg_7 = R.drawable.default_bg_7;

    public static final int default_bg_8 = R.drawable.default_bg_8;

    public static final int default_bg_9 = R.drawable.default_bg_9;

}
