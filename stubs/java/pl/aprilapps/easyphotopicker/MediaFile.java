// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), which no registry here serves.
// Written from the app's callers: one picked image, as the app's own file in its cache dir.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    public MediaFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
