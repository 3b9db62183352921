/*
 * Shared goods fields parsed from the server, all kept as strings and exposed through read-only
 * getters. GoodsDetail extends it with instalment plans.
 */
package unnamed;

public class GoodsBase {
    private String categoryId;
    private String categoryName;
    //商品描述
    private String detail;
    private String inventory;
    private String id;
    private String name;
    /**
     * 主图
     */
    private String path;
    private String people;
    /**
     * price, rate, inventory and people stay strings. Any arithmetic or formatting must parse them
     * first and must handle a null or non-numeric value there.
     */
    private String price;
    private String rate;

    public String getCategoryId() {
        return categoryId;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getInventory() {
        return inventory;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPeople() {
        return people;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }
}
