/*
 * Holds card details as the server returns them, read-only here; changeAble is kept as a string,
 * not a boolean.
 */
package unnamed;

/**
 * 用户银行卡信息
 */
public class BankCardInfo {
    private String bank;
    private String phone;
    private String cardNo;
    private String changeAble;

    public String getBank() {
        return bank;
    }

    public String getPhone() {
        return phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getChangeAble() {
        return changeAble;
    }
}
