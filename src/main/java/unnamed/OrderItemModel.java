package unnamed;

import com.eldatro.loan.R;
import com.eldatro.loan.utils.MoneyFormatter;

/**
 * Order view model whose getters for number, time and price return display text. The raw values
 * stay in OrderInfo.
 */
public class OrderItemModel extends OrderInfo {

    private String status;

    private String loanAmount;

    private String dueDate;

    private String repayDate;

    private String contractUrl;

    public String getStatus2() {
        return status;
    }

    public void setStatus2(String status) {
        this.status = status;
        notifyPropertyChanged(11);
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
        notifyPropertyChanged(12);
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
        notifyPropertyChanged(56);
    }

    public String getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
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
        return ResourceUtils.getString(R.string.order_no, super.getNo());
    }

    @Override
    public String getTime() {
        return TimeFormatter.format(TimeFormatter.TimeUnit2.SECOND, super.getTime());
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
