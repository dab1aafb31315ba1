package app.resource;

import com.bralera.gov.R;

/**
 * Style resources read through this class rather than through R. Each value is the one aapt
 * gives in R, so it follows the resource table.
 */
public final class StyleIds {

    /**
     * LoadingDialog's theme: no title, a transparent window and no dimming.
     */
    public static final int LightDialog = R.style.LightDialog;

}
