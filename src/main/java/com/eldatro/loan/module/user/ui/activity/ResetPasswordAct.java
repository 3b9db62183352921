/*
 * Shows the reset-password screen, binding its layout to a ResetPasswordPresenter built from the
 * injected userId and code.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.ResetPasswordPresenter;
import unnamed.UserResetPasswordActBinding;

public class ResetPasswordAct extends BaseActivity {

    /**
     * Filled from the "id" and "code" extras and read once, when the presenter is built.
     */
    String userId;
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserResetPasswordActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_reset_password_act);
        binding.setPresenter(new ResetPasswordPresenter(userId, code));
    }
}
