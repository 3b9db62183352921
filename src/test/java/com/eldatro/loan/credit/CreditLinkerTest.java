/*
 * Walks the emergency contact step. Saving first demands a relation, and the relation comes from a
 * picker dialog. A contact comes back from a stubbed phone book through a pick result. After
 * saving, both the centre row and a reopened contact screen show the stored data. PhoneBook is
 * registered as the contacts provider, so the app's query on the picked uri has a row to read.
 */
package com.eldatro.loan.credit;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.CreditCenterAct;
import com.eldatro.loan.module.user.ui.activity.CreditLinkerAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.eldatro.loan.TestSupport.viewWithText;
import static com.eldatro.loan.TestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditLinkerTest extends CreditTestCase {

    /** The phone book: one contact. */
    public static class PhoneBook extends TestSupport.EmptyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever projection is asked for, the one row puts the name in the first column and
            // the number in the second; MatrixCursor.addRow throws unless the projection has
            // exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王小明", "139 0011 2233"});
            return cursor;
        }
    }

    @Test
    public void savedContactShowsWhenReopened() {
        // Registered under the contacts authority before any screen opens, so every contacts query
        // in this test reaches PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        loginUser();
        CreditCenterAct centre = openCreditCentre();
        tapRow(centre, "紧急联系人");
        CreditLinkerAct linker = startNext(CreditLinkerAct.class);

        // saving with nothing picked asks for the relation first
        viewWithText(content(linker), "保存", false).performClick();
        confirm(waitForDialog("请选择与联系人的关系"));

        viewWithText(content(linker), "请选择", false).performClick();
        idle();
        // Confirming the picker without choosing keeps its preselected option, which the next
        // assertion expects to be the relation shown.
        viewWithText(TestSupport.latestDialog().getWindow().getDecorView(), "确定", false).performClick();
        idle();
        assertNotNull(viewWithText(content(linker), "父亲", false));

        // the phone book pick comes back under request 100
        viewWithText(content(linker), "请从通讯录选择", false).performClick();
        Intent pick = shadowOf(linker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked uri carries id 1, but PhoneBook ignores the uri and answers any query with
        // its single contact.
        Intent picked = new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 1));
        shadowOf(linker).receiveResult(pick, Activity.RESULT_OK, picked);
        idle();
        assertNotNull(viewWithText(content(linker), "王小明", false));

        viewWithText(content(linker), "保存", false).performClick();
        confirm(waitForDialog("联系人保存成功"));
        assertTrue(linker.isFinishing());

        // the centre shows the step done, and the screen shows the saved contact again
        centre = openCreditCentre();
        assertTrue(rowShows(centre, "紧急联系人", "已完成"));
        tapRow(centre, "紧急联系人");
        final CreditLinkerAct reopened = startNext(CreditLinkerAct.class);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return viewWithText(content(reopened), "王小明", false) != null && viewWithText(content(reopened), "父亲", false) != null;
            }
        }, 5000));
    }
}
