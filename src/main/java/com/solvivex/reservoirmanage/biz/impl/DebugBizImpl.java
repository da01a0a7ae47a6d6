/*
 * Sends three station-setting requests through HttpUtil's service: read a reservoir's settings,
 * save edited settings, and fetch station records for a date and type. Each method builds a form
 * map, posts it to its own HttpAPI endpoint with enqueue, and returns before any reply arrives.
 * The anonymous HttpCallBack always runs the base handling before it notifies the listener. Read
 * calls parse the response data into beans; the save call passes the raw BaseResponse through.
 * Each method maps onError and onFailed to the listener's two-string onFailed, with the arguments
 * in different orders.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.bean.StationConfigE;
import com.solvivex.reservoirmanage.biz.DebugBiz;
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

public class DebugBizImpl implements DebugBiz {

    @Override
    public void sendQuerySetRequest(String userId, String reservoirCode, OnServerResponseListener<StationConfigE> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.STATION_CODE_KEY, reservoirCode);
        params.put(Constants.USER_ID_KEY, userId);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.QUERY_SET, params);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Parses a single bean using Constants.RESPONSE_BEAN_KEY, not a list, because the
                // endpoint returns one configuration per station code.
                StationConfigE config = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, StationConfigE.class);
                listener.onSucceed(config);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // On onError the listener gets Constants.FAILED_GET_DATA as the first argument and
                // the callback's message as the second.
                listener.onFailed(Constants.FAILED_GET_DATA, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // On onFailed the order is reversed: the callback's message comes first and
                // Constants.ERROR_NET_OR_SERVER second. The status code is not passed on.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }

    @Override
    public void sendModifySetRequest(String userId, StationConfigE config, OnServerResponseListener<BaseResponse> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.STATION_CODE_KEY, config.getReservoirCode());
        // The name, SIM number and coordinate keys are literal strings, while the station code and
        // user id keys come from Constants.
        parms.put("reservoirName", config.getReservoirName());
        parms.put("SIMNumber", config.getSIMNumber());
        parms.put("longitude", config.getLongitude());
        parms.put("latitude", config.getLatitude());
        parms.put(Constants.USER_ID_KEY, userId);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.MODIFY_SET, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The reply is not parsed: the raw BaseResponse goes to the listener, so the
                // caller decides what to read from it.
                listener.onSucceed(response);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // Reports Constants.FAILED_OPERATION, whereas the two reading methods in this
                // class report FAILED_GET_DATA at the same point.
                listener.onFailed(Constants.FAILED_OPERATION, message);
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // Uses the same message-first order as the other onFailed handlers in this class.
                listener.onFailed(message, Constants.ERROR_NET_OR_SERVER);
            }
        });
    }

    @Override
    public void sendQueryInfoRequest(String userId, String reservoirCode, String date, int type, OnServerResponseListener<List<QueryInfoE>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.STATION_CODE_KEY, reservoirCode);
        parms.put(Constants.DATE_KEY, date);
        parms.put(Constants.USER_ID_KEY, userId);
        parms.put("type", type);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.QUERY_STATION_INFO, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Parses a list using Constants.RESPONSE_BEAN_LIST_KEY, unlike the single-bean
                // parse in sendQuerySetRequest.
                List<QueryInfoE> infoList = JSONUtil.parseList(response.getData(), Constants.RESPONSE_BEAN_LIST_KEY, QueryInfoE.class);
                listener.onSucceed(infoList);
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
}
