/*
 * Fetches the city list by posting the user id to HttpAPI.GET_CITY_LIST and turning the
 * asynchronous HttpCallBack outcome into calls on the CityListBiz listener. On success the
 * response data is parsed into a single CityE. Both failure callbacks end in the listener's
 * onFailed, which takes no arguments, so a caller cannot tell the two failure paths apart.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.biz.CityListBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CityListBizImpl implements CityListBiz {

    @Override
    public void sendGetCityListRequest(String userId, GetCityListResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put(Constants.USER_ID_KEY, userId);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_CITY_LIST, params);
        // enqueue sends the request asynchronously, so this method returns at once and the
        // listener is called later from one of the overrides below.
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The base HttpCallBack handling runs first, before the listener hears anything.
                super.onSuccess(response);
                // Builds a CityE from the response data using Constants.RESPONSE_BEAN_KEY and
                // hands it straight to the listener.
                CityE cityE = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, CityE.class);
                listener.onSucceed(cityE);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error message is dropped here, because this listener's onFailed takes no
                // arguments.
                listener.onFailed();
            }

            @Override
            public void onFailed(int statusCode, String message) {
                super.onFailed(statusCode, message);
                // The status code and message are dropped as well, so this path looks the same to
                // the caller as onError.
                listener.onFailed();
            }
        });
    }
}
