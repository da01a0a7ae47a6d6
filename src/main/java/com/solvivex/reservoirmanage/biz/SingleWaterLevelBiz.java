/*
 * Declares the request for one reservoir's water level at a given time string, with the result
 * delivered as a WaterLevelE through a listener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.WaterLevelE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

public interface SingleWaterLevelBiz {

    //获取单个水库水位请求
    void sendGetWaterLevelRequest(String userId, String reservoirCode, String time, OnServerResponseListener<WaterLevelE> listener);
}
