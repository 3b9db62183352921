/*
 * Bank card entry screen: binds its layout to a presenter created from the type extra, which tells
 * where the screen was opened from.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.BankCardActivityPresenter;
import unnamed.CreditBankBinding;

public class CreditBankAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditBankBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_bank_act);
        // type "0": first card from the credit centre, "1": a new card from the bound card screen
        binding.setPresenter(new BankCardActivityPresenter(getIntent().getStringExtra("type")));
    }
}
