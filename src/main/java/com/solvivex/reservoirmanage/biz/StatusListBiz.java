package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface StatusListBiz {

    //发送降雨列表请求
    void sendGetRainfallListRequest(String userId, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener);
}
