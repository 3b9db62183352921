// Stand-in for the payment SDK's PayInfoStore (com.zenbevio.secure.store), not served: it keeps
// the pay info of the payment in progress for the SDK's pages of this process.
package com.zenbevio.secure.store;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.RequestBeans;

public class PayInfoStore {

    private static PayInfo payInfo;

    // The first load starts an empty token payment.
    public static synchronized PayInfo load(Context context) {
        if (payInfo == null) {
            payInfo = new PayInfo(new RequestBeans.TokenPayRequest());
        }
        return payInfo;
    }
}
