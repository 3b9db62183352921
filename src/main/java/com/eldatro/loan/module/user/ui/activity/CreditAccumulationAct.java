/*
 * Accumulation fund credit step: binds its layout to an AccumulationFundPresenter built from the
 * "state" extra and holds nothing else.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.AccumulationFundPresenter;
import unnamed.CreditAccumulationFundBinding;

public class CreditAccumulationAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditAccumulationFundBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_accumulation_fund_act);
        // A missing state extra reaches the presenter as null.
        binding.setPresenter(new AccumulationFundPresenter(getIntent().getStringExtra("state")));
    }
}
