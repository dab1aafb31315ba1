/*
 * Immutable event that carries one WebViewConfig. Equality and hashing delegate to the config, so
 * two events match when their configs are equal or both are null.
 */
package com.bralera.tyfeature.feature.webview;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent {
    private final WebViewConfig config;

    public final WebViewConfig getConfig() {
        return this.config;
    }

    public WebViewEvent(WebViewConfig config) {
        this.config = config;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebViewEvent) {
                WebViewEvent event = (WebViewEvent) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls
                // WebViewConfig.equals.
                if (Intrinsics.areEqual(this.config, event.config)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        WebViewConfig config = this.config;
        // A null config hashes to 0, matching the Intrinsics.areEqual comparison in equals.
        return config != null ? config.hashCode() : 0;
    }

    public String toString() {
        // Embeds the config's own toString, or "null" when no config is set.
        return "WebViewEvent(config=" + this.config + ")";
    }
}
