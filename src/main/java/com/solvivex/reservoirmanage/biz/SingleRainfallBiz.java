/*
 * Declares the request for one reservoir's rainfall at a given time string, with the result
 * delivered as a RainfallE through a listener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.RainfallE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

public interface SingleRainfallBiz {

    //获取单个水库降雨请求
    void sendGetRainfallRequest(String userId, String reservoirCode, String time, OnServerResponseListener<RainfallE> listener);
}
