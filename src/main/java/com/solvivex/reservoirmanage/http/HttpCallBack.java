/*
 * Turns Retrofit's two callbacks into three outcomes: onSuccess for an HTTP 200 body whose status
 * is success, onError with the server's message when the status is error, and onFailed with a code
 * and message for HTTP or transport failures. Callers subclass it and override only the empty
 * hooks they need.
 */
package com.solvivex.reservoirmanage.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpCallBack implements Callback<BaseResponse> {

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

        // The raw HTTP status code; a 200 with no body counts as a server failure, and this code
        // is what onFailed then receives.
        int errCode = response.raw().code();

        // 回调成功
        if (errCode == 200 && response.body() != null) {
            // A status matching neither constant calls no hook, so the caller hears nothing.
            switch (response.body().getStatus()) {
                case HttpAPI.STATE_ERROR:
                    onError(response.body().getMessage());
                    break;
                case HttpAPI.STATE_SUCCESS:
                    onSuccess(response.body());
                    break;
            }
        } else {
            onFailed(errCode, "服务器异常");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable e) {
        try {
            // Rethrowing lets the catch clauses sort the failure by type, e.g. a read timeout
            // becomes onFailed(-1001, "连接超时").
            throw e;
        } catch (ConnectException connect) {
            onFailed(-1000, "连接失败");
        } catch (SocketTimeoutException soTimeout) {
            onFailed(-1001, "连接超时");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any other failure is reported too; a call that its screen cancelled is not.
            if (!call.isCanceled()) {
                onFailed(-1002, "网络异常");
            }
        }
    }

    /**
     * The three hooks do nothing by default.
     */
    public void onSuccess(BaseResponse response) {

    }

    public void onError(String message) {

    }

    public void onFailed(int errCode, String message) {

    }
}
