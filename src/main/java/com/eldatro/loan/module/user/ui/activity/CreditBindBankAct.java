/*
 * Bound card screen that rebinds a new BankCardPresenter whenever the cards may have changed. That
 * happens on creation, when the add-card screen returns success, and when the card update
 * broadcast arrives. Each rebind replaces the old presenter on the binding.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;

import unnamed.BankCardPresenter;
import unnamed.CreditBankBindBinding;

public class CreditBindBankAct extends BaseActivity {

    /**
     * A field, so the result handler and the receiver can rebind it.
     */
    private CreditBankBindBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.credit_bank_bind_act);
        binding.setPresenter(new BankCardPresenter());
        // a card signed through the payment SDK is announced by this broadcast
        registerReceiver(cardReceiver, new IntentFilter("updateCardCode"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: the add-card screen saved a new card
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            binding.setPresenter(new BankCardPresenter());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no broadcast rebinds a destroyed screen.
        unregisterReceiver(cardReceiver);
    }

    /**
     * Initialised before onCreate. binding is set before the receiver is registered, so onReceive
     * always finds it.
     */
    BroadcastReceiver cardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.setPresenter(new BankCardPresenter());
        }
    };
}
