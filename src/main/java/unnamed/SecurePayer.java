/*
 * Runs a payment through a bound remote payment service and reports the result to a Handler.
 * startPayment adds mode fields to the order JSON and binds the service through the application
 * context when none is held. It then starts a worker thread that waits on lock until
 * serviceConnection stores the binder and notifies. The worker registers remoteCallback, calls
 * pay, then unregisters, unbinds and clears payService, so the next payment binds again. The
 * paying flag allows one payment at a time, and activity is shared with remoteCallback for
 * launching screens the service requests.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.service.PayService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类封装了连连支付的支付控制。该类的实现对商户屏蔽了于支付服务交互的细节。
 */
public class SecurePayer {

    Integer lock = 0;//用于等待onServiceConnected运行结束
    IPayService payService = null;//由onServiceConnected()给变量赋值
    /**
     * Set when a payment starts and cleared by the worker on either outcome; while it is set,
     * startPayment returns false.
     */
    boolean paying = false;
    /**
     * Stored by startPayment; provides the application context and is used by
     * remoteCallback.startActivity.
     */
    Activity activity = null;

    /**
     * 支付费用
     *
     * @param strOrderInfo 订单信息（JSON）。
     * @param callback     在Activity中重载HandleMessage，可以获得异步的支付结果。
     * @param myWhat       支付结果消息的what值。
     * @param activity     支付要被绑定到的Activity，不可以是ApplicationContext。
     * @return true，调用成功；false，调用失败，
     */
    public boolean payWithSignMode(final String strOrderInfo, final Handler callback, int myWhat,
                                   Activity activity, boolean test_mode) {
        // Fixed product value and sign mode that are written into the order JSON by startPayment.
        String pay_product = "6";
        boolean sign_mode = true;
        return startPayment(strOrderInfo, callback, myWhat, activity, pay_product, sign_mode, test_mode);
    }

    public boolean payWithoutSignMode(final String strOrderInfo,
                                      final Handler callback, int myWhat, Activity activity, boolean test_mode) {
        /*
        * 此处使用pay_product = 1，不设置sign_mode。
        */
        String pay_product = "1";
        boolean sign_mode = false;
        return startPayment(strOrderInfo, callback, myWhat, activity, pay_product, sign_mode, test_mode);
    }

    /**
     * 支付费用
     *
     * @param strOrderInfo 订单信息（JSON）。
     * @param callback     在Activity中重载HandleMessage，可以获得异步的支付结果。
     * @param myWhat       支付结果消息的what值。
     * @param activity     支付要被绑定到的Activity，不可以是ApplicationContext。
     * @return true，调用成功；false，调用失败，
     */
    public boolean startPayment(final String strOrderInfo, final Handler callback, int myWhat, Activity activity,
                                String pay_product, boolean sign_mode, boolean test_mode) {
        // Returning false here sends nothing, and no message reaches the handler for this call.
        if (paying) {
            return false;
        } else {
            paying = true;
        }

        String stringOrderInfo = strOrderInfo;

        JSONObject newJson;
        // Each step reparses the current string and adds one field, so with both modes on the
        // order gains test_mode, sign_mode and pay_product. A JSONException is only printed, which
        // leaves the string as built so far and pay_product possibly absent.
        try {
            if (test_mode) {//test_mode为true表示当前测试模式
                newJson = new JSONObject(stringOrderInfo).put("test_mode", "1");
                stringOrderInfo = newJson.toString();
            }
            if (sign_mode) {
                newJson = new JSONObject(stringOrderInfo).put("sign_mode", "1");
                stringOrderInfo = newJson.toString();
            }
            newJson = new JSONObject(stringOrderInfo).put("pay_product", pay_product);
            stringOrderInfo = newJson.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        this.activity = activity;

        // Binding is skipped while a service from an earlier bind is still held. Both binding and
        // unbinding use the application context, because unbindService must be called on the
        // context that bound.
        if (payService == null) {
            this.activity.getApplicationContext().bindService(new Intent(activity, PayService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }

        final String payInfo = stringOrderInfo;

        // 调用pay方法之后进行异步操作，等待完成后传给handler
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 等待服务连接
                    synchronized (lock) {
                        // The null check under the lock covers a connection that finished before
                        // the worker got here, so the wait is skipped.
                        if (payService == null) {
                            lock.wait();
                        }
                    }

                    // 注册回调
                    payService.registerCallback(remoteCallback);
                    // 发起支付
                    String value = payService.pay(payInfo);
                    Logger.log("MobileSecurePayer", "服务端支付结果：" + value);

                    paying = false;
                    //解除绑定。
                    payService.unregisterCallback(remoteCallback);
                    SecurePayer.this.activity.getApplicationContext().unbindService(serviceConnection);
                    // 解除绑定后服务不再可用，下次支付重新绑定
                    payService = null;
                    // Delivered on the Handler's thread, with what set to myWhat and obj set to
                    // the string returned by pay.
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = value;
                    callback.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    paying = false;
                    // Unbinds only if a service was obtained. The handler then gets the exception
                    // text under the same what, so callers must tell the two outcomes apart by the
                    // string.
                    if (payService != null) {
                        SecurePayer.this.activity.getApplicationContext().unbindService(serviceConnection);
                        payService = null;
                    }
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = e.toString();
                    callback.sendMessage(msg);
                }
            }
        }).start();
        // True only means the worker was started; the payment result arrives later through the
        // handler.
        return true;
    }

    private IRemoteServiceCallback remoteCallback = new IRemoteServiceCallback.Stub() {
        public void startActivity(String packageName, String className, int iCallingPid, Bundle bundle) throws RemoteException {
            // Starts the class the service names in the given package, from the stored activity.
            // The bundle gains the service's calling pid under CallingPid, and a null bundle is
            // first replaced with an empty one.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            if (null == bundle) {
                bundle = new Bundle();
            }

            try {
                bundle.putInt("CallingPid", iCallingPid);
                intent.putExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.setClassName(packageName, className);
            activity.startActivity(intent);
        }

        public void payEnd(boolean arg0, String arg1) throws RemoteException {
            // 支付结束回调，此处不做处理
        }

        public boolean isHideLoadingScreen() throws RemoteException {
            return false;
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 当服务断开后，置空服务器接口
            payService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The assignment and notify run under the same lock the worker waits on, so the
                // worker either sees the service before waiting or is woken by this notify.
                synchronized (lock) {
                    // 获取服务器服务接口
                    payService = IPayService.Stub.asInterface(service);
                    // 唤醒等待服务连接的线程
                    lock.notify();
                }
            } catch (Exception e) {
                Log.d("MobileSecurePayer", e.getLocalizedMessage());
            }
        }
    };
}
