/*
 * Key listener for ConfirmDialog that consumes back-key events and leaves every other key to the
 * dialog's normal handling.
 */
package feature.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConfirmKeyListener implements DialogInterface.OnKeyListener {
    public static final ConfirmKeyListener INSTANCE = new ConfirmKeyListener();

    // Consumes the back key (key code 4)
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both the down and up events of back, so neither reaches the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private ConfirmKeyListener() {
    }
}
