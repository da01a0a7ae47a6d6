/*
 * Declares the filtered reservoir search by keyword, station id, city, county and user, paged by
 * pageNum, which returns a Retrofit Call and delivers ReservoirE results through a listener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

import retrofit2.Call;

public interface ReservoirQueryBiz {

    //发送获水库查询列表请求
    Call<BaseResponse> sendGetReservoirQueryRequest(String keyWord, String staId, int cityId, int countyId, String userId, int pageNum, OnServerResponseListener<List<ReservoirE>> listener);
}
