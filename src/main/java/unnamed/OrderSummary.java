package unnamed;

import com.eldatro.loan.utils.MoneyFormatter;

/**
 * Holds raw strings. Price and time are formatted on every get, while the status is returned as
 * stored.
 */
public class OrderSummary {

    private String price;

    private String time;

    private String status;

    public String getPrice() {
        return MoneyFormatter.format(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return TimeFormatter.format(TimeFormatter.TimeUnit.SECOND, time);
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
