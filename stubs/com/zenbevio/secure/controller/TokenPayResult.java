// Stand-in for the payment SDK's handling of a token payment's reply (com.zenbevio.secure.controller),
// not served: the reply is kept as the pay result; success closes the pay page, anything else shows
// the reply's message.
package com.zenbevio.secure.controller;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.store.PayInfoStore;

import org.json.JSONException;
import org.json.JSONObject;

class TokenPayResult {

    static void handle(PayActivityController controller, String reply) {
        PayInfoStore.load(controller.activity).setPayResult(new PayResult(reply));
        try {
            JSONObject result = new JSONObject(reply);
            if ("0000".equals(result.optString("ret_code"))) {
                if (!controller.payActivity.isFinish()) {
                    controller.payActivity.finish();
                }
            } else {
                controller.showErrorMessage(result.optString("ret_msg"));
            }
        } catch (JSONException e) {
            controller.showErrorMessage(reply);
        }
    }
}
