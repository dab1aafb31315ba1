/*
 * Fills WebViewFragment's mConfig when ARouter injects the fragment: it looks up ARouter's
 * SerializationService, reads the "config" string from the fragment's arguments and parses it into
 * a WebViewConfig.
 */
package com.bralera.tyfeature.feature.webview;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewFragment substitute = (WebViewFragment)target;
    // Without a registered SerializationService, mConfig keeps its current value and only an error
    // is logged. The fragment is expected to have arguments.
    if (null != serializationService) {
      substitute.mConfig = serializationService.parseObject(substitute.getArguments().getString("config"), new TypeWrapper<WebViewConfig>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mConfig' in class 'WebViewFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
