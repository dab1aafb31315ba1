package lib.common.util.statusbar;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 沉浸式状态栏: the activity's content is laid out under a translucent status bar.
 */
public final class ImmersionHelper {

    private ImmersionHelper() {
    }

    public static void apply(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }
}
