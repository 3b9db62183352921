// Stand-in for the payment SDK's PayActivityController (com.zenbevio.secure.controller), not
// served: it drives one pay page, holding the page, the request being paid and the message view.
package com.zenbevio.secure.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.RequestBeans;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivityController {

    public final BaseActivity payActivity;
    public final Activity activity;
    public final RequestBeans.PayRequest requestParams;
    public final ParamConfig paramConfig = new ParamConfig();
    public final TextView msgView;
    public String payMode;

    public PayActivityController(BaseActivity payActivity, Activity activity, RequestBeans.PayRequest requestParams, TextView msgView) {
        this.payActivity = payActivity;
        this.activity = activity;
        this.requestParams = requestParams;
        this.msgView = msgView;
    }

    public void showErrorMessage(String message) {
        msgView.setText(message);
        msgView.setVisibility(View.VISIBLE);
    }

    /**
     * A card payment's additional parameters go into the order that is sent next.
     */
    public void applyAddParams(boolean cardPay, String addParams) {
        if (!cardPay || requestParams.orderInfo == null) {
            return;
        }
        try {
            requestParams.orderInfo = new JSONObject(requestParams.orderInfo).put("add_pay_para", addParams).toString();
        } catch (JSONException e) {
            showErrorMessage(e.getMessage());
        }
    }

    public void startIntent(Intent intent) {
        activity.startActivity(intent);
    }

    public void showHelpInfo(String help) {
        new AlertDialog.Builder(activity).setMessage(help).setPositiveButton("知道了", null).show();
    }

    public static class ParamConfig {
        // key of a card payment's additional parameters
        public String additionParamCardKey() {
            return "card_add_pay_para";
        }
    }
}
