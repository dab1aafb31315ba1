package com.bralera.gov.manager;

import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import d.h0.d.j_2;

/**
 * 处理消息推送中的内容
 */
public final class PushMessageHelper {

    public PushMessageHelper() {
    }

    public PushMessageHelper(XGPushShowedResult msg) {
        this();
        j_2.b(msg, "msg");
        msg.getTitle();
        msg.getContent();
        msg.getCustomContent();
    }

    public PushMessageHelper(XGPushTextMessage msg) {
        this();
        j_2.b(msg, "msg");
        msg.getTitle();
        msg.getContent();
        msg.getCustomContent();
    }
}
