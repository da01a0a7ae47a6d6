/*
 * Declares a reservoir lookup by city, town and station integers, which returns a list of
 * ReservoirE through a listener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface QueryInfoBiz {

    //发送获取水库，权限列表请求
    void sendGetRainfallListRequest(int cityID, int townID, int stationID, OnServerResponseListener<List<ReservoirE>> listener);
}
