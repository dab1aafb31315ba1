package com.bralera.tyui.webview;

/**
 * WebView 滚动监听, with the arguments of View.onScrollChanged.
 */
public interface TyUiScrollListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
