// Stand-in for the payment SDK's model BankCard (com.zenbevio.secure.model), not served: the card
// an order is paid with.
package com.zenbevio.secure.model;

public class BankCard {

    private final String bankName;
    private final String cardNo;

    public BankCard(String bankName, String cardNo) {
        this.bankName = bankName;
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
