/*
 * Holds one loan application record with its repayment stages, and classifies it only by the
 * string code in applyState.
 */
package unnamed;

import java.util.List;

public class ApplyRecord {
    private String id;
    private String state;
    private String stateStr;
    /**
     * Only applyState drives the three status checks below, and state and stateStr are returned as
     * stored. A null or unrecognised code makes all three checks false, and the codes are
     * distinct, so at most one check is true.
     */
    private String applyState;
    private List<RepayStage> mallOrderRepay;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getApplyState() {
        return applyState;
    }

    public List<RepayStage> getMallOrderRepay() {
        return mallOrderRepay;
    }

    /**
     * 申请失败
     */
    public boolean isFailed() {
        return "10".equals(applyState);
    }

    /**
     * 申请成功,待放款
     */
    public boolean isWaiting() {
        return "20".equals(applyState);
    }

    /**
     * 已放款
     */
    public boolean isSucceed() {
        return "30".equals(applyState);
    }
}
