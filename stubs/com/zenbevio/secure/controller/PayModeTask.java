// Stand-in for the payment SDK's PayModeTask (com.zenbevio.secure.controller), not served: pays a
// token payment in the background through the SDK's billing (PayService.answer).
package com.zenbevio.secure.controller;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.service.PayService;
import com.zenbevio.secure.task.AsyncTask;

class PayModeTask extends AsyncTask {

    private final PayActivityController controller;
    private final TokenPayRequest request;

    PayModeTask(TokenPayPresenter presenter, PayActivityController controller, TokenPayRequest request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return PayService.answer(request.orderInfo);
    }

    @Override
    protected void onPostExecute(Object reply) {
        TokenPayResult.handle(controller, (String) reply);
    }
}
