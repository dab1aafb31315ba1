/*
 * Stateless click handler, shared through INSTANCE, that asks ARouter to navigate to
 * "/mine/change"; MineFragment binds it to its change-account button.
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class ChangeAccountClickListener implements View.OnClickListener {
  public static final ChangeAccountClickListener INSTANCE = new ChangeAccountClickListener();

  /**
   * called when the view is clicked
   */
  @Override
  public final void onClick(View it) {
    ARouter.getInstance().build("/mine/change").navigation();
  }
}
