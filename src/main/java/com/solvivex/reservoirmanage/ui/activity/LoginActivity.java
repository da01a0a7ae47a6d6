/*
 * The login screen reads an account and a password, rejects empty input with a toast, shows a
 * progress dialog and passes both strings to LoginPresenterImpl. The presenter reports back
 * through the LoginView callbacks loginSucceed or loginFailed, which turn that same dialog into a
 * success or an error state. On success the user and the login flag are saved, UserE.USERID is
 * set, and after 700 ms MainActivity opens and this screen finishes. Focus changes highlight the
 * wrapper layout of the active field, and a touch that no view consumes hides the soft keyboard.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.app.AppManager;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.presenter.LoginPresenter;
import com.solvivex.reservoirmanage.presenter.impl.LoginPresenterImpl;
import com.solvivex.reservoirmanage.ui.interf.LoginView;
import com.solvivex.reservoirmanage.utils.DialogUtils;
import com.solvivex.reservoirmanage.utils.JumpUtil;
import com.solvivex.reservoirmanage.utils.ToastUtil;

public class LoginActivity extends FragmentActivity implements LoginView {

    @BindView(R.id.user_account)
    EditText userAccount;
    @BindView(R.id.layout_account)
    LinearLayout layoutAccount;
    @BindView(R.id.user_password)
    EditText userPassword;
    @BindView(R.id.layout_password)
    LinearLayout layoutPassword;

    /**
     * Created in onCreate after the views are bound, and told about onDestroy so it can release
     * its work when the screen goes away.
     */
    private LoginPresenter loginPresenter;
    /**
     * Null until the first valid submit; each later submit replaces it with a new dialog, and the
     * callbacks always update the latest one.
     */
    private SweetAlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initView, which sets listeners on fields that ButterKnife fills in
        // here.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        loginPresenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time this screen is resumed, AppManager is asked to finish all the activities it
        // tracks.
        AppManager.getAppManager().finishAllActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.onDestroy();
    }

    private void initView() {
        userAccount.setOnFocusChangeListener(onFocusChangeListener);
        userPassword.setOnFocusChangeListener(onFocusChangeListener);

        // Pressing Done on the password keyboard takes the same path as the login button. The
        // listener returns true only for IME_ACTION_DONE, so other editor actions keep their
        // default handling.
        userPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginBtnClick();
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Any view other than user_account counts as the password field. When focus moves from account
     * to password, the loss clears both layouts, then the gain selects only layoutPassword.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                if (view.getId() == R.id.user_account) {
                    layoutAccount.setSelected(true);
                } else {
                    layoutPassword.setSelected(true);
                }
            } else {
                layoutAccount.setSelected(false);
                layoutPassword.setSelected(false);
            }
        }
    };

    @OnClick(R.id.bt_login)
    void loginBtnClick() {
        // Both checks reject only empty strings. For example, "a" as a password passes on to the
        // presenter, and the toast texts do not change that.
        String acc = userAccount.getText().toString();
        String pwd = userPassword.getText().toString();
        if (acc.length() < 1) {
            ToastUtil.showShort(this, "用户名不能为空");
        } else if (pwd.length() < 1) {
            ToastUtil.showShort(this, "密码不能少于6位");
        } else {
            // The dialog is shown before validateUser is called, so a presenter callback always
            // finds it ready to update.
            alertDialog = DialogUtils.getInstance().alertProgress(this, "登录中，请稍候...", false);
            loginPresenter.validateUser(acc, pwd);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN triggers this, and an activity receives touch events only when no view
        // consumed them, so taps on the fields themselves don't hide the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void loginSucceed(UserE user) {
        if (alertDialog != null) {
            alertDialog.setTitleText("登录成功")
                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        }
        // The login flag and the user are persisted before navigation, so MainActivity and later
        // screens can read them.
        UserE.saveLoginState(this, true);
        UserE.saveUser(this, user);
        UserE.USERID = user.getAccount();
        // The 700 ms delay leaves the success state on screen briefly before the dialog is
        // dismissed and the activity is swapped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
                JumpUtil.jumpFromTo(LoginActivity.this, MainActivity.class);
                finish();
            }
        }, 700);
    }

    @Override
    public void loginFailed(String title, String desc) {
        // The failure path keeps the same dialog open in error style with the presenter's title
        // and text, and this screen stays active so the user can retry.
        if (alertDialog != null) {
            alertDialog.setTitleText(title).setContentText(desc).changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }
}
