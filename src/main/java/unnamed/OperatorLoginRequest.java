/*
 * Write-only holder for an operator login request: account, password, query password, next step
 * type and captcha. Each is set separately with no validation, so unset fields stay null.
 */
package unnamed;

public class OperatorLoginRequest {

    private String operatorAct;

    private String operatorPas;

    private String queryPwd;

    private String nextType;

    private String captcha;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setNextType(String nextType) {
        this.nextType = nextType;
    }

    public void setOperatorAct(String operatorAct) {
        this.operatorAct = operatorAct;
    }

    public void setOperatorPas(String operatorPas) {
        this.operatorPas = operatorPas;
    }

    public void setQueryPwd(String queryPwd) {
        this.queryPwd = queryPwd;
    }
}
