/*
 * Retrieves over-limit records in pages, either for a user alone or filtered by keyword, city,
 * town and reservoir code. Both methods post a form map through HttpUtil's service, enqueue the
 * call, and parse the reply into a list of OverLimitE using Constants.RESPONSE_BEAN_LIST_KEY. The
 * error mapping is the same in both: onError sends Constants.FAILED_GET_DATA first, and onFailed
 * sends the message first with Constants.ERROR_NET_OR_SERVER second.
 */
package com.solvivex.reservoirmanage.biz.impl;

import android.text.TextUtils;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.OverLimitE;
import com.solvivex.reservoirmanage.biz.OverLimitListBiz;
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

public class OverLimitListBizImpl implements OverLimitListBiz {

    @Override
    public void sendGetOverLimitListRequest(String userID, int pageNum, OnServerResponseListener<List<OverLimitE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY, userID);
        // pageNum is sent unchanged; this method applies no bounds or numbering convention to it.
        parms.put(Constants.PAGENUM_KEY, pageNum);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_OVER_LIMIT_LIST, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The parsed list goes straight to the listener; how an empty page reaches the
                // caller depends on JSONUtil.parseList.
                List<OverLimitE> overLimitList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, OverLimitE.class);
                listener.onSucceed(overLimitList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }

    @Override
    public void sendQueryOverLimitListRequest(String keyWord, String userID, int pageNum, int cityID, int townID,String reservoirCode, OnServerResponseListener<List<OverLimitE>> listener) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for both null and zero-length text, so either case leaves the
        // keyword key out of the map. For example, keyWord "dam" is sent as keyword=dam.
        if (!TextUtils.isEmpty(keyWord)){
            params.put("keyword", keyWord);
        }
        params.put(Constants.USER_ID_KEY, userID);
        params.put(Constants.PAGENUM_KEY, pageNum);
        // reservoirCode is added even when it is null, since HashMap accepts null values.
        params.put(Constants.STATION_CODE_KEY, reservoirCode);
        // cityID and townID are sent as ints under literal keys, whatever their value; this method
        // gives no value a special meaning.
        params.put("cityID", cityID);
        params.put("townID", townID);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.Query_OVERLIMIT_RESERVOIR, params);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Parses the reply exactly as the unfiltered request does, so both methods hand
                // the listener the same element type.
                List<OverLimitE> overLimitList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, OverLimitE.class);
                listener.onSucceed(overLimitList);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // Drops the status code, like every other onFailed handler in this file.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }
}
