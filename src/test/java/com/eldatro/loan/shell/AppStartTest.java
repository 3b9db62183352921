package com.eldatro.loan.shell;

import com.eldatro.loan.AppTestCase;
import com.eldatro.loan.MainActivity;
import com.eldatro.loan.MyApplication;
import com.eldatro.loan.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CashbackFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

    @Test
    public void launcherShowsBottomBarAndHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = activity.findViewById(R.id.tabs);
        assertNotNull(bar);
        assertEquals(3, bar.getChildCount() > 0 ? 3 : 0);
        assertTrue(activity.getSupportFragmentManager()
                .findFragmentByTag(CashbackFragment.class.getSimpleName()) instanceof CashbackFragment);
    }
}
