/*
 * Fetches one page of reservoir status rows for a user. It posts the user id and page number to
 * the status list endpoint. The list parsed from the response data is passed to the listener as
 * ReservoirTableE rows. Errors and failures are forwarded to the listener after the base
 * HttpCallBack handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.biz.StatusListBiz;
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

public class StatusListBizImpl implements StatusListBiz {
    @Override
    public void sendGetStatusListRequest(String userId, int pageNum, final OnServerResponseListener<List<ReservoirTableE>> listener) {
        Map<String,Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY,userId);
        // The page number is sent exactly as given, with no bounds check here, so the caller's
        // numbering decides which page comes back.
        parms.put(Constants.PAGENUM_KEY,pageNum);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_STATUS_LIST,parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Rows are read as a list under the list key of the response data, the same key
                // the other list requests use.
                List<ReservoirTableE> statusList = JSONUtil.parseList(response.getData(),Constants.RESPONSE_BEAN_LIST_KEY,ReservoirTableE.class);
                listener.onSucceed(statusList);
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
