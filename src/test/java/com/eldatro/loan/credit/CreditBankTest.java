/*
 * Tests adding a bank card from the credit centre. An empty or short card number shows validation
 * dialogs, a card whose signing the payment SDK does not confirm is not bound, and a confirmed
 * card is bound, shown as done, and opens the bound-card screen, whose change button reopens the
 * add screen. Unqualified helpers such as loginUser, openCreditCentre, tapRow, content, confirm,
 * idle, rowShows and waitForStart are inherited from CreditTestCase.
 */
package com.eldatro.loan.credit;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditBankAct;
import com.eldatro.loan.module.user.ui.activity.CreditBindBankAct;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.zenbevio.secure.service.PayService;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static com.eldatro.loan.TestSupport.firstViewOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CreditBankTest extends CreditTestCase {

    @Before
    public void bindPayService() {
        // Registered before each test, so that bindService on the bank screen reaches PayService.
        TestSupport.connectPayService();
    }

    /** Centre, bank item: the add-card screen (type "0"). */
    private CreditBankAct openAddCard() {
        loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "收款银行卡");
        return startNext(CreditBankAct.class);
    }

    private void pickFirstBank(final Activity bank) {
        // the picker opens once the bank dictionary has come (until then a toast asks to wait)
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The click is repeated at every step because until the dictionary arrives it only
                // shows a toast; the search also covers views that aren't VISIBLE.
                viewWithText(content(bank), "请选择开户银行", false).performClick();
                idle();
                // A SweetAlertDialog is excluded, so an earlier validation dialog that is still
                // latest doesn't count as the picker.
                return TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                        && !(TestSupport.latestDialog() instanceof SweetAlertDialog);
            }
        }, 5000));
        // Confirms the picker's default, the first bank, which the first test then expects to see
        // on the screen.
        viewWithText(TestSupport.latestDialog().getWindow().getDecorView(), "确定", false).performClick();
        idle();
    }

    private void submit(Activity bank) {
        // Idles first, so pending work from the step before, such as a text change, is done before
        // Save is clicked.
        idle();
        viewWithText(content(bank), "保存", false).performClick();
    }

    @Test
    public void cardNumberChecksShowTheirDialogs() {
        CreditBankAct bank = openAddCard();
        assertNotNull(viewWithText(content(bank), "请绑定本人名下的储蓄卡", false));
        submit(bank);
        // Saving with no bank picked shows the bank prompt as a dialog, and confirm dismisses it
        // before the next step.
        confirm(waitForDialog("请选择开户银行"));

        pickFirstBank(bank);
        assertNotNull(viewWithText(content(bank), "中国工商银行", false));
        submit(bank);
        // With a bank picked but no number, the empty-number dialog comes next, so the bank is
        // checked before the number.
        confirm(waitForDialog("请输入银行卡号"));

        ((EditText) firstViewOfType(content(bank), EditText.class)).setText("62220212345");
        submit(bank);
        waitForDialog("请输入正确的银行卡号");
    }

    @Test
    public void unsignedCardIsNotBound() {
        // Unlike openAddCard, this keeps the returned user so its BackendState record can be read
        // at the end.
        BackendState.User user = loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "收款银行卡");
        CreditBankAct bank = startNext(CreditBankAct.class);
        pickFirstBank(bank);
        ((EditText) firstViewOfType(content(bank), EditText.class)).setText("6222021234567890123");
        submit(bank);
        // the payment SDK answers the user left the signing
        confirm(waitForDialog("用户中途取消支付操作"));
        // The user's backend record still holds bankCardState "10" after the cancelled signing.
        assertEquals("10", user.auth.get("bankCardState"));
    }

    @Test
    public void signedCardIsBoundShownAndChangeable() {
        // Set before the screen opens, so the SDK confirms the signing; resetStatics sets it back
        // to false after the test.
        PayService.setUserConfirms(true);
        CreditBankAct bank = openAddCard();
        pickFirstBank(bank);
        ((EditText) firstViewOfType(content(bank), EditText.class)).setText("6222021234567890123");
        submit(bank);
        confirm(waitForDialog("银行卡绑定成功"));
        // Confirming the success dialog finishes the add screen.
        assertTrue(bank.isFinishing());

        // the centre shows the card bound; its item now opens the bound card
        CreditCenterAct centre = openCreditCentre();
        // rowShows checks that the bank row now shows the done text.
        assertTrue(rowShows(centre, "收款银行卡", "已完成"));
        tapRow(centre, "收款银行卡");
        final CreditBindBankAct bound = startNext(CreditBindBankAct.class);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // the card and the remark list come from two requests
                return viewWithText(content(bound), "622****0123", false) != null
                        && viewWithText(content(bound), "请绑定本人的储蓄卡", false) != null;
            }
        }, 5000));
        assertNotNull(viewWithText(content(bound), "中国工商银行", false));

        viewWithText(content(bound), "更换银行卡", false).performClick();
        // Taken with waitForStart, not startNext, so the intent itself can be checked for its
        // class and its type extra.
        Intent change = waitForStart();
        assertEquals(CreditBankAct.class.getName(), change.getComponent().getClassName());
        // The change path reopens CreditBankAct with type "1", not the "0" of the add path.
        assertEquals("1", change.getStringExtra("type"));
    }
}
