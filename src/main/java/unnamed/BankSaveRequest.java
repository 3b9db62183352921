/*
 * Request body with write-only fields; nothing in this class reads them back.
 */
package unnamed;

/**
 * 银行卡保存请求
 */
public class BankSaveRequest {
    private String cardNo;
    private String bank;
    private String name;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setName(String name) {
        this.name = name;
    }
}
