package unnamed;

import android.databinding.BaseObservable;

/**
 * 我的银行卡 model
 */
public class BankCardModel extends BaseObservable {
    private String bankName;
    private String cardNumber;
    private String cardHolder;



    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        // 数据绑定属性 id
        notifyPropertyChanged(68);
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        notifyPropertyChanged(52);
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
        notifyPropertyChanged(60);
    }
}
