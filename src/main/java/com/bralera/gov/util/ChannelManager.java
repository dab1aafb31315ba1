package com.bralera.gov.util;

import c.h.a.a.g_2;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.p;

/**
 * After the first call channel is never empty, so the read and its fallback run at most once,
 * guarded by the lock.
 */
public final class ChannelManager {
    public static final ChannelManager instance = new ChannelManager();
    private static volatile String channel = "";

    private ChannelManager() {
    }

    public final synchronized String getChannel() {
        if (p.a((CharSequence) channel)) {
            try {
                channel = g_2.b(Utils.d());
            } catch (Exception e) {
                k.a.a_2.a(e);
            }
            // Fall back to the default channel when none could be read
            if (p.a((CharSequence) channel)) {
                channel = "official";
            }
        }
        return channel;
    }
}
