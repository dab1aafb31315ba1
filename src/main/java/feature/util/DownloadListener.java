/*
 * Reports a download's outcome, success or failure, without details.
 */
package feature.util;

/**
 * 文件下载监听
 */
public interface DownloadListener {
    void onSuccess();

    void onFailure();
}
