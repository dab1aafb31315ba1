package feature.util;

/**
 * 文件下载监听
 */
public interface DownloadListener2 {
    void onSuccess();

    void onFailure();
}
