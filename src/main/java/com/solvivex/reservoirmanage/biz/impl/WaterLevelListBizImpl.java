/*
 * Fetches one page of water level rows for a user. The user id and page number are posted
 * asynchronously to the water level list endpoint. The response data is parsed into a list of
 * ReservoirTableE rows and passed to the listener. Errors and failures are reported through the
 * listener after the base HttpCallBack handling runs.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.biz.WaterLevelListBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class WaterLevelListBizImpl implements WaterLevelListBiz {
    @Override
    public void sendGetWaterLevelListRequest(String userId, int pageNum, final OnServerResponseListener<List<ReservoirTableE>> listener) {
        Map<String,Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY,userId);
        parms.put(Constants.PAGENUM_KEY,pageNum);
        // The call is enqueued and not returned, so the method gives back nothing the caller could
        // use to cancel the request.
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_WATER_LEVEL_LIST,parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The same row type as the status list is used, parsed from the list key of the
                // response data.
                List<ReservoirTableE> waterList = JSONUtil.parseList(response.getData(),Constants.RESPONSE_BEAN_LIST_KEY,ReservoirTableE.class);
                listener.onSucceed(waterList);
            }

            @Override
            public void onError(String mes) {
                super.onError(mes);
                listener.onFailed(Constants.FAILED_GET_DATA,mes);
            }

            @Override
            public void onFailed(int code, String mes) {
                super.onFailed(code,mes);
                listener.onFailed(mes,Constants.ERROR_NET_OR_SERVER);
            }
        });
    }
}
