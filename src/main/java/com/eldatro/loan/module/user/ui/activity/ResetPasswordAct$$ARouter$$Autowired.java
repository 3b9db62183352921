/*
 * Copies the "id" and "code" string extras into ResetPasswordAct.userId and code, after first
 * looking up the router's SerializationService into a field; a missing extra leaves null.
 */
package com.eldatro.loan.module.user.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class ResetPasswordAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = Router.getInstance().getService(SerializationService.class);
    ResetPasswordAct substitute = (ResetPasswordAct)target;
    substitute.userId = substitute.getIntent().getStringExtra("id");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
