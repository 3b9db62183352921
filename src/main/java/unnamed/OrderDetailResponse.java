/*
 * Detail payload that pairs the order record with its list of repayment stages.
 */
package unnamed;

import java.util.List;

public class OrderDetailResponse {
    private MallOrderInfo mallOrder;
    private List<RepayStage> mallOrderRepay;

    public MallOrderInfo getMallOrder() {
        return mallOrder;
    }

    public List<RepayStage> getMallOrderRepay() {
        return mallOrderRepay;
    }
}
