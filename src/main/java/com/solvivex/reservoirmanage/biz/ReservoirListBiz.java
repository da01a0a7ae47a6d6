/*
 * Declares the paged reservoir-list request for a user with a sort flag; it also returns a
 * Retrofit Call, so the caller keeps a handle on the request.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.ReservoirE;
import com.solvivex.reservoirmanage.http.BaseResponse;
import com.solvivex.reservoirmanage.http.OnServerResponseListener;

import java.util.List;

import retrofit2.Call;

public interface ReservoirListBiz {

    //发送获取水库，权限列表请求
    Call<BaseResponse> sendGetReservoirListRequest(String userId, boolean sortFlag, int pageNum, OnServerResponseListener<List<ReservoirE>> listener);
}
