/*
 * Every test class extends this, so the runner, the backend start and the per-test cleanup all
 * come from one place.
 */
package com.eldatro.loan;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the backend stand-in runs before the manifest's application starts, and the
 * statics that outlive one test's application are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startBackend() {
        // Called for what it does: it starts the backend and sets the loan.api.url property, and
        // the returned server is ignored.
        TestSupport.backend();
    }

    @After
    public void resetStatics() {
        TestSupport.resetStatics();
    }
}
