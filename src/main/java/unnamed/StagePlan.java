/*
 * One instalment plan for a goods item, with every field a string: plan id, cycle type, number of
 * stages, amount, last repayment date and goods id. It has getters only.
 */
package unnamed;

public class StagePlan {
    //分期方案编号
    private String id;
    //周期类型 MonthDay(月天)
    private String type;
    //期数
    private String stages;

    //金钱
    private String money;
    //最后还款日 Mill
    private String deadline;
    //商品ID
    private String goodsId;

    public String getDeadline() {
        return deadline;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getStages() {
        return stages;
    }

    public String getType() {
        return type;
    }
}
