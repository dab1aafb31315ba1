package app.resource;

import com.bralera.gov.R;

/**
 * Layout resources read through this class rather than through R. Each value is the one aapt
 * gives in R, so it follows the resource table.
 */
public final class LayoutIds {

    /**
     * Inflated by ConfirmDialog.
     */
    public static final int dialog_confirm = R.layout.dialog_confirm;

    /**
     * Inflated by LoadingDialog.
     */
    public static final int dialog_loading = R.layout.dialog_loading;

    /**
     * Inflated by PhotoPickerDialog.
     */
    public static final int dialog_photo_pick = R.layout.dialog_photo_pick;

    /**
     * Inflated by LoadingView into itself.
     */
    public static final int view_loading_view = R.layout.view_loading_view;

}
