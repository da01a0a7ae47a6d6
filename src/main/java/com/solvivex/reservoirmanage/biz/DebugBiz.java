/*
 * Declares three station-setting calls: read a reservoir's settings, write edited settings back,
 * and fetch station records for a date and type. Each call reports its result through an
 * OnServerResponseListener.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.bean.StationConfigE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface DebugBiz {

    //发送配置查询请求
    void sendQuerySetRequest(String userId, String reservoirCode, OnServerResponseListener<StationConfigE> listener);

    //发送修改设置请求
    void sendModifySetRequest(String userId, StationConfigE config, OnServerResponseListener<BaseResponse> response);

    //发送站点信息查询请求
    void sendQueryInfoRequest(String userId, String reservoirCode, String date, int type, OnServerResponseListener<List<QueryInfoE>> listener);
}
