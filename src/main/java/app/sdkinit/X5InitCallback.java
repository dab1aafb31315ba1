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
    public void onViewInitFinished(boolean sss) {
        // Only logs the flag QbSdk reports; nothing else waits on it.
        Timber.d("X5 QbSdk onViewInitFinished is %s", Boolean.valueOf(sss));
    }
}
