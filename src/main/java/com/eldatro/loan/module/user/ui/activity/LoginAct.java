/*
 * Shows the login screen, driven by a LoginPresenter whose form records whether it is on the phone
 * step. Pressing back on any other step returns to the phone step, and only back on the phone step
 * leaves the screen.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.LoginPresenter;
import unnamed.UserLoginBinding;

public class LoginAct extends BaseActivity {

    private LoginPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.user_login_act);
        viewModel = new LoginPresenter(this);
        binding.setPresenter(viewModel);
        // The title bar is initialised after the presenter is bound to the layout.
        binding.toolBar.init();

    }

    @Override
    public void onBackPressed() {
        if (viewModel.getForm().isPhoneStep()) {
            super.onBackPressed();
        } else {
            viewModel.getForm().setPhoneStep(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功后登录页一并关闭
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            // RESULT_OK is passed on, so the screen that opened login also gets a success result.
            setResult(RESULT_OK);
            finish();
        }
    }
}
