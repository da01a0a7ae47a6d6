/*
 * Declares the paged water-level table request for a user, which delivers ReservoirTableE rows
 * through an OnServerResponseListener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface WaterLevelListBiz {

    //发送水位列表请求
    void sendGetWaterLevelListRequest(String userId, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener);

}
