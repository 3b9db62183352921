/*
 * Runs the forgot-password screen. A FindPasswordPresenter built from the injected userId is bound
 * to the layout. The send-code button sends an SMS code for the form's input with the "findReg"
 * type, and when the button reports a reset, the whole form is refreshed. onCreate ends by
 * clicking the button itself, so a code is requested as soon as the screen opens.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.views.textView.TimeButton;
import com.eldatro.loan.R;

import unnamed.FindPasswordPresenter;
import unnamed.SmsCodeSender;
import unnamed.UserForgotPasswordBinding;

public class ForgotPasswordAct extends BaseActivity {

    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UserForgotPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.user_forgot_password_act);
        binding.setPresenter(new FindPasswordPresenter(userId));
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast is guarded, so a code is sent only when the clicked view is a
                // TimeButton.
                if (v instanceof TimeButton) {
                    SmsCodeSender.sendSmsCode((TimeButton) v, binding.getPresenter().getForm().getInput(), "findReg");
                }
            }
        });
        binding.sendCodeButton.setResetCallback(new TimeButton.ResetCallback() {
            @Override
            public void onReset() {
                binding.getPresenter().getForm().refreshAll();
            }

            @Override
            public void onStart() {
            }
        });
        // This must come after the click listener is set, or the automatic click would send
        // nothing.
        binding.sendCodeButton.performClick();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重设密码成功后关闭本页
        if (requestCode == 4660 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
