// Stand-in for ProgressManager by JessYan (me.jessyan.progressmanager), which no registry here
// serves. Written from the app's callers: one snapshot of a transfer's progress, the bytes read so
// far against the body's content length.
package me.jessyan.progressmanager.body;

public class ProgressInfo {
    private final long id;
    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    public ProgressInfo(long id, long currentBytes, long contentLength, boolean finish) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** Percent of the content read, 0..100; 100 once the body is read to its end. */
    public int getPercent() {
        if (finish) {
            return 100;
        }
        if (contentLength <= 0) {
            return 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }
}
