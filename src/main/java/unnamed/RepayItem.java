/*
 * Plain bean for one list row with getter and setter pairs and no logic. amount and penalty are
 * strings kept exactly as set, so any number formatting has to happen before the setter, and this
 * class sends no change notifications.
 */
package unnamed;

/**
 * One row of a stage or repayment list, holding display texts only.
 */
public class RepayItem {
    private String step;
    private String desc;
    private String prompt;
    private String amount;
    private String penalty;
    private boolean currentNote;

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    // true for the stage that is due now
    public boolean isCurrentNote() {
        return currentNote;
    }

    public void setCurrentNote(boolean currentNote) {
        this.currentNote = currentNote;
    }
}
