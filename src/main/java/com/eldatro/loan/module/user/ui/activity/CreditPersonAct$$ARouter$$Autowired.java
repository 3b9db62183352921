package com.eldatro.loan.module.user.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class CreditPersonAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    CreditPersonAct substitute = (CreditPersonAct)target;
    substitute.state = substitute.getIntent().getStringExtra("state");
  }
}
