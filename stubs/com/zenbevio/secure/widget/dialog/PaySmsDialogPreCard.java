// Stand-in for the payment SDK's SMS dialog (com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard),
// not served: it tells which card the SMS code is for and to which phone it went.
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.zenbevio.secure.controller.PayActivityController;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

public class PaySmsDialogPreCard extends Dialog {

    private final BankCard card;
    private final String phone;

    public PaySmsDialogPreCard(PayActivityController controller, PayInfo payInfo, BankCard card, String smsType, String phone) {
        super(controller.activity);
        this.card = card;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(getContext());
        String cardNo = card.getCardNo() == null ? "" : card.getCardNo();
        String tail = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        message.setText("短信验证码已发送至" + phone + "（" + card.getBankName() + " 尾号" + tail + "）");
        setContentView(message);
    }
}
