/*
 * ARouter injector for WebViewActivity: inject casts the target and copies the "full" and
 * "landscape" boolean intent extras into mFullScreen and mLandScape. When an extra is absent, that
 * field keeps its current value.
 */
package com.bralera.tyfeature.feature.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a WebViewActivity.
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.mFullScreen = substitute.getIntent().getBooleanExtra("full", substitute.mFullScreen);
    substitute.mLandScape = substitute.getIntent().getBooleanExtra("landscape", substitute.mLandScape);
  }
}
