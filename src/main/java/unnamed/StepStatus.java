package unnamed;

/**
 * Exposes whether a step is finished and which type comes next, through getters only.
 */
public class StepStatus {

    private boolean finish;

    private String nextType;

    public boolean isFinish() {
        return finish;
    }

    public String getNextType() {
        return nextType;
    }
}
