/*
 * Callbacks a debug-settings screen implements: a settings response, a failure with status code
 * and message, a station configuration, and a list of module info.
 */
package com.solvivex.reservoirmanage.ui.interf;

import com.solvivex.reservoirmanage.bean.QueryInfoE;
import com.solvivex.reservoirmanage.bean.StationConfigE;
import com.solvivex.reservoirmanage.http.BaseResponse;

import java.util.List;

public interface DebugSetView {

    void getDebugConfigSucceed(BaseResponse baseResponse);//设置成功

    void getDebugResponseFailed(String status_code, String msg);

    void getDebugQuerySucceed(StationConfigE stationConfigE);//查询成功

    void getInfoQuerySucceed(List<QueryInfoE> queryInfoEList);//模块信息查询
}
