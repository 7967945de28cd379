/*
 * ARouter injector for CircleDetailActivity: it looks up the SerializationService, then sets
 * circleId from the long extra "circle_id". When the extra is missing, circleId keeps its current
 * value, -1 by default.
 */
package com.example.wx100_119.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    substitute.circleId = substitute.getIntent().getLongExtra("circle_id", substitute.circleId);
  }
}
