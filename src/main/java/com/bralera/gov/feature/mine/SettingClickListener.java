/*
 * Stateless click handler, shared through INSTANCE, that opens the settings screen through
 * ARouter's "/mine/setting" route.
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class SettingClickListener implements View.OnClickListener {
  public static final SettingClickListener INSTANCE = new SettingClickListener();

  /**
   * called when the view is clicked
   */
  @Override
  public final void onClick(View it) {
    ARouter.getInstance().build("/mine/setting").navigation();
  }
}
