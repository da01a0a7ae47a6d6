/*
 * Loads the detail record of one station for a user. It posts the station code and user id to the
 * info endpoint and parses the response data into a single ReservoirE for the listener. Errors and
 * failures go to the listener's onFailed after the base HttpCallBack handling runs.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.biz.SingleInfoBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SingleInfoBizImpl implements SingleInfoBiz {

    @Override
    public void sendGetInfoRequest(String userId, final String stcd, final OnServerResponseListener<ReservoirE> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.STATION_CODE_KEY, stcd);
        parms.put(Constants.USER_ID_KEY, userId);
        // The call stays local and the method returns void, so once the request is sent the caller
        // has no handle to cancel it.
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_INFO, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The data is read as one object under the bean key, not as a list, and the parsed
                // value is passed on unchanged.
                ReservoirE info = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, ReservoirE.class);
                listener.onSucceed(info);
            }

            @Override
            public void onError(String mes) {
                super.onError(mes);
                listener.onFailed(Constants.FAILED_GET_DATA, mes);
            }

            @Override
            public void onFailed(int code, String mes) {
                super.onFailed(code,mes);
                listener.onFailed(mes,Constants.ERROR_NET_OR_SERVER);
            }
        });

    }
}
