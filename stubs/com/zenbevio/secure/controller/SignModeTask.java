// Stand-in for the payment SDK's SignModeTask (com.zenbevio.secure.controller), not served: signs
// the card of a token payment in the background through the SDK's billing (PayService.answer).
package com.zenbevio.secure.controller;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.task.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

class SignModeTask extends AsyncTask {

    private final PayActivityController controller;
    private final TokenPayRequest request;

    SignModeTask(TokenPayPresenter presenter, PayActivityController controller, TokenPayRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String order = request.orderInfo;
        try {
            order = new JSONObject(request.orderInfo).put("sign_mode", "1").toString();
        } catch (JSONException | NullPointerException e) {
            // an unreadable order is answered as such by the billing
        }
        return PayService.answer(order);
    }

    @Override
    protected void onPostExecute(Object reply) {
        TokenPayResult.handle(controller, (String) reply);
    }
}
