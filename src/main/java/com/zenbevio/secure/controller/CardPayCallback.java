/*
 * Reacts to the outcome of a card payment by acting on the PayActivityController it was built
 * with, reached through outer. Error code "700315" closes the pay activity and shows the message,
 * while other errors go to BaseCallback. A failure opens BaseActivity as a "PayFailure" proxy
 * carrying the result and codes. A success records the returned additional pay parameter and shows
 * the returned message.
 */
package com.zenbevio.secure.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.BaseCallback;

import java.util.HashMap;

import org.json.JSONObject;

class CardPayCallback extends BaseCallback {
    final PayActivityController outer;

    CardPayCallback(PayActivityController controller, Context context, PayInfo payInfo, BankCard card, int type, JSONObject orderInfo) {
        super(context, payInfo, card, type, orderInfo);
        this.outer = controller;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onErrorResponse(JSONObject orderInfo, String resultCode, String resultMsg) {
        if ("700315".equals(resultCode)) {
            // isFinish is checked so finish is called only on an activity that is not already
            // finishing.
            if (!this.outer.payActivity.isFinish()) {
                this.outer.payActivity.finish();
            }

            this.outer.showErrorMessage(resultMsg);
        } else {
            super.onErrorResponse(orderInfo, resultCode, resultMsg);
        }

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onPayFailure(PayResult result, String retCode, String retMsg) {
        Intent intent = new Intent(this.outer.activity, BaseActivity.class);
        Bundle bundle = new Bundle();
        // The PayResult travels as a Parcelable in a Bundle that putExtras merges into the intent,
        // next to the code and message extras.
        bundle.putParcelable("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", retCode);
        intent.putExtra("PAY_RESULT_RETMSG", retMsg);
        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(bundle);
        this.outer.startIntent(intent);
    }

    @Override
    public void onPayResult(PayResult result) {
    }

    @Override
    public void onPaySuccess(JSONObject orderInfo) {
        this.outer.payMode = "1";
        // mAddParams is created on the first success so the put below never meets null; an
        // orderInfo without add_pay_para stores an empty string.
        if (this.outer.requestParams.mAddParams == null) {
            this.outer.requestParams.mAddParams = new HashMap();
        }

        this.outer.requestParams.mAddParams.put(this.outer.paramConfig.additionParamCardKey(), orderInfo.optString("add_pay_para", ""));
        this.outer.applyAddParams(true, orderInfo.optString("add_pay_para", ""));
        this.outer.msgView.setText(orderInfo.optString("ret_msg", ""));
        // 0 is View.VISIBLE, revealing the message set just above.
        this.outer.msgView.setVisibility(0);
        if (!this.outer.payActivity.isFinish()) {
            this.outer.payActivity.finish();
        }

    }

    @Override
    public void onHelpInfo(JSONObject orderInfo) {
        this.outer.showHelpInfo(orderInfo.optString("binary_help", ""));
    }

    @Override
    public void onProgress(String message) {
    }
}
