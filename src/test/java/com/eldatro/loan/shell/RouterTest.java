/*
 * Tests path routing. A table path starts RegisterAct with its extra, and the opened screen reads
 * it and has the backend send an SMS code. An unknown path shows a toast and starts nothing, and a
 * path that needs login opens LoginAct while logged out.
 */
package com.eldatro.loan.shell;

import android.content.Intent;

import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.TestSupport;
import com.eldatro.loan.module.user.ui.activity.LoginAct;
import com.eldatro.loan.module.user.ui.activity.RegisterAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.Router;

import static com.eldatro.loan.TestSupport.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RouterTest extends AppTestCase {

    @Test
    public void tablePathStartsActivityAndAutowiredFillsField() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh phone ensures that the code looked up below comes from this test only.
        final String phone = freshPhone();
        Router.getInstance().build("/factory/user/register").withString("id", phone).navigate();

        Intent intent = TestSupport.nextStartedActivity();
        assertEquals(RegisterAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(phone, intent.getStringExtra("id"));
        // RegisterAct$$ARouter$$Autowired fills userId, the form's phone, to which the screen sends a code on open
        Robolectric.buildActivity(RegisterAct.class, intent).setup();
        // A code exists in the backend state only if the screen got the phone and asked for a
        // code.
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return TestSupport.state().lastSmsCode(phone) != null;
            }
        }, 5000));
    }

    @Test
    public void unknownPathToastsAndLoginRouteNeedsLogin() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Resetting means waitForToast sees only the toast from this navigation.
        ShadowToast.reset();
        Router.getInstance().build("/factory/nowhere").navigate();
        assertEquals("页面不存在，敬请期待", TestSupport.waitForToast(1000));
        // Nothing is started for an unknown path.
        assertEquals(null, TestSupport.nextStartedActivity());

        // a route flagged as needing login opens the login page while logged out
        Router.getInstance().build("/factory/user/setting").navigate();
        assertEquals(LoginAct.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }
}
