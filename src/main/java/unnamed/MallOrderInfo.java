/*
 * Order record as received from the server, used by the list and detail presenters. Each field is
 * copied into an order model, and the buttons map is handed to OrderActions.fillButtons.
 */
package unnamed;

import java.util.Map;

public class MallOrderInfo {

    private String url;

    private String createTime;
    private String goodsName;
    private String goodsPrice;
    private String nickName;
    private String id;
    private String orderNo;
    private String state;
    private String stateStr;
    private String listStateStr;
    /**
     * Keys become button action types and values become button labels. fillButtons sorts the
     * entries by key before filling the slots. A null map leaves both slots empty.
     */
    private Map<String, String> buttons;

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getListStateStr() {
        return listStateStr;
    }

    public Map<String, String> getButtons()
    {
        return buttons;
    }

    public String getUrl() {
        return url;
    }
}
