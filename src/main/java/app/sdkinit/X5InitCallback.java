/*
 * Receives X5 core initialisation callbacks and only logs the view-init result, whether the X5
 * core is in use.
 */
package app.sdkinit;

import com.tencent.smtt.sdk.QbSdk;

import timber.log.Timber;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    X5InitCallback() {
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Timber.d("X5 QbSdk onViewInitFinished is %s", isX5Core);
    }
}
