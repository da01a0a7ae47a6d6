/*
 * Declares the paged rainfall-table request for a user, which delivers its rows as ReservoirTableE
 * through an OnServerResponseListener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface RainfallListBiz {

    //发送降雨列表请求
    void sendGetRainfallListRequest(String userId, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener);
}
