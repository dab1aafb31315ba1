package app.feature.resource;

import com.bralera.tyfeature.R;

/**
 * Layout resources of the feature screens, read through this class rather than through R. Each
 * value is the one aapt gives in R, so it follows the resource table.
 */
public final class LayoutIds {

    /**
     * WebViewActivity's content: the root_container that WebViewFragment is placed in.
     */
    public static final int activity_webview = R.layout.activity_webview;

}
