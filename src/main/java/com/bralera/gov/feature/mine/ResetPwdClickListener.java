/*
 * Opens the SMS-code password-reset screen when the view it is attached to is clicked.
 */
package com.bralera.gov.feature.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ResetPwdClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ResetPwdClickListener INSTANCE = new ResetPwdClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/resetpwd/smscode").navigation();
    }
}
