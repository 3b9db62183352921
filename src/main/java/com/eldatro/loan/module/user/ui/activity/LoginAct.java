package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.LoginPresenter;
import unnamed.UserLoginActBinding;

public class LoginAct extends BaseActivity {

    private LoginPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_login_act);
        viewModel = new LoginPresenter(this);
        binding.setPresenter(viewModel);
        binding.toolBar.init();

    }

    @Override
    public void onBackPressed() {
        // Back leaves only from the main page; from any other page it first returns to the main
        // page.
        if (viewModel.getForm().isMainPage()) {
            super.onBackPressed();
        } else {
            viewModel.getForm().setMainPage(true);
        }
    }
}
