/*
 * Read-only payment parameters from the server: a continue flag, the pay order number and an SDK
 * parameter string.
 */
package unnamed;

/**
 * 获取支付相关参数
 */
public class PayParams {
    private boolean isContinue;//isContinue：是否继续新流程
    private String payOrderNo;
    private String sdkParams;

    public boolean isContinue() {
        return isContinue;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getSdkParams() {
        return sdkParams;
    }

    public PayParams() {
    }
}
