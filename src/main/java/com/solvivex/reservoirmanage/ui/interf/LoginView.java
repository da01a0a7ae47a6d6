/*
 * Login result callbacks: a user object on success, status code and message on failure.
 */
package com.solvivex.reservoirmanage.ui.interf;

import com.solvivex.reservoirmanage.bean.UserE;

public interface LoginView {
    void loginSucceed(UserE userE);

    void loginFailed(String status_code, String msg);
}
