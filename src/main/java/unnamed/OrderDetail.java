/*
 * Order detail payload: the goods with their instalment plans, a verification summary, a refusal
 * flag, a remark, the id of an unfinished order, and three boolean flags that control the home
 * page buttons.
 */
package unnamed;

public class OrderDetail {

    private GoodsDetail goodsDetail;
    private AuthSummary auth;

    //下面3个字段控制 首页底部button显示状态
    // true 不要显示
    private boolean isPwd, isRepay, isBorrow;
    private boolean isRefuse;
    private String remark;
    private String unfinishOrderId;

    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public boolean isPwd() {
        return isPwd;
    }

    public boolean isRepay() {
        return isRepay;
    }

    public boolean isBorrow() {
        return isBorrow;
    }

    public boolean isRefuse() {
        return isRefuse;
    }

    public AuthSummary getAuth() {
        return auth;
    }

    public String getRemark() {
        return remark;
    }

    public String getUnfinishOrderId() {
        return unfinishOrderId;
    }
}
