/*
 * Declares the city-list request for a user. The result comes back through its own callback,
 * either as a parsed CityE or as a failure with no details.
 */
package com.solvivex.reservoirmanage.biz;

import com.solvivex.reservoirmanage.bean.CityE;

public interface CityListBiz {

    //发送获取城市，权限列表请求
    void sendGetCityListRequest(String userId, GetCityListResponseListener listener);

    interface GetCityListResponseListener {
        void onSucceed(CityE cityE);

        void onFailed();
    }
}
