/*
 * Drives a token payment screen: onCreate loads the PayInfo stored for the controller's activity
 * and starts either a signing task or a paying task, depending on the request's isSignMode flag.
 * It also holds the SMS dialog, which is dismissed on destroy, and can store a payment result back
 * on the PayInfo.
 */
package com.zenbevio.secure.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.store.PayInfoStore;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class TokenPayPresenter extends BasePresenter {
    private PaySmsDialogPreCard smsDialog = null;
    TokenPayRequest payRequest;
    private PayInfo payInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        payInfo = PayInfoStore.load(controller.activity);
        // The stored request must be a TokenPayRequest; any other type makes this cast throw
        // ClassCastException.
        payRequest = (TokenPayRequest) payInfo.getPayRequest();
        if (payRequest.isSignMode) {
            new SignModeTask(this, controller, payRequest).execute2(new String[0]);
        } else {
            new PayModeTask(this, controller, payRequest).execute2(new String[0]);
        }
    }

    @Override
    public void onDestroy() {
        if (smsDialog != null) {
            smsDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveState(Bundle outState) {

    }

    private void showSmsDialog(final TokenSignInitDomain startPayDomain) {
        // An already showing dialog is dismissed before the field is replaced, so the old one is
        // not left on screen without a reference.
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
        }
        smsDialog = new PaySmsDialogPreCard(controller, payInfo,
                startPayDomain.getPayCard(), "4",
                "");

        smsDialog.show();
    }

    @Override
    public void onStart() {
    }

    private void savePayResult(JSONObject orderInfo) {
        // The whole orderInfo JSON text becomes the PayResult.
        PayResult payResult = new PayResult(orderInfo.toString());
        payInfo.setPayResult(payResult);
    }
}
