/*
 * Reports the app's distribution channel, read from the installed package through Walle. It falls
 * back to "official" when reading throws or yields nothing. The first call always leaves a
 * non-empty value in the shared static field, so later calls just return it. Synchronization keeps
 * concurrent first calls from reading twice.
 */
package com.bralera.gov.util;

import com.meituan.android.walle.WalleChannelReader;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;

public final class ChannelManager {
    public static final ChannelManager instance = new ChannelManager();
    private static volatile String channel = "";

    private ChannelManager() {
    }

    public final synchronized String getChannel() {
        if (StringUtils.isEmpty(channel)) {
            try {
                channel = WalleChannelReader.getChannel(Utils.getApp());
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
            // Fall back to the default channel when none could be read
            if (StringUtils.isEmpty(channel)) {
                channel = "official";
            }
        }
        return channel;
    }
}
