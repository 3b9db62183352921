/*
 * Copies the "state" string extra from the launching intent into CreditPhoneAct.state, after first
 * looking up the router's SerializationService into a field.
 */
package com.eldatro.loan.module.user.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class CreditPhoneAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    CreditPhoneAct substitute = (CreditPhoneAct)target;
    // An absent extra leaves state null; CreditPhoneAct reads it once, when it builds its
    // presenter.
    substitute.state = substitute.getIntent().getStringExtra("state");
  }
}
