/*
 * One repayment stage of an order detail. It holds amounts and penalties as strings, display
 * texts, a state code and whether it is the current stage, with getters only.
 */
package unnamed;

public class RepayStage {

    /**
     * Amounts arrive as strings. OrderDetailPresenter formats them with MoneyFormatter and parses
     * penaltyAmout with PriceFormatter to test it for zero.
     */
    private String alreadyPenaltyAmout;
    private String alreadyRepayAmount;
    private String amount;
    private String penaltyAmout;
    private String repayTimeStr;
    private String stageStr;
    private String stages;
    private String state;
    private String stateStr;
    /**
     * OrderDetailPresenter copies this into each row's current-note flag.
     */
    private boolean currentNode;

    public String getAmount() {
        return amount;
    }

    public String getPenaltyAmout() {
        return penaltyAmout;
    }

    public String getAlreadyRepayAmount() {
        return alreadyRepayAmount;
    }

    public String getAlreadyPenaltyAmout() {
        return alreadyPenaltyAmout;
    }

    public String getRepayTimeStr() {
        return repayTimeStr;
    }

    public String getStageStr() {
        return stageStr;
    }

    public String getStages() {
        return stages;
    }

    public String getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public boolean isCurrentNode() {
        return currentNode;
    }
}
