/*
 * Stateless click handler, shared through INSTANCE, that opens the about screen by asking ARouter
 * to navigate to "/mine/about".
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AboutClickListener implements View.OnClickListener {
  public static final AboutClickListener INSTANCE = new AboutClickListener();

  /**
   * called when the view is clicked
   */
  @Override
  public final void onClick(View it) {
    ARouter.getInstance().build("/mine/about").navigation();
  }
}
