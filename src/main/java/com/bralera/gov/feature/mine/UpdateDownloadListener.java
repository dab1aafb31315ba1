/*
 * Receives the outcome of the update download and returns the about screen to its idle state. Both
 * callbacks re-enable the button and dismiss the shared loading dialog. On success it then starts
 * installing the file at downloadPath; on failure it shows a short toast.
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import feature.util.DownloadListener;

public final class UpdateDownloadListener implements DownloadListener {
   /**
    * This is the same path the download was written to, so the install reads the downloaded file.
    */
   final String downloadPath;
   final UpdateClickListener clickListener;
   final View view;
   UpdateDownloadListener(String downloadPath, UpdateClickListener clickListener, View view) {
      this.downloadPath = downloadPath;
      this.clickListener = clickListener;
      this.view = view;
   }
   @Override
   public void onSuccess() {
      // runOnUiThread runs the block at once when already on the main thread and posts it
      // otherwise, because views and dialogs must be changed there.
      this.clickListener.activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            view.setEnabled(true);
            clickListener.activity.getMLoadingDialog().dismissAllowingStateLoss();
            AppUtils.installApp(downloadPath);
         }
      });
   }

   @Override
   public void onFailure() {
      this.clickListener.activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            view.setEnabled(true);
            clickListener.activity.getMLoadingDialog().dismissAllowingStateLoss();
            ToastUtils.showShort("apk下载失败");
         }
      });
   }



}
