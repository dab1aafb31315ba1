// Stand-in for ProgressManager by JessYan (me.jessyan.progressmanager), which no registry here
// serves. Written from the app's callers: told the download progress of a URL, or the error that
// broke the download (id = the ProgressInfo id of that transfer).
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
