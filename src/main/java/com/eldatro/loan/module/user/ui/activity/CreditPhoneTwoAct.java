/*
 * Shows the second phone-credit screen, binding its layout to an OperatorCollectPresenter that is
 * handed the layout's timeButton view.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.CreditPhoneTwoActBinding;
import unnamed.OperatorCollectPresenter;

public class CreditPhoneTwoAct extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditPhoneTwoActBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_phone_two_act);
        binding.setPresenter(new OperatorCollectPresenter(binding.timeButton));
    }
}
