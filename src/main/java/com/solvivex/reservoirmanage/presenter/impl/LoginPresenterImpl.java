/*
 * Sends the account and password to LoginBizImpl and forwards the parsed user, or the failure code
 * and message, to the login view. Either result is dropped once onDestroy has cleared the view.
 */
package com.solvivex.reservoirmanage.presenter.impl;

import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.LoginBiz;
import com.solvivex.reservoirmanage.biz.impl.LoginBizImpl;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.presenter.LoginPresenter;
import com.solvivex.reservoirmanage.ui.interf.LoginView;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView loginView;

    private LoginBiz loginBiz;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;

        loginBiz = new LoginBizImpl();
    }

    @Override
    public void validateUser(final String userAcc, final String userPwd) {
        // Account and password are passed on exactly as given, with no checks here.
        loginBiz.sendLoginRequest(userAcc, userPwd, new OnServerResponseListener<UserE>() {

            @Override
            public void onSucceed(UserE user) {
                // The view is null once the login screen is destroyed.
                if (loginView != null) {
                    loginView.loginSucceed(user);
                }
            }

            @Override
            public void onFailed(String errCode, String msg) {
                // Same null check as on success, so a failure that arrives late is dropped as
                // well.
                if (loginView != null) {
                    loginView.loginFailed(errCode, msg);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // The login request keeps running; only its result is discarded.
        loginView = null;
    }
}
