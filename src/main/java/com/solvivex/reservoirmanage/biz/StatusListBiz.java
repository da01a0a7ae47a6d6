/*
 * Declares the paged status-table request for a user, which delivers ReservoirTableE rows, the
 * same row type used by the rainfall and water-level lists.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface StatusListBiz {

    //发送状态列表请求
    void sendGetStatusListRequest(String userId, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener);
}
