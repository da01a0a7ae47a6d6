/*
 * Robolectric tests that launch AppStartActivity and check which screen it hands off to: without a
 * stored login it starts LoginActivity, and with one it starts MainActivity and restores
 * UserE.USERID from what was stored. Each test then builds the next screen from the captured
 * intent, to check that it starts.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.UserE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * J1: the app starts as its host starts it, from the launcher AppStartActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest extends TestSupport {

    private Intent start() {
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).setup();
        // The looper is run until the launcher finishes, so the hand-off has happened before the
        // started intent is read.
        waitFor(() -> controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void notLoggedInOpensLogin() {
        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Fails if the login screen cannot start from the intent it was given.
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }

    @Test
    public void loggedInBeforeOpensMainWithTheStoredAccount() {
        loggedIn();
        // Clearing the in-memory id leaves only the stored login, so the check below shows that
        // the account was read back from storage.
        UserE.USERID = null;
        Intent next = start();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ACCOUNT, UserE.USERID);
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
