/*
 * Lets callers ask an activity whether it may be closed.
 */
package com.bralera.tyfeature.feature.webview;

public interface IWebviewActivity {
    boolean canClose();
}
