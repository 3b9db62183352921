/*
 * Order submission body with set-only fields, all strings, so amount and coordinate go out exactly
 * as the caller formatted them. Nothing here checks the values or reads them back.
 */
package unnamed;

/**
 * 订单提交请求
 */
public class CommitOrderRequest {
    private String address;
    private String amount;
    private String coordinate;
    private String goodsId;
    private String goodsName;
    private String nickName;
    private String tradePwd;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTradePwd(String tradePwd) {
        // The trade password is kept exactly as set, in a plain field of this object.
        this.tradePwd = tradePwd;
    }
}
