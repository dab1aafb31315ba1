/*
 * Holds the settings for one web view screen: a url, a title and four display flags. The primary
 * constructor sets all six fields. The mask constructor swaps in a default for each field whose
 * bit is set, and the no-argument constructor sets every bit. Only title has a setter, and equals,
 * hashCode and toString cover all six fields.
 */
package com.bralera.tyfeature.feature.webview;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewConfig {
    private String url;
    private String title;
    private boolean notitle;
    private boolean fullScreen;
    private boolean showLoading;
    private boolean showTitleInFull;

    public WebViewConfig(String url, String title, boolean notitle, boolean fullScreen, boolean showLoading, boolean showTitleInFull) {
        this.url = url;
        this.title = title;
        this.notitle = notitle;
        this.fullScreen = fullScreen;
        this.showLoading = showLoading;
        this.showTitleInFull = showTitleInFull;
    }

    /**
     * Changing title changes equals and hashCode, so a config already stored as a hash key would
     * no longer be found after this call.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final boolean getNotitle() {
        return this.notitle;
    }

    public final boolean getShowLoading() {
        return this.showLoading;
    }

    public final boolean getShowTitleInFull() {
        return this.showTitleInFull;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Bits map to fields in order: 1 url, 2 title, 4 notitle, 8 fullScreen, 16 showLoading, 32
     * showTitleInFull. A set bit replaces the argument with null, false, false, false, true or
     * true respectively.
     */
    public WebViewConfig(String url, String title, boolean notitle, boolean fullScreen, boolean showLoading, boolean showTitleInFull, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String) null : url, (mask & 2) != 0 ? (String) null : title, (mask & 4) != 0 ? false : notitle, (mask & 8) != 0 ? false : fullScreen, (mask & 16) != 0 ? true : showLoading, (mask & 32) != 0 ? true : showTitleInFull);
    }

    public final boolean getFullScreen() {
        return this.fullScreen;
    }

    public WebViewConfig() {
        // Mask 63 sets all six bits, so the false values given for showLoading and showTitleInFull
        // are replaced: the result has url and title null, notitle and fullScreen false, and
        // showLoading and showTitleInFull true.
        this((String) null, (String) null, false, false, false, false, 63, null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebViewConfig) {
                WebViewConfig config = (WebViewConfig) other;
                // url and title go through Intrinsics.areEqual. The four flags are compared directly.
                if (Intrinsics.areEqual(this.url, config.url) && Intrinsics.areEqual(this.title, config.title) && this.notitle == config.notitle && this.fullScreen == config.fullScreen && this.showLoading == config.showLoading && this.showTitleInFull == config.showTitleInFull) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String url = this.url;
        // Null url or title contributes 0. For the default config the steps give 0, 0, 0, then 31
        // from showLoading, and the final result is 32.
        int result = ((url != null ? url.hashCode() : 0) * 31 + (this.title != null ? this.title.hashCode() : 0)) * 31;

        result = (result + (this.notitle ? 1 : 0)) * 31;

        result = (result + (this.fullScreen ? 1 : 0)) * 31;

        result = (result + (this.showLoading ? 1 : 0)) * 31;

        return result + (this.showTitleInFull ? 1 : 0);
    }

    public String toString() {
        return "WebViewConfig(url=" + this.url + ", title=" + this.title + ", notitle=" + this.notitle + ", fullScreen=" + this.fullScreen + ", showLoading=" + this.showLoading + ", showTitleInFull=" + this.showTitleInFull + ")";
    }
}
