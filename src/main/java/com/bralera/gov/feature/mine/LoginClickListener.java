package com.bralera.gov.feature.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LoginClickListener implements View.OnClickListener {

    final ChangeAccountActivity activity;

    public LoginClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The result returns to the activity under REQUEST_LOGIN; startmode is passed as false.
        ARouter.getInstance().build("/main/login")
                .withBoolean("startmode", false)
                .navigation(activity, ChangeAccountActivity.REQUEST_LOGIN);
    }
}
