/*
 * Copies the startmode and phone extras from a LoginActivity's launching intent into its fields
 * when ARouter injects that activity.
 */
package com.bralera.gov.feature.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity?

        substitute!!.startmode = substitute.intent.getBooleanExtra(
            "startmode",
            substitute.startmode
        )
        // Unlike startmode, which keeps its current value when the extra is missing, phone is
        // overwritten with null in that case, not kept as an empty string.
        substitute.phone = substitute.intent.getStringExtra(
            "phone"
        )
    }
}
