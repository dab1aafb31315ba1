/*
 * HTTP callback for PushManager's readMessage request, adding no behaviour to BaseHttpCallback.
 */
package com.bralera.gov.manager;

import com.bralera.tyfeature.network.BaseHttpCallback;
import com.bralera.tyfeature.network.NetResponse;

// 消息回调
public final class MessageCallback extends BaseHttpCallback<NetResponse> {
    MessageCallback() {
    }
}
