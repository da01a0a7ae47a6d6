/*
 * Requests one page of pictures for a station, a date and a picture source type. The request is
 * posted asynchronously. On success the callback parses the response into a PictureE wrapper and
 * hands only its inner picture list to the listener. Errors and failures are forwarded to the
 * listener after the HttpCallBack base handling.
 */
package com.solvivex.reservoirmanage.biz.impl;

import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.PictureE;
import com.solvivex.reservoirmanage.biz.SinglePicturesBiz;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.HttpAPI;
import com.solvivex.reservoirmanage.http.HttpCallBack;
import com.solvivex.reservoirmanage.http.HttpUtil;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;
import com.solvivex.reservoirmanage.utils.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SinglePicturesBizImpl implements SinglePicturesBiz {

    @Override
    public void sendGetPicturesRequest(String userId, final String stcd, String date, int type, int pageNum, final OnServerResponseListener<List<PictureE.PictureListBean>> listener) {
        Map<String, Object> parms = new HashMap<>();
        parms.put(Constants.USER_ID_KEY, userId);
        parms.put(Constants.STATION_CODE_KEY, stcd);
        parms.put(Constants.DATE_KEY, date);
        // The int type argument is sent under the pictureResource key.
        parms.put("pictureResource", type);
        parms.put(Constants.PAGENUM_KEY, pageNum);
        Call<BaseResponse> call = HttpUtil.getHttpService().postParams(HttpAPI.GET_PICTURE, parms);
        call.enqueue(new HttpCallBack() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // The bean key yields a wrapper object, and the list the listener wants sits
                // inside it.
                PictureE pictures = JSONUtil.parseBean(response.getData(), Constants.RESPONSE_BEAN_KEY, PictureE.class);
                List<PictureE.PictureListBean> pictureList;
                // A null parse result and a wrapper with no picture list both fall back to a new
                // empty list. As a result, on this path the listener always receives a non-null
                // list: a page with no pictures arrives with size 0, not as null.
                if (pictures !=null && pictures.getPictureList()!=null) {
                    pictureList = pictures.getPictureList();
                } else {
                    pictureList = new ArrayList<>();
                }
                listener.onSucceed(pictureList);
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

    }
}
