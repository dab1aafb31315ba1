/*
 * Event carrying a single force flag, with equals, hashCode and toString based on that flag.
 */
package com.bralera.tyfeature.feature.webview;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewReloadEvent {
    private boolean force;

    public final boolean getForce() {
        return this.force;
    }

    public WebViewReloadEvent(boolean force, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask replaces the argument with the default true.
        this((mask & 1) != 0 ? true : force);
    }

    public WebViewReloadEvent(boolean force)
    {
        this.force = force;
    }

    public WebViewReloadEvent() {
        // Passes false with mask 1, so a WebViewReloadEvent created with no arguments has force
        // set to true.
        this(false, 1, null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebViewReloadEvent) {
                WebViewReloadEvent event = (WebViewReloadEvent) other;
                if (this.force == event.force) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Hashes true to 1 and false to 0, matching equals, which compares only force.
        return this.force ? 1 : 0;
    }

    public String toString() {
        return "WebViewReloadEvent(force=" + this.force + ")";
    }
}
