/*
 * Opens the service agreement page when its phrase in the about screen's agreement text is tapped.
 * invoke delegates to openServiceAgreement and returns Unit, as a Kotlin function with no result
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

final class ServiceAgreementAction extends Lambda implements Function0 {
   public static final ServiceAgreementAction INSTANCE = new ServiceAgreementAction();

   @Override
   public Object invoke() {
      this.openServiceAgreement();
      return Unit.INSTANCE;
   }

   public final void openServiceAgreement() {
      // The link comes from remote config. If the agreement info or getSeviceAgreementUrl is null,
      // the tap does nothing; otherwise the URL is wrapped in a WebViewConfig and opened through
      // the web view route.
      AgreementInfo agreementInfo = RemoteConfigManager.INSTANCE.getAgreement();
      if (agreementInfo != null) {
         String agreementUrl = agreementInfo.getSeviceAgreementUrl();
         if (agreementUrl != null) {
            ARouter.getInstance().build("/feature/webvivew").withObject("config", new WebViewConfig(agreementUrl, null, false, false, false, false, 62, null)).navigation();
         }
      }

   }

   ServiceAgreementAction() {
      super(0);
   }
}
