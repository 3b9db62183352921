/*
 * Holds a bank card form for data binding. Each setter stores its value and tells the binding
 * which property changed, by its generated id. Most setters also report a change through
 * onStateChanged, which switches the submit button on.
 */
package unnamed;

/**
 * 银行卡信息提交
 */
public class BankCardFormModel extends SubmitEnabledObservable {

    private String name;

    private String bank;

    private String cardNo;

    private String phone;

    private boolean agreed = false;

    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Every field edit enables submit through onStateChanged.
        onStateChanged();
        // 数据绑定属性 id
        notifyPropertyChanged(52);
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
        onStateChanged();
        notifyPropertyChanged(6);
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
        onStateChanged();
        notifyPropertyChanged(14);
    }

    public String getPhone() {
        // Returns the masked number; the raw value stays in the field.
        return PhoneMaskUtils.maskPhone(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        onStateChanged();
        notifyPropertyChanged(60);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        // Neither notifies bindings nor calls onStateChanged.
        this.agreed = agreed;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        // Unlike the other setters, does not call onStateChanged.
        notifyPropertyChanged(69);
    }

    @Override
    protected void onStateChanged() {
        // Nothing in this class turns submit off again. The first edit to name, bank, card number
        // or phone leaves it on, even if that field is then cleared.
        setSubmitEnabled(true);
    }
}
