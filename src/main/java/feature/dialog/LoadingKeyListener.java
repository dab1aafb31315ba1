/*
 * Key listener for LoadingDialog that swallows back-key events and returns false for all other
 * keys, leaving them to normal handling.
 */
package feature.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LoadingKeyListener implements DialogInterface.OnKeyListener {
    public static final LoadingKeyListener INSTANCE = new LoadingKeyListener();

    // Consumes the back key (key code 4)
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True for both the down and up events of back, so neither reaches the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private LoadingKeyListener() {
    }
}
