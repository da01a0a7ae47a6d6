/*
 * Fetches one page of reservoirs for a user, with the sort choice encoded as a number, and returns
 * the enqueued Retrofit Call. The form map goes to HttpAPI.GET_RESERVOIR_LIST. On success the
 * reply is parsed into a list of ReservoirE; both failure callbacks go to the listener's
 * two-string onFailed. Because the Call is returned, the caller keeps a handle on the request
 * while the reply arrives through the listener.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.biz.ReservoirListBiz;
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

public class ReservoirListBizImpl implements ReservoirListBiz {

    @Override
    public Call<BaseResponse> sendGetReservoirListRequest(String userId, boolean sortFlag, int pageNum, OnServerResponseListener<List<ReservoirE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY, userId);
        // The boolean becomes a number: sortFlag true sends 1 and false sends 2. The value 0 is
        // never sent.
        parms.put("sortFlag", sortFlag ? 1 : 2);
        // pageNum is sent unchanged under Constants.PAGENUM_KEY.
        parms.put(Constants.PAGENUM_KEY, pageNum);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_RESERVOIR_LIST, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Parses the list using Constants.RESPONSE_BEAN_LIST_KEY and hands it to the
                // listener as is.
                List<ReservoirE> reservoirList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, ReservoirE.class);
                listener.onSucceed(reservoirList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // onError sends Constants.FAILED_GET_DATA first and the callback's message second.
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // onFailed sends the message first and Constants.ERROR_NET_OR_SERVER second, and
                // drops the status code.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
        // The returned Call has already been enqueued, so the caller must not execute or enqueue
        // it again, since Retrofit allows each Call to run only once. It can still be used to
        // cancel the request or check whether it was cancelled.
        return call;
    }

}
