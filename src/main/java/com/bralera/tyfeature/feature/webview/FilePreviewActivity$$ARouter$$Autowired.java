/*
 * Fills FilePreviewActivity's full, landscape and url fields from its intent extras for
 * ARouter.inject.
 */
package com.bralera.tyfeature.feature.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FilePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilePreviewActivity substitute = (FilePreviewActivity)target;
    // A missing extra leaves the field's default: false, false and "".
    substitute.mFullScreen = substitute.getIntent().getBooleanExtra("full", substitute.mFullScreen);
    // A boolean extra stored under another type also yields the current value.
    substitute.mLandScape = substitute.getIntent().getBooleanExtra("landscape", substitute.mLandScape);
    // getExtras is checked for null first because the url is read from the Bundle with a default,
    // not through an Intent getter.
    substitute.fileUrl = substitute.getIntent().getExtras() == null ? substitute.fileUrl : substitute.getIntent().getExtras().getString("url", substitute.fileUrl);
  }
}
