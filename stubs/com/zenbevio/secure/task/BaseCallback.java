// Stand-in for the payment SDK's BaseCallback (com.zenbevio.secure.task), not served: the
// outcomes of one pay request. By default an error response is reported as a pay failure.
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

public abstract class BaseCallback {

    protected final Context context;
    protected final PayInfo payInfo;
    protected final BankCard card;
    protected final int type;
    protected final JSONObject orderInfo;

    public BaseCallback(Context context, PayInfo payInfo, BankCard card, int type, JSONObject orderInfo) {
        this.context = context;
        this.payInfo = payInfo;
        this.card = card;
        this.type = type;
        this.orderInfo = orderInfo;
    }

    public abstract void onCancel();

    public void onErrorResponse(JSONObject orderInfo, String resultCode, String resultMsg) {
        PayResult result = new PayResult(orderInfo.toString());
        payInfo.setPayResult(result);
        onPayFailure(result, resultCode, resultMsg);
    }

    public abstract void onFinish();

    public abstract void onPayFailure(PayResult result, String retCode, String retMsg);

    public abstract void onPayResult(PayResult result);

    public abstract void onPaySuccess(JSONObject orderInfo);

    public abstract void onHelpInfo(JSONObject orderInfo);

    public abstract void onProgress(String message);
}
