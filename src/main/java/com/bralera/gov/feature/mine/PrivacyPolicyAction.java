/*
 * Opens the privacy policy page when its phrase in the about screen's agreement text is tapped.
 * invoke delegates to openPrivacyPolicy and returns Unit, as a Kotlin function with no result
 * must.
 */
package com.bralera.gov.feature.mine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.feature.main.model.AgreementInfo;
import com.bralera.gov.manager.RemoteConfigManager;
import com.bralera.tyfeature.feature.webview.WebViewConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivacyPolicyAction extends Lambda implements Function0 {
   public static final PrivacyPolicyAction INSTANCE = new PrivacyPolicyAction();

   @Override
   public Object invoke() {
      this.openPrivacyPolicy();
      return Unit.INSTANCE;
   }

   public final void openPrivacyPolicy() {
      // The link comes from remote config. If the agreement info or its URL is missing, the tap
      // does nothing; otherwise the URL is wrapped in a WebViewConfig and passed to the web view
      // route.
      AgreementInfo agreementInfo = RemoteConfigManager.INSTANCE.getAgreement();
      if (agreementInfo != null) {
         String policyUrl = agreementInfo.getPrivacyPolicyUrl();
         if (policyUrl != null) {
            ARouter.getInstance().build("/feature/webvivew").withObject("config", new WebViewConfig(policyUrl, null, false, false, false, false, 62, null)).navigation();
         }
      }

   }

   PrivacyPolicyAction() {
      super(0);
   }
}
