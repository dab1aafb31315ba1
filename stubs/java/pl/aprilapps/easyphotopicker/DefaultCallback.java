// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), which no registry here serves.
// Written from the app's callers: the answer to EasyImage.handleActivityResult; the app overrides
// all three methods.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    @Override
    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    @Override
    public void onCanceled(MediaSource source) {
    }
}
