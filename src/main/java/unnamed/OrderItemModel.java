/*
 * Wraps order data for list binding. The inherited number, time and price getters are overridden
 * to return display text, and five extra fields hold the two action buttons' texts and types and a
 * contract link. Because of the overrides, any inherited OrderInfo code that calls getNo, getTime
 * or getPrice also receives the formatted text; getRawPrice is the way back to the plain price.
 */
package unnamed;

import com.eldatro.loan.R;
import com.eldatro.loan.utils.MoneyFormatter;

/**
 * Order view model whose getters for number, time and price return display text. The raw values
 * stay in OrderInfo.
 */
public class OrderItemModel extends OrderInfo {

    private String firstButtonText;

    private String secondButtonText;

    private String firstButtonType;

    private String secondButtonType;

    private String contractUrl;

    public String getFirstButtonText() {
        return firstButtonText;
    }

    public void setFirstButtonText(String firstButtonText) {
        this.firstButtonText = firstButtonText;
        notifyPropertyChanged(11);
    }

    public String getSecondButtonText() {
        return secondButtonText;
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
        notifyPropertyChanged(12);
    }

    public String getFirstButtonType() {
        return firstButtonType;
    }

    public void setFirstButtonType(String firstButtonType) {
        this.firstButtonType = firstButtonType;
        notifyPropertyChanged(56);
    }

    public String getSecondButtonType() {
        return secondButtonType;
    }

    public void setSecondButtonType(String secondButtonType) {
        this.secondButtonType = secondButtonType;
        notifyPropertyChanged(57);
    }

    public String getContractUrl() {
        return contractUrl;
    }

    /**
     * Unlike the other setters, this one sends no property-change notification, so bound views do
     * not refresh when it changes.
     */
    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    @Override
    public String getNo() {
        // Puts the raw order number into the order_no string resource as its format argument.
        return ResourceUtils.getString(R.string.order_no, super.getNo());
    }

    @Override
    public String getTime() {
        // The raw time is passed to TimeFormatter.format with the SECOND unit.
        return TimeFormatter.format(TimeFormatter.TimeUnit.SECOND, super.getTime());
    }

    @Override
    public String getPrice() {
        return MoneyFormatter.format(super.getPrice());
    }

    /**
     * Returns the unformatted price, because getPrice is overridden to return formatted text.
     */
    protected String getRawPrice() {
        return  super.getPrice();
    }
}
