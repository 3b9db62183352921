// Stand-in for the payment SDK's model PayInfo (com.zenbevio.secure.model), not served: the pay
// request being worked on and, once known, its result.
package com.zenbevio.secure.model;

public class PayInfo {

    private final RequestBeans.PayRequest payRequest;
    private PayResult payResult;

    public PayInfo(RequestBeans.PayRequest payRequest) {
        this.payRequest = payRequest;
    }

    public RequestBeans.PayRequest getPayRequest() {
        return payRequest;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }
}
