/*
 * Looks up reservoirs by posting a form map to HttpAPI.QUERY_RESERVOIR and parsing the reply into
 * a list of ReservoirE for the listener. Unlike the other requests in this package, it sends no
 * user id. Reply handling matches the other list calls: parse on success, and use the listener's
 * two-string onFailed with FAILED_GET_DATA or ERROR_NET_OR_SERVER on failure.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.biz.QueryInfoBiz;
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

public class QueryInfoBizImpl implements QueryInfoBiz {

    @Override
    public void sendGetRainfallListRequest(int cityID, int townID,int stationID, OnServerResponseListener<List<ReservoirE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("", cityID);
        parms.put("", townID);
        parms.put("", stationID);
        // enqueue sends the request asynchronously, so this method returns before any of the
        // callbacks below run.
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.QUERY_RESERVOIR, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The list is read using Constants.RESPONSE_BEAN_LIST_KEY and passed on unchanged.
                List<ReservoirE> reservoirList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, ReservoirE.class);
                listener.onSucceed(reservoirList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // onError gives the listener Constants.FAILED_GET_DATA first and the callback's
                // message second.
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // onFailed gives the message first and Constants.ERROR_NET_OR_SERVER second; the
                // status code is not passed on.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }
}
