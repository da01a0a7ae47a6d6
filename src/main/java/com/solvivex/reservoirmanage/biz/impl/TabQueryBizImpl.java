/*
 * Runs a filtered table query for reservoirs and returns one page of ReservoirTableE rows to the
 * listener. The keyword, user, page, station code, area ids and mode go into one parameter map.
 * The map is posted asynchronously to the tab query endpoint. Errors and failures reach the
 * listener's onFailed after the HttpCallBack base handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import android.text.TextUtils;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.biz.TabQueryBiz;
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

public class TabQueryBizImpl implements TabQueryBiz {

    @Override
    public void sendGetTabQueryRequest(String keyWord, String userID, int pageNum,
                                       int cityID, int townID, String reservoirCode, int mode, final OnServerResponseListener<List<ReservoirTableE>> listener) {

        Map<String,Object> params = new HashMap<>();
        // A null or empty keyword leaves the keyword key out of the request; any other string,
        // including whitespace, is sent.
        if (!TextUtils.isEmpty(keyWord)) params.put("keyword",keyWord);
        params.put(Constants.USER_ID_KEY,userID);
        params.put(Constants.PAGENUM_KEY,pageNum);
        // The reservoir code goes under the station code key and is put even when null, since
        // HashMap accepts null values.
        params.put(Constants.STATION_CODE_KEY,reservoirCode);
        params.put("cityID",cityID);
        params.put("townID",townID);
        // The mode int is sent under the key Name.
        params.put("Name",mode);

        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.Query_TAB_RESERVOIR,params);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                List<ReservoirTableE> tableList = JSONUtil.parseList(response.getData(),Constants.RESPONSE_BEAN_LIST_KEY,ReservoirTableE.class);
                listener.onSucceed(tableList);
            }

            // These two overrides appear in the opposite order to the other requests, but
            // declaration order of methods has no effect in Java.
            @Override
            public void onFailed(int code, String mes) {
                super.onFailed(code,mes);
                listener.onFailed(mes,Constants.ERROR_NET_OR_SERVER);
            }

            @Override
            public void onError(String mes) {
                super.onError(mes);
                listener.onFailed(Constants.FAILED_GET_DATA,mes);
            }
        });
    }
}
