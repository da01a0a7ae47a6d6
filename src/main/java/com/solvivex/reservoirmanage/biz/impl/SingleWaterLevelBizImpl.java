/*
 * Loads the water level data of one station for a given date. The station code and date are posted
 * asynchronously to the water level endpoint. The response data is parsed into a single
 * WaterLevelE and handed to the listener. Errors and failures go to the listener's onFailed after
 * the base HttpCallBack handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.WaterLevelE;
import com.solvivex.reservoirmanage.biz.SingleWaterLevelBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SingleWaterLevelBizImpl implements SingleWaterLevelBiz {
    @Override
    public void sendGetWaterLevelRequest(String userId, final String stcd, String date, final OnServerResponseListener<WaterLevelE> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.STATION_CODE_KEY, stcd);
        parms.put(Constants.DATE_KEY, date);
        // The request is sent asynchronously, and the method returns void before any callback
        // fires.
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_WATER_LEVEL, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The value is parsed under the bean key and forwarded unchanged. Unlike the
                // picture request, it has no empty fallback, so whatever the parse returns reaches
                // the listener.
                WaterLevelE waterLevel = JSONUtil.parseBean(response.getData(),Constants.RESPONSE_BEAN_KEY, WaterLevelE.class);
                listener.onSucceed(waterLevel);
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
