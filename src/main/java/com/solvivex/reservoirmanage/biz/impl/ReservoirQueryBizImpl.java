/*
 * Fetches one page of reservoirs that match optional search filters. The method puts its arguments
 * into a parameter map, posts the map asynchronously through the shared HTTP service, and returns
 * the pending call. When the call completes, the callback parses the response data into a list of
 * ReservoirE and passes it to the listener. On failure it reports to the listener instead. Each
 * override first runs the HttpCallBack base handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import android.text.TextUtils;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.biz.ReservoirQueryBiz;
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

public class ReservoirQueryBizImpl implements ReservoirQueryBiz {

    @Override
    public Call<BaseResponse> sendGetReservoirQueryRequest(String keyWord, final String staId, int cityId, int countyId, String userId,
                                                           int pageNum, final OnServerResponseListener<List<ReservoirE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves the
        // keyword key out of the request; a blank string such as a single space is still sent.
        if (!TextUtils.isEmpty(keyWord)) parms.put("keyword",keyWord);
        parms.put(Constants.STATION_CODE_KEY, staId);
        parms.put("cityID", cityId);
        parms.put("townID", countyId);
        parms.put(Constants.USER_ID_KEY, userId);
        parms.put(Constants.PAGENUM_KEY, pageNum);
        // The call is enqueued rather than executed, so this method returns before any response
        // arrives and the listener is called later.
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.QUERY_RESERVOIR, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                List<ReservoirE> reservoirList = JSONUtil.parseList(response.getData(),Constants.RESPONSE_BEAN_LIST_KEY, ReservoirE.class);
                listener.onSucceed(reservoirList);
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
        // Returning the enqueued call gives the caller a handle on the request in flight, for
        // example to cancel it.
        return call;
    }
}
