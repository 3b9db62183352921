/*
 * Copies the "id" string extra into RegisterAct.userId, which onCreate hands to RegisterPresenter,
 * after first looking up the router's SerializationService into a field.
 */
package com.eldatro.loan.module.user.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class RegisterAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    RegisterAct substitute = (RegisterAct)target;
    substitute.userId = substitute.getIntent().getStringExtra("id");
  }
}
