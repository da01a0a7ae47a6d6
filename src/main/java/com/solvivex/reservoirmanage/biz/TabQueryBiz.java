/*
 * Declares a filtered table search by keyword, user, city, town and reservoir code, with a mode
 * integer and a page number, which returns ReservoirTableE rows.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface TabQueryBiz {

    //发送查询列表
    void sendGetTabQueryRequest(String keyWord, String userID, int pageNum, int cityID, int townID, String reservoirCode, int mode, OnServerResponseListener<List<ReservoirTableE>> listener);

}
