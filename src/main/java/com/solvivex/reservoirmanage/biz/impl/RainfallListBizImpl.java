/*
 * Fetches one page of the rainfall table for a user by posting the user id and page number to
 * HttpAPI.GET_RAINFALL_LIST. The reply is parsed into ReservoirTableE rows, the row type shared
 * with the status and water-level tables. The call is enqueued asynchronously, and its outcome
 * reaches the caller only through the listener's onSucceed or two-string onFailed.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.biz.RainfallListBiz;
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

public class RainfallListBizImpl implements RainfallListBiz {

    @Override
    public void sendGetRainfallListRequest(String userId, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY, userId);
        // pageNum is sent unchanged under Constants.PAGENUM_KEY; no range is checked.
        parms.put(Constants.PAGENUM_KEY, pageNum);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_RAINFALL_LIST, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The rows come from the response data using Constants.RESPONSE_BEAN_LIST_KEY, the
                // same list key the other table requests use.
                List<ReservoirTableE> rainfallList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, ReservoirTableE.class);
                listener.onSucceed(rainfallList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // onError sends Constants.FAILED_GET_DATA first and the message second, as the
                // other read requests in this package do.
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // onFailed puts the message first and Constants.ERROR_NET_OR_SERVER second; the
                // status code is dropped.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }
}
