/*
 * Tests the personal info step. The face and ID card scans are answered with fake results, and the
 * server's OCR fills in the name and number. Before saving, the form checks the face, then the
 * address detail. A second test uses up the OCR tries on an unreadable card and expects a reopened
 * screen to refuse the scan. waitForTries gates both tests on the screen having loaded its try
 * counts from the server.
 */
package com.eldatro.loan.credit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.backend.BackendState;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.eldatro.loan.module.user.ui.activity.CreditPersonAct;
import com.welvarex.CardOperate;
import com.welvarex.liveness.FaceOperate;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import unnamed.CreditPersonActBinding;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CreditPersonTest extends CreditStepTestCase {

    /**
     * Card text the backend treats as OCR input; the name and number in it are what the form must
     * show after a scan.
     */
    private static final String FRONT = "姓名 李小明\n性别 男 民族 汉\n住址 北京市海淀区中关村大街1号\n公民身份号码 11010819900307123X";
    private static final String BACK = "中华人民共和国居民身份证\n签发机关 北京市公安局海淀分局\n有效期限 2015.01.01-2035.01.01";

    @Test
    public void scansFaceAndCardThenSavesPersonalInfo() {
        BackendState.User user = loginUser();
        // Undoes the done state loginUser sets, so the personal info step is open for editing.
        user.auth.put("idState", "10");
        ActivityController<CreditCenterAct> centre = openCentre();
        tapRow(centre.get(), "个人信息");
        CreditPersonAct person = startNext(CreditPersonAct.class);
        waitForTries(person);

        // submit checks the face first
        viewWithText(content(person), "保存", false).performClick();
        // Nothing is scanned yet, so the save is refused at the face check before any other field
        // is looked at.
        confirm(waitForDialog("请先完成人脸识别"));

        clickImage(person, "人脸识别");
        ShadowActivity.IntentForResult face = waitForResultStart(person);
        assertEquals(FaceOperate.ACTION_SCAN_FACE, face.intent.getAction());
        answer(person, face, new Intent().putExtra(FaceOperate.EXTRA_IMAGE, "face".getBytes(StandardCharsets.UTF_8)));

        clickImage(person, "身份证正面");
        ShadowActivity.IntentForResult card = waitForResultStart(person);
        assertEquals(CardOperate.ACTION_SCAN_CARD, card.intent.getAction());
        // Both sides come back in one result; the back text is the same in both tests, so only the
        // front decides whether OCR succeeds.
        answer(person, card, new Intent()
                .putExtra(CardOperate.EXTRA_FRONT, FRONT.getBytes(StandardCharsets.UTF_8))
                .putExtra(CardOperate.EXTRA_BACK, BACK.getBytes(StandardCharsets.UTF_8)));
        // the server's OCR fills in the name and number
        assertTrue(waitForText(person, "李小明"));
        assertTrue(shows(person, "11010819900307123X"));

        type(person, "学历", "本科");
        type(person, "现居地址", "北京市海淀区");
        viewWithText(content(person), "保存", false).performClick();
        // The coarse address alone is not enough; the detail field is checked separately.
        confirm(waitForDialog("请输入现居详细地址"));
        type(person, "详细地址", "中关村大街1号");
        viewWithText(content(person), "保存", false).performClick();
        confirm(waitForDialog("个人信息认证成功"));
        assertTrue(person.isFinishing());

        assertTrue(backShows(centre, "个人信息", "已完成"));
    }

    @Test
    public void usedUpOcrTriesStopTheScan() {
        BackendState.User user = loginUser();
        user.auth.put("idState", "10");
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "个人信息");
        CreditPersonAct person = startNext(CreditPersonAct.class);
        waitForTries(person);
        // three tries of an unreadable card, each refused by the server
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            clickImage(person, "身份证正面");
            answer(person, waitForResultStart(person), new Intent()
                    .putExtra(CardOperate.EXTRA_FRONT, "模糊".getBytes(StandardCharsets.UTF_8))
                    .putExtra(CardOperate.EXTRA_BACK, BACK.getBytes(StandardCharsets.UTF_8)));
            assertEquals("身份证识别失败，请重新拍摄", TestSupport.waitForToast(5000));
        }

        // the screen opened again gets no tries left: the scan does not start
        tapRow(centre, "个人信息");
        CreditPersonAct again = startNext(CreditPersonAct.class);
        waitForTries(again);
        ShadowToast.reset();
        clickImage(again, "身份证正面");
        assertEquals("识别失败，请重试", TestSupport.waitForToast(3000));
        // No result start was recorded: the scan stopped before any activity was launched.
        assertNull(waitForResultStart(again));
    }

    /**
     * The image has no text, so it is found by content description; the first match is clicked,
     * and get(0) throws if there is none.
     */
    private static void clickImage(CreditPersonAct person, String description) {
        ArrayList<View> found = new ArrayList<>();
        content(person).findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }

    // waits for the OCR and face tries the screen loads from the server
    private static void waitForTries(CreditPersonAct person) {
        // The data binding sits on the first child of the content frame; its presenter holds the
        // counts the screen loaded.
        final CreditPersonActBinding binding = DataBindingUtil.getBinding(((ViewGroup) person.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // both counts come in one answer; face tries are not used up here
                return binding.getPresenter().getIdentityInfo().getFaceTimes() > 0;
            }
        }, 5000));
    }
}
