/*
 * Shows a credit screen bound to a ZmxyCreditPresenter built from the injected state, and listens
 * for the "webViewOperate" broadcast from onCreate until onDestroy. Each broadcast carries a "msg"
 * and a "code" extra. The message is always shown in a dialog, but dismissing that dialog also
 * closes the screen only when the code is "1".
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

import unnamed.CreditZmxyActBinding;
import unnamed.ZmxyCreditPresenter;

public class CreditZmxyAct extends BaseActivity {

    /**
     * Filled from the "state" intent extra and passed to the presenter constructor in onCreate.
     */
    String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditZmxyActBinding binding = DataBindingUtil.setContentView(this, R.layout.credit_zmxy_act);
        binding.setPresenter(new ZmxyCreditPresenter(state));
        registerReceiver(msgReceiver,new IntentFilter("webViewOperate"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate for the same receiver instance.
        unregisterReceiver(msgReceiver);
    }

    BroadcastReceiver msgReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            String code = intent.getStringExtra("code");
            // Comparing with "1".equals accepts a null code, which falls to the branch that keeps
            // the screen open.
            if ("1".equals(code)) {
                DialogUtils.showMessageDialog(CreditZmxyAct.this, msg, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
            } else {
                DialogUtils.showMessageDialog(CreditZmxyAct.this, msg, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        }
    };
}
