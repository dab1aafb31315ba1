// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which no registry here serves.
// Written from the app's callers: a pass-through (text) push message, carrying title, content and
// the custom content (JSON text) the sender attached.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
