/*
 * Declares the request for one reservoir's details, identified by user and reservoir code, with
 * the result delivered as a ReservoirE.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

public interface SingleInfoBiz {

    //发送获取单个水库请求
    void sendGetInfoRequest(String userId, String reservoirCode, OnServerResponseListener<ReservoirE> listener);
}
