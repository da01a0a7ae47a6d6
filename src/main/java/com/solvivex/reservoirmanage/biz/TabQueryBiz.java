package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirTableE;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

public interface TabQueryBiz {

    //发送查询列表
    void sendGetTabQueryReqeust(String userId,String keyword, int cityID, int type, int townID, String reservoirCode, int pageNum, OnServerResponseListener<List<ReservoirTableE>> listener);

}
