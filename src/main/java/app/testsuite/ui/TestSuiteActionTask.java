/*
 * Runnable that calls one of two static TestSuiteActivity hooks on a stored activity, chosen by
 * the action index given at construction.
 */
package app.testsuite.ui;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteActionTask implements Runnable {
    public final int action;
    public final TestSuiteActivity activity;

    public TestSuiteActionTask(TestSuiteActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            // Any action other than 0, negatives included, runs d instead of c.
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
