package com.bralera.gov.feature.main;

import android.app.Activity;
import android.os.Bundle;

import com.bralera.gov.manager.PushManager;

/**
 * 推送消息入口: a pushed notification carries the link govpush://message?type=..&router_uri=..&messageId=..;
 * it is handed on to PushManager.handleCustomContent, which opens the message and finishes this activity.
 */
public final class PushLinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.INSTANCE.handleCustomContent(getIntent().getData(), this);
    }
}
