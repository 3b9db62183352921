// Stand-in for the payment SDK's pay service (com.zenbevio.secure.service.PayService), not served.
// It is billing, so by default nothing is paid or signed: every order answers ret_code "1006"
// (the user left the payment). Only after a test calls setUserConfirms(true) does an order answer
// "0000": in sign mode with result_sign, no_agree and the order's user_id, otherwise with
// result_pay and the order's no_order. A confirmed result carries "sign", the MD5 (lower-case hex)
// of its other non-empty fields sorted by key and joined as "k1=v1&k2=v2".
package com.zenbevio.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class PayService extends Service {

    private static volatile boolean userConfirms = false;

    private static final AtomicLong serial = new AtomicLong(1);

    private final List<IRemoteServiceCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Whether the user confirms the orders that follow in the SDK's pages.
     */
    public static void setUserConfirms(boolean confirms) {
        userConfirms = confirms;
    }

    /**
     * The SDK's answer to one order (a JSON string).
     */
    public static String answer(String orderInfo) {
        JSONObject result = new JSONObject();
        try {
            JSONObject order;
            try {
                order = new JSONObject(orderInfo);
            } catch (JSONException | NullPointerException e) {
                result.put("ret_code", "1004");
                result.put("ret_msg", "商户请求参数校验错误");
                return result.toString();
            }
            if (!userConfirms) {
                result.put("ret_code", "1006");
                result.put("ret_msg", "用户中途取消支付操作");
                return result.toString();
            }
            result.put("ret_code", "0000");
            result.put("ret_msg", "交易成功");
            if ("1".equals(order.optString("sign_mode"))) {
                result.put("result_sign", "SUCCESS");
                result.put("no_agree", "AG" + System.currentTimeMillis() + serial.getAndIncrement());
                result.put("user_id", order.optString("user_id"));
            } else {
                result.put("result_pay", "SUCCESS");
                result.put("no_order", order.optString("no_order"));
                result.put("money_order", order.optString("money_order"));
                result.put("oid_paybill", "PB" + System.currentTimeMillis() + serial.getAndIncrement());
            }
            result.put("sign", sign(result));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result.toString();
    }

    private static String sign(JSONObject json) {
        List<String> keys = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (!"sign".equals(key) && json.optString(key).length() > 0) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(json.optString(key));
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IPayService.Stub() {
            @Override
            public String pay(String orderInfo) throws RemoteException {
                String result = answer(orderInfo);
                boolean paid = result.contains("\"ret_code\":\"0000\"");
                for (IRemoteServiceCallback callback : callbacks) {
                    callback.payEnd(paid, result);
                }
                return result;
            }

            @Override
            public void registerCallback(IRemoteServiceCallback callback) {
                callbacks.add(callback);
            }

            @Override
            public void unregisterCallback(IRemoteServiceCallback callback) {
                callbacks.remove(callback);
            }
        };
    }
}
