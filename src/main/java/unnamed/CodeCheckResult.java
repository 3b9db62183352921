/*
 * Holds the reply to an SMS send or code check, read-only; state is a string code.
 */
package unnamed;

/**
 * 短信发送及验证码校验结果, state "10" means success
 */
public class CodeCheckResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
