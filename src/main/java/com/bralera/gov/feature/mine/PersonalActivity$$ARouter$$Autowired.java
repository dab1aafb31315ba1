/*
 * Fills PersonalActivity's mPersionalInfo from the "personal" string extra of its intent. It asks
 * ARouter for a SerializationService and has that service parse the string into a PersonalInfo.
 * ARouter.inject on the activity runs this class.
 */
package com.bralera.gov.feature.mine;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.feature.mine.model.PersonalInfo;

public class PersonalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalActivity substitute = (PersonalActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass carries the full PersonalInfo type to parseObject.
      substitute.mPersionalInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("personal"), new TypeWrapper<PersonalInfo>(){}.getType());
    } else {
      // With no service available, the field keeps its previous value and only this error is
      // logged.
      Log.e("ARouter::", "You want automatic inject the field 'mPersionalInfo' in class 'PersonalActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
