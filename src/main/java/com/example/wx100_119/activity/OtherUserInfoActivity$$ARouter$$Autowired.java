/*
 * Copies the "userVo" intent extra into OtherUserInfoActivity.userVo when ARouter injects that
 * activity; the cast requires that target type.
 */
package com.example.wx100_119.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.model.vo.UserVo;

public class OtherUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherUserInfoActivity substitute = (OtherUserInfoActivity)target;
    // An absent extra leaves userVo null, which onCreate checks right after inject.
    substitute.userVo = (UserVo)substitute.getIntent().getSerializableExtra("userVo");
  }
}
