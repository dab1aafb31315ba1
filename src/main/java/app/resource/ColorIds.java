package app.resource;

import com.bralera.gov.R;

/**
 * Colour resources read through this class rather than through R. Each value is the one aapt
 * gives in R, so it follows the resource table.
 */
public final class ColorIds {

    /**
     * LoadingView's background when none is given as a resource.
     */
    public static final int white = R.color.white;

    /**
     * LoadingDialog's window background.
     */
    public static final int transparent = R.color.transparent;

}
