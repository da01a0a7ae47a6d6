/*
 * Presenter contract for logging in with an account and password, and for detaching the screen on
 * onDestroy.
 */
package com.solvivex.reservoirmanage.presenter;

public interface LoginPresenter {

    void validateUser(String userAcc, String userPwd);

    void onDestroy();
}
