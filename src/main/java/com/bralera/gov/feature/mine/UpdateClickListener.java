/*
 * Starts downloading the newer build when the about screen's update button is tapped, and hands
 * the outcome to UpdateDownloadListener.
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import app.dialog.SafeDialogFragment;
import com.bralera.gov.feature.main.model.VersionInfo;
import com.bralera.gov.manager.RemoteConfigManager;
import feature.util.DownloadUtil;

final class UpdateClickListener implements View.OnClickListener {
   final AboutActivity activity;

   @Override
   public final void onClick(View view) {
         VersionInfo versionInfo = RemoteConfigManager.INSTANCE.getVersionInfo();
         // Without version info the tap is ignored. Otherwise the button stays disabled and the
         // dialog stays visible until a download callback restores them, which blocks a second
         // download while one is running.
         if (versionInfo != null) {
            view.setEnabled(false);
            SafeDialogFragment.showAllowingStateLoss$default(this.activity.getMLoadingDialog(), this.activity.getSupportFragmentManager(), null, 2, null);
            // The file is named after the version code inside an update folder of the app's
            // external cache; for example, code 13 gives .../update/13.apk.
            String downloadPath = PathUtils.getExternalAppCachePath() + "/update/" + versionInfo.getVersionCode() + ".apk";
            String downloadUrl = versionInfo.getDownloadUrl();
            DownloadUtil.INSTANCE.downloadFile(downloadPath, downloadUrl, new UpdateDownloadListener(downloadPath, this, view));
         }

      }

   UpdateClickListener(AboutActivity activity) {
      this.activity = activity;
   }
}
