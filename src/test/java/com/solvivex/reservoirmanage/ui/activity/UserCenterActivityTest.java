/*
 * Checks the user centre screen after a login. The test reads the shown account name, then follows
 * the About row into AboutActivity, which it builds from the captured intent. It then confirms the
 * log-out dialog and expects the stored user and login state to be cleared and LoginActivity to be
 * started next.
 */
package com.solvivex.reservoirmanage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.TestSupport;
import com.solvivex.reservoirmanage.bean.UserE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * J14: the user centre shows the account, opens About and logs out after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest extends TestSupport {

    @Test
    public void showsAccountOpensAboutAndLogsOut() {
        // The login must be stored before the activity is built, because the account text is read
        // from it during setup.
        loggedIn();
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals(ACCOUNT, activity.tvUserName.getText().toString());

        click(activity.findViewById(R.id.ll_about));
        // getNextStartedActivity removes the intent it returns, so the later call only sees what
        // the log-out starts.
        Intent about = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch started activities by itself, so the About screen is built
        // here from the intent the click produced.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("1.0", aboutActivity.versionName.getText().toString());
        assertEquals("无升级信息", aboutActivity.updateLog.getText().toString());

        click(activity.findViewById(R.id.log_out));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("安全退出当前用户?", dialog.getTitleText());
        // The confirm button id comes from the SweetAlert library's own R class, not the app's.
        click(dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertNull(UserE.getUser(activity));
        assertFalse(UserE.getLoginState(activity));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
