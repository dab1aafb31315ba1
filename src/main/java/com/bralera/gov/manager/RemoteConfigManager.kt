/*
 * Keeps the remote config in memory. init enqueues one config request on the ordinary base URL,
 * and its callback stores the agreement and version. The getters read these fields and give null
 * until then.
 */
package com.bralera.gov.manager

import android.app.Application
import com.bralera.gov.feature.main.model.AgreementInfo
import com.bralera.gov.feature.main.model.ConfigNetResponse
import com.bralera.gov.feature.main.model.VersionInfo
import com.bralera.gov.network.HttpServiceInterface
import com.bralera.tyfeature.network.BaseHttpCallback
import retrofit2.Call
import retrofit2.Response

/**
 * 远程配置: the agreement URLs and the latest version, requested once at start. Both stay null
 * until the answer has come.
 */
object RemoteConfigManager {
    private var mAgreement: AgreementInfo? = null
    private var mVersionInfo: VersionInfo? = null

    fun init(app: Application) {
        HttpServiceInterface.tioApiLazy
            .config()
            .enqueue(object : BaseHttpCallback<ConfigNetResponse>() {
                override fun onSuccess(call: Call<ConfigNetResponse>, response: Response<ConfigNetResponse>) {
                    // A missing body or data leaves both fields as they were; for example, they
                    // are still null after an empty first answer.
                    val data = response.body()?.data ?: return
                    mAgreement = data.agreement
                    mVersionInfo = data.version
                }
            })
    }

    fun getAgreement(): AgreementInfo? = mAgreement

    fun getVersionInfo(): VersionInfo? = mVersionInfo
}
