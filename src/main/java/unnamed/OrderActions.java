/*
 * Singleton that carries out the actions behind order buttons. fillButtons turns a server button
 * map into the two typed button slots of an order model. onOrderButtonClick later dispatches on
 * one of those types: it cancels after a confirm dialog, opens a web view, opens the scrapingCard
 * route, or starts payment. Payment fetches pay parameters and may pass them to SecurePayer, whose
 * reply returns through PaymentHandler into handleRepayResponse. A finished cancel, and a payment
 * without a result URL, broadcast "refreshOrder", which OrderListFragment listens for.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.OrderService;
import com.eldatro.loan.network.api.UserService;
import com.eldatro.loan.utils.DialogUtils;
import com.eldatro.loan.utils.LoadingDialogUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderActions {
    private OrderActions() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when InstanceHolder is first used, and class
     * initialization makes that thread-safe.
     */
    public static OrderActions getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static OrderActions INSTANCE = new OrderActions();
    }

    /**
     * Copies a buttons map into an order's two button slots, firstButtonType/firstButtonText and
     * secondButtonType/secondButtonText. Entries are sorted by key, so the server's map order is
     * ignored. With three or more keys each later entry overwrites the second slot, e.g. keys a,
     * b, c leave b's pair replaced by c's. A null key makes the TreeMap copy throw
     * NullPointerException.
     */
    public void fillButtons(Map<String, String> map, OrderItemModel order) {
        // The slots are reset before the null check, so a null map still clears buttons left over
        // from an earlier fill.
        if (order != null) {
            order.setFirstButtonType("");
            order.setFirstButtonText("");
            order.setSecondButtonType("");
            order.setSecondButtonText("");
        }
        if (map == null || order == null) {
            return;
        }
        int i = 0;
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (i == 0) {
                order.setFirstButtonType(entry.getKey());
                order.setFirstButtonText(entry.getValue());
            } else {
                order.setSecondButtonType(entry.getKey());
                order.setSecondButtonText(entry.getValue());
            }
            i++;
        }
    }

    public void onOrderButtonClick(View v, String type, String orderId, String url) {
        // activity is final so the anonymous dialog and network callbacks below can capture it.
        final Activity activity = ViewUtils.getActivity(v);

        // An empty type, which fillButtons leaves in unused slots, matches no case and does
        // nothing. A null type makes the String switch throw NullPointerException.
        switch (type) {
            // Cancelling needs confirmation. The first listener only dismisses the dialog; the
            // second dismisses it and then calls cancelOrder.
            case "abolish":
                DialogUtils.showDialog(activity, R.string.button_logic_toast_cancel_order,
                        R.string.button_logic_cancel, R.string.dialog_confirm,
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                dialog.dismiss();
                                cancelOrder(activity, orderId);
                            }
                        });
                return;
            case "game":
                openWebView(activity, url);
                return;
            case "sweepstake":
                openScrapingCard(activity, orderId);
                return;
            case "needPay":
                payImmediately(activity, orderId, url);
                break;
        }
    }

    /**
     * Without a URL, order lists reload through the "refreshOrder" broadcast. With a URL,
     * navigation goes to the operateResult route with type "2" and the order id. The URL itself is
     * not passed on.
     */
    private static void showPaymentResult(Context activity, String orderId, String url) {
        if (TextUtils.isEmpty(url)) {
            activity.sendBroadcast(new Intent("refreshOrder"));
        } else {
            Router.getInstance().build("/factory/mall/operateResult")
                .withString("type", "2")
                .withString("id", orderId).navigation();
        }
    }

    private void payImmediately(final Activity activity, final String orderId, final String url) {
        // Asks the server for payment parameters. The callback shows a loading dialog built on the
        // activity, and only the success path is handled here.
        ApiClient.create(OrderService.class).immediatePayment(orderId)
            .enqueue(new NetworkCallback<ApiResponse<PayParams>>(
                new LoadingDialogUtils().createLoadingDialog(activity)) {
                @Override
                public void onSuccess(Call<ApiResponse<PayParams>> call,
                                      Response<ApiResponse<PayParams>> response) {
                    PayParams info = response.body().getData();
                    handlePaymentResult(activity, orderId, info, url);
                }
            });
    }

    private void openScrapingCard(Context context, String orderId) {
        Router.getInstance().build("/factory/order/scrapingCard").withString("id", orderId).navigation();
    }

    private void openWebView(Context activity, String url) {
        Router.getInstance().build("/factory/common/webView").withString("url", url).navigation();
    }

    private void cancelOrder(Context activity, String orderId) {
        // On success, shows the server's message as a toast and broadcasts "refreshOrder" so
        // listening order lists reload.
        ApiClient.create(OrderService.class).cancelOrder(orderId)
            .enqueue(new NetworkCallback<ApiResponse>(
                new LoadingDialogUtils().createLoadingDialog(activity)) {
                @Override
                public void onSuccess(Call<ApiResponse> call,
                                      Response<ApiResponse> response) {
                    ToastUtil.show(response.body().getMsg());
                    activity.sendBroadcast(new Intent("refreshOrder"));
                }
            });
    }

    private void handlePaymentResult(
        final Activity activity, final String orderId, final PayParams info, final String url) {
        // isContinue decides whether the SDK step is needed. If true, the SDK params go to
        // SecurePayer, with a PaymentHandler to receive its reply. Otherwise a success toast is
        // shown and showPaymentResult runs at once.
        if (info.isContinue()) {
            new SecurePayer().payWithoutSignMode(info.getSdkParams(),
                new PaymentHandler(activity, orderId, url), 1, activity, false);
        } else {
            ToastUtil.show(R.string.payment_succeed);
            showPaymentResult(activity, orderId, url);
        }
    }

    /**
     * Receives SecurePayer's reply as a Message. It holds the activity only weakly, so a pending
     * reply does not keep a finished activity alive; in that case activityRef.get() passes null
     * on.
     */
    static class PaymentHandler extends Handler {
        private String orderId;
        private String url;
        private WeakReference<Activity> activityRef;

        PaymentHandler(Activity activity, String orderId, String url) {
            this.orderId = orderId;
            this.url = url;
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, with msg.obj taken as the reply JSON text. Other codes
            // are ignored.
            switch (msg.what) {
                case 1:
                    String text = (String) msg.obj;
                    handleRepayResponse(activityRef.get(), text, orderId, url);
                    break;

                default:
                    break;
            }
        }
    }

    private static void handleRepayResponse(
        final Activity activity, String text, final String orderId, final String url) {
        // optString returns an empty string for any key missing from the reply.
        JSONObject jsonObject = Logger.parseJson(text);
        String ret_code = jsonObject.optString("ret_code");
        String ret_msg = jsonObject.optString("ret_msg");
        String result_pay = jsonObject.optString("result_pay");
        final String no_order = jsonObject.optString("no_order");
        // Two ret_code values are accepted. Of those, only a SignResultParser result type of 2
        // reports back to the server through activeRepaymentReturn with no_order and result_pay;
        // any other type does nothing further.
        if ("0000".equals(ret_code) || "2008".equals(ret_code)) {
            SignResultParser parser = new SignResultParser(text);
            if (parser.getResultType() == 2) {
                ApiClient.create(UserService.class)
                    .activeRepaymentReturn(no_order, result_pay)
                    .enqueue(new NetworkCallback<ApiResponse>(
                        new LoadingDialogUtils().createLoadingDialog(activity)) {
                        @Override
                        public void onSuccess(Call<ApiResponse> call,
                                              Response<ApiResponse> response) {
                            // showPaymentResult runs only after the user dismisses the dialog that
                            // shows the server's message.
                            DialogUtils.showMessageDialog(
                                activity, response.body().getMsg(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        dialog.dismissWithAnimation();
                                        showPaymentResult(activity, orderId, url);
                                    }
                                });
                        }
                    });
            }
        } else {
            // Rejected replies show ret_msg on AppContext's current activity, not on the captured
            // one.
            DialogUtils.showMessageDialog(
                AppContext.getCurrentActivity(), ret_msg, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                    }
                });
        }
    }
}
