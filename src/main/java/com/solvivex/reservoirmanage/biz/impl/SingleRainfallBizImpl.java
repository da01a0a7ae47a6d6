/*
 * Fetches the rainfall data of one station for a given date and user. The three values are posted
 * asynchronously to the rainfall endpoint. The response data is parsed into a single RainfallE and
 * passed to the listener. Errors and failures are reported through the listener's onFailed after
 * the base HttpCallBack handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import android.util.Log;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.RainfallE;
import com.solvivex.reservoirmanage.biz.SingleRainfallBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SingleRainfallBizImpl implements SingleRainfallBiz {
    @Override
    public void sendGetRainfallRequest(String userId, final String stcd, String date, final OnServerResponseListener<RainfallE> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.STATION_CODE_KEY, stcd);
        parms.put(Constants.DATE_KEY, date);
        parms.put(Constants.USER_ID_KEY, userId);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_RAINFALL, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The payload is parsed as one RainfallE from the bean key of the response data,
                // with no fallback when the parse yields null.
                RainfallE rainfall = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, RainfallE.class);
                listener.onSucceed(rainfall);
                // Logs the size of the raw response data only after the listener has been
                // notified, and reads getData() a second time to do so.
                Log.d("Rainfall",""+response.getData().size());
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
