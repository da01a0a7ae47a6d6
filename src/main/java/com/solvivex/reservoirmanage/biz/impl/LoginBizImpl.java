/*
 * Logs a user in by posting an account and password under literal keys to HttpAPI.USER_LOGIN, then
 * parses the reply into a UserE for the listener. The call is asynchronous, so the caller receives
 * the result only through the listener. The two failure callbacks both go to the listener's
 * two-string onFailed, with their arguments in opposite orders.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.UserE;
import com.solvivex.reservoirmanage.biz.LoginBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class LoginBizImpl implements LoginBiz {

    @Override
    public void sendLoginRequest(String acc, String pwd, OnServerResponseListener<UserE> listener) {
        Map<String, Object> parms = new HashMap<>();
        // The credentials are placed in the map exactly as passed in; this method does not change
        // them.
        parms.put("account", acc);
        parms.put("password", pwd);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.USER_LOGIN, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The user bean is read using Constants.RESPONSE_BEAN_KEY, the same key the other
                // single-bean calls use.
                UserE user = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, UserE.class);
                listener.onSucceed(user);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The first argument is a fixed literal login-failure text rather than a Constants
                // value, followed by the callback's message.
                listener.onFailed("登录失败", message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // Transport-level failure puts the message first and Constants.ERROR_NET_OR_SERVER
                // second; the status code is not passed on.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }
}
