/*
 * Tests LoginActivity's login flow: the input checks that stop a request, a successful login that
 * stores the user and opens MainActivity, a login the server rejects, and a login whose screen
 * closes before the reply. login() builds a fresh activity and fills both fields without
 * submitting, so each test chooses how to submit. The stored user state is read back through
 * UserE.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.UserE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * J2: login through LoginActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestSupport {

    /**
     * Each call builds a new activity, so toasts and dialogs from one case do not carry over to
     * the next.
     */
    private LoginActivity login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.userAccount.setText(account);
        activity.userPassword.setText(password);
        return activity;
    }

    @Test
    public void emptyAccountOrPasswordOnlyToasts() {
        click(login("", "123456").findViewById(R.id.bt_login));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        click(login(ACCOUNT, "").findViewById(R.id.bt_login));
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // One second of main-thread time lets any posted work run, so the empty request list shows
        // that nothing was sent, not that it was still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(requests("login.do").isEmpty());
    }

    @Test
    public void goodAccountIsStoredAndOpensMain() {
        LoginActivity activity = login(ACCOUNT, PASSWORD);
        // Submits through the keyboard's done action instead of the button, which covers the
        // password field's editor listener.
        activity.userPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> UserE.getUser(activity) != null);
        assertEquals(ACCOUNT, UserE.getUser(activity).getAccount());
        // A successful login also sets the static UserE.USERID, not only the stored user.
        assertEquals(ACCOUNT, UserE.USERID);
        assertTrue(UserE.getLoginState(activity));
        assertEquals(PASSWORD, requests("login.do").get(0).get("password"));
        // The switch to MainActivity is checked only after 800 ms of posted main-thread work has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login(ACCOUNT, "wrong");
        click(activity.findViewById(R.id.bt_login));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The same dialog moves from progress to error type, and its title and content come from
        // the server's answer.
        waitFor(() -> dialog.getAlerType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals("登录失败", dialog.getTitleText());
        assertEquals("用户名或密码错误", dialog.getContentText());
        // A failed login must leave no stored user.
        assertNull(UserE.getUser(activity));
    }

    @Test
    public void screenClosedBeforeTheAnswerTakesNoLogin() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().userAccount.setText(ACCOUNT);
        controller.get().userPassword.setText(PASSWORD);
        controller.get().findViewById(R.id.bt_login).performClick();
        // The activity is destroyed before answered("login.do"), so the reply arrives after the
        // screen is gone and must store no user.
        controller.pause().stop().destroy();
        answered("login.do");
        assertNull(UserE.getUser(controller.get()));
    }
}
