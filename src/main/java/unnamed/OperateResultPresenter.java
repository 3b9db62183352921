/*
 * Sets up the order result screen from a type code. "0" gets the audit-waiting icon and texts, "1"
 * the audit-failed ones, and "2" or any other value the payment-succeeded ones. The parent
 * ScratchPresenter is built with the order id, and its result supplies the game flag and the share
 * URL. onLoaded repeats the visibility update once that result is loaded. Both buttons open the
 * main screen and then the order detail.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;

public class OperateResultPresenter extends ScratchPresenter {
    private GoodsViewModel viewModel;
    private String orderId;

    public OperateResultPresenter(String orderId, String type) {
        // super runs before viewModel exists, so applyResult, called afterwards, is the first
        // place the view model is filled.
        super(orderId);
        this.orderId = orderId;
        viewModel = new GoodsViewModel();
        applyResult(type);
    }

    private void applyResult(String type) {
        // Switching on a String throws NullPointerException if type is null.
        switch (type) {
            case "0":
                viewModel.setTitle(ResourceUtils.getString(R.string.operate_result_audit));
                viewModel.setIcon(ResourceUtils.getDrawable(R.drawable.icon_audit_waiting));
                viewModel.setSubtitle(ResourceUtils.getString(R.string.operate_result_waiting));
                viewModel.setHint(ResourceUtils.getString(R.string.operate_result_look_my_order));
                viewModel.setSelected(false);
                break;
            case "1":
                viewModel.setTitle(ResourceUtils.getString(R.string.operate_result_audit));
                viewModel.setIcon(ResourceUtils.getDrawable(R.drawable.icon_audit_failed));
                viewModel.setSubtitle(ResourceUtils.getString(R.string.operate_result_failed));
                viewModel.setHint(ResourceUtils.getString(R.string.operate_result_look_my_order));
                viewModel.setSelected(false);
                break;
            case "2":
            // Any unknown code falls through to the success branch.
            default:
                viewModel.setTitle(ResourceUtils.getString(R.string.operate_result_payment));
                viewModel.setIcon(ResourceUtils.getDrawable(R.drawable.icon_payment_succeed));
                viewModel.setSubtitle(ResourceUtils.getString(R.string.operate_result_succeed));
                viewModel.setHint(ResourceUtils.getString(R.string.operate_result_look_my_order));
                viewModel.setSelected(true);
                // Uses whatever result the parent holds at construction; onLoaded sets visibility
                // again after loading finishes.
                viewModel.setVisible(getResult().isGame());
                break;
        }
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        viewModel.setVisible(getResult().isGame());
    }

    public void onViewOrder(View v) {
        Router.getInstance().build("/factory/main").withInt("type", 1).navigate();
        Router.getInstance().build("/factory/order/orderDetail").withString("id", orderId).navigate();
    }

    public void onShare(View v) {
        // The order detail opens first, and then the game action runs with the result's URL.
        onViewOrder(v);

        OrderActions.getInstance().onOrderButtonClick(v, "game", orderId, getResult().getUrl());
    }

    public GoodsViewModel getViewModel() {
        return viewModel;
    }
}
