/*
 * Write-only holder for a bank signing request: agreement number, sign result, bank, card number,
 * phone and a uuid. Each is set separately with no validation, and the class has no getters, so
 * any field left unset stays null.
 */
package unnamed;

public class BankSignRequest {

    private String agreeNo;

    private String signResult;

    private String bank;

    private String cardNo;

    private String phone;

    private String uuid;

    public void setAgreeNo(String agreeNo) {
        this.agreeNo = agreeNo;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
