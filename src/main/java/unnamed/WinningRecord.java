/*
 * One winning entry as received from the server, with getters only. WinningListPresenter reads
 * only amount, createTime and stateStr from it.
 */
package unnamed;

public class WinningRecord {
    private String goodsId;
    private String userId;
    private String remark;
    private String id;
    private String createTime;
    private String orderId;
    private String amount;
    /**
     * stateStr, not state, becomes the row's status text in WinningListPresenter.
     */
    private String stateStr;
    private String state;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getUserId() {
        return userId;
    }
}
