/*
 * Declares the login call, which sends an account and a password and reports the resulting UserE
 * through a listener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

public interface LoginBiz {

    //发送登录请求
    void sendLoginRequest(String acc, String pwd, OnServerResponseListener<UserE> listener);
}
