package com.bralera.gov.feature.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bralera.gov.base.BaseActivity

/**
 * 引导页: leads on to the given `path`, handing on its extras (`start` among them).
 */
@Route(path = "/main/guide")
class GuideActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("path")
        if (path != null) {
            ARouter.getInstance().build(path)
                .with(intent.extras)
                .navigation(this)
        }
        finish()
    }
}
