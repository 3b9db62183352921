/*
 * Builds the payment screen's repayment rows from an order record passed in by order confirm. The
 * pay tap goes to OrderActions with the order id and the payment URL constant.
 */
package unnamed;

import android.view.View;

import com.eldatro.loan.R;
import com.eldatro.loan.common.CommonConstants;
import com.eldatro.loan.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrderPaymentPresenter {
    private EmptyOrderModel repayModel;
    private String orderId;

    public OrderPaymentPresenter(ApplyRecord record) {
        repayModel = new EmptyOrderModel();

        bindOrder(record);
    }

    private void bindOrder(ApplyRecord record) {
        orderId = record.getId();

        List<RepayStage> stages = record.getMallOrderRepay();
        ArrayList<RepayItem> items = new ArrayList<>();
        int stageIndex = 0;

        for (RepayStage stage : stages) {
            RepayItem item = new RepayItem();

            // stageIndex is 1-based after this increment. The first stage is labelled as the down
            // payment and later ones by their due date; for example, three stages give row 1 as
            // the down payment and rows 2 and 3 with their payable day.
            stageIndex++;

            if (stageIndex == 1) {
                item.setDesc(ResourceUtils.getString(R.string.order_payment_down));
            } else {
                item.setDesc(ResourceUtils.getString(R.string.order_payment_payable_day, stage.getRepayTimeStr()));
            }

            item.setStep(ResourceUtils.getString(R.string.order_payment_step, stageIndex, stage.getStateStr()));
            item.setAmount(MoneyFormatter.formatMoney(stage.getAmount()));
            // Marks which stage is the current one.
            item.setCurrentNote(stage.isCurrentNode());

            items.add(item);
        }

        repayModel.setRepayInfo(items);
    }

    public void onPayClick(View v) {
        // orderId is set in bindOrder, which the constructor always runs, so it holds the record's
        // id here.
        OrderActions.getInstance().onOrderButtonClick(v, "needPay", orderId, CommonConstants.PAYMENT_URL);
    }

    public EmptyOrderModel getRepayModel() {
        return repayModel;
    }
}
