/*
 * Shows the phone-credit screen. onCreate binds the layout to an OperatorCreditPresenter built
 * from the injected state and starts listening for the "webViewOperate" broadcast. When that
 * broadcast arrives, a confirm dialog appears, and confirming it closes the screen. onDestroy
 * cancels the presenter's refresh timer and unregisters the receiver, so neither outlives the
 * activity.
 */
package com.eldatro.loan.module.user.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rd.basic.BaseActivity;
import com.eldatro.loan.R;
import com.eldatro.loan.utils.DialogUtils;

import unnamed.CreditPhoneActBinding;
import unnamed.OperatorCreditPresenter;

public class CreditPhoneAct extends BaseActivity {

    /**
     * Filled from the "state" intent extra and passed to the presenter constructor in onCreate.
     */
    String state;
    private OperatorCreditPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditPhoneActBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_phone_act);
        viewModel = new OperatorCreditPresenter(state);
        binding.setViewModel(viewModel);
        registerReceiver(finishReceiver,new IntentFilter("webViewOperate"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking for null and then clearing the field means the timer is cancelled here at most
        // once, even if it was never started.
        if (viewModel.refreshTimer != null) {
            viewModel.refreshTimer.cancel();
            viewModel.refreshTimer = null;
        }
        // Pairs with the registerReceiver call in onCreate for the same receiver instance.
        unregisterReceiver(finishReceiver);
    }

    BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast on this action triggers the dialog, whatever extras it carries.
            DialogUtils.showConfirmDialog(CreditPhoneAct.this, R.string.phone_crediting_tips, R.string.dialog_confirm, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    };
}
