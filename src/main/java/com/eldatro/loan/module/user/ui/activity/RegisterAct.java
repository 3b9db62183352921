/*
 * Runs the registration screen. A RegisterPresenter built from this activity and the injected
 * userId is bound to the layout. The send-code button sends an SMS code for the form's phone with
 * the "register" type, and the form is refreshed when the button reports a reset. onCreate clicks
 * the button so a code is sent at once, and each onResume may request a location.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.views.textView.TimeButton;
import com.eldatro.loan.R;

import unnamed.LocationHelper;
import unnamed.RegisterPresenter;
import unnamed.SmsCodeSender;
import unnamed.UserRegisterActBinding;

public class RegisterAct extends BaseActivity {

    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UserRegisterActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_register_act);
        binding.setPresenter(new RegisterPresenter(this, userId));
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof TimeButton) {
                    SmsCodeSender.sendSmsCode((TimeButton) v, binding.getPresenter().getForm().getPhone(), "register");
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
    protected void onResume() {
        super.onResume();
        // A location is requested when either check is true; only when both are false is nothing
        // requested.
        if(LocationHelper.getInstance().isGpsEnabled(this)|| LocationHelper.getInstance().isLocationMissing()){
            LocationHelper.getInstance().requestLocation(null, true);
        }
    }
}
