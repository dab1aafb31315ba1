// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), which no registry here serves.
// Written from the app's callers: which sources a chooser would offer.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
