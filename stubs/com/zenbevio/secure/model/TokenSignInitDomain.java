// Stand-in for the payment SDK's model TokenSignInitDomain (com.zenbevio.secure.model), not
// served: the reply that starts a token signing, naming the card it is for.
package com.zenbevio.secure.model;

public class TokenSignInitDomain {

    private final BankCard payCard;

    public TokenSignInitDomain(BankCard payCard) {
        this.payCard = payCard;
    }

    public BankCard getPayCard() {
        return payCard;
    }
}
