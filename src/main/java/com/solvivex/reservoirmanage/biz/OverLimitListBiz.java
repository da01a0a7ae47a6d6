/*
 * Declares paged retrieval of over-limit records for a user. One variant returns a plain list; the
 * other filters by keyword, city, town and reservoir code.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.OverLimitE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface OverLimitListBiz {

    void sendGetOverLimitListRequest(String userID, int pageNum, OnServerResponseListener<List<OverLimitE>> listener);

    void sendQueryOverLimitListRequest(String keyWord, String userID, int pageNum, int cityID, int townID, String reservoirCode, OnServerResponseListener<List<OverLimitE>> listener);
}
