package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

import retrofit2.Call;

public interface ReservoirQueryBiz {

    //发送获水库查询列表请求
    Call<BaseResponse> sendGetReservoirQueryRequest(String userId, String keyword, int cityID, int type, String townID, int stationID, OnServerResponseListener<List<ReservoirE>> listener);
}
