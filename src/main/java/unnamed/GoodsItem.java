/*
 * Row model for a cashback goods entry. The price is shown as the raw value followed by the yuan
 * unit, and the amount is placed into a formatted string.
 */
package unnamed;

import com.eldatro.loan.R;

public class GoodsItem {
    private String price;
    private String amount;
    private String id;

    public String getPriceText() {
        // For example, price "99" reads as "99" followed by the unit string. A null price becomes
        // "null" followed by the unit, through Java string concatenation.
        return price + ResourceUtils.getString(R.string.unit_yuan);
    }

    public void setPrice(String v) {
        price = v;
    }

    public String getAmountText() {
        return ResourceUtils.getString(R.string.cashback_amout, amount);
    }

    public void setAmount(String v) {
        amount = v;
    }

    public String getId() {
        return id;
    }

    public void setId(String v) {
        id = v;
    }
}
