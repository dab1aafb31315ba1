/*
 * Fills MainActivity's start field from the intent for ARouter.inject. The "start" extra is a
 * serialized string that the registered SerializationService parses into a StartData.
 */
package com.bralera.gov.feature.main;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.feature.main.model.StartData;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    if (serializationService != null) {
      substitute.start = serializationService.parseObject(substitute.getIntent().getStringExtra("start"), new TypeWrapper<StartData>(){}.getType());
    } else {
      // Without a SerializationService, start keeps its current value and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'start' in class 'MainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
