/*
 * Copies the "phone", "vcode" and "token" string extras from a ResetPwdActivity's launching intent
 * into its fields when route injection runs. A missing extra gives null, which overwrites that
 * field's constructor default.
 */
package com.bralera.gov.feature.login;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ResetPwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ResetPwdActivity resetPwdActivity = (ResetPwdActivity) obj;
        resetPwdActivity.phone = resetPwdActivity.getIntent().getStringExtra("phone");
        resetPwdActivity.vCode = resetPwdActivity.getIntent().getStringExtra("vcode");
        resetPwdActivity.token = resetPwdActivity.getIntent().getStringExtra("token");
    }
}
