/*
 * Accepts either a shown notification result or a received text message; each constructor rejects
 * a null message and then reads its title, content and custom content.
 */
package com.bralera.gov.manager;

import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import kotlin.jvm.internal.Intrinsics;

/**
 * 处理消息推送中的内容
 */
public final class PushMessageHelper {

    public PushMessageHelper() {
    }

    public PushMessageHelper(XGPushShowedResult msg) {
        // Runs the empty no-argument constructor first.
        this();
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        msg.getTitle();
        msg.getContent();
        msg.getCustomContent();
    }

    public PushMessageHelper(XGPushTextMessage msg) {
        this();
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        msg.getTitle();
        msg.getContent();
        msg.getCustomContent();
    }
}
