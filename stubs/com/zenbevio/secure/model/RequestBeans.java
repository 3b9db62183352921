// Stand-in for the payment SDK's request models (com.zenbevio.secure.model.RequestBeans), not
// served: a pay request holds the order (a JSON string) and its additional parameters.
package com.zenbevio.secure.model;

import java.util.HashMap;

public class RequestBeans {

    public static class PayRequest {
        public String orderInfo;
        public HashMap<String, String> mAddParams;
    }

    // a payment with a stored card token; in sign mode it signs the card's agreement
    public static class TokenPayRequest extends PayRequest {
        public boolean isSignMode;
    }
}
